/*
 * Loads the quote list for a clue and confirms a sale, publishing each outcome through LiveData.
 * Each request builds SellingApi from ZZCallHolder.redirectConfig, wraps its parameters in a
 * ZZRequestVo map and enqueues a nested callback. That callback holds this view model and writes
 * the private MutableLiveData fields, which the public getters expose read-only. Success posts the
 * payload, and failure or error posts null.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.selling.api.SellingApi
import app.relation.callback.ToastUtils
import app.callback2.ZZCallHolder
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteVO
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class SellingGoodsViewModel : ViewModel() {

    /**
     * Null here means the request failed, raised an error or returned a null payload.
     */
    private val _sellingGoodsClueQuoteList = MutableLiveData<List<SellingGoodsClueQuoteItemVO>?>()
    fun getSellingGoodsClueQuoteList(): LiveData<List<SellingGoodsClueQuoteItemVO>?> {
        return _sellingGoodsClueQuoteList
    }
    private val _confirmSell = MutableLiveData<IsSuccessVo?>()
    fun getConfirmSell(): LiveData<IsSuccessVo?> {
        return _confirmSell
    }
    /**
     * Set only by ConfirmSellCallback.onFail when a message is present, and never reset
     * afterwards.
     */
    private val _confirmSellError = MutableLiveData<Pair<Int, String>?>()
    fun getConfirmSellError(): LiveData<Pair<Int, String>?> {
        return _confirmSellError
    }

    /**
     * Every call enqueues a separate request, and whichever response arrives last decides the list
     * value.
     */
    fun getQuoteRecoveryPage(lifecycleOwner: LifecycleOwner, clueId: String){
        ZZCallHolder
            .redirectConfig
            .create(SellingApi::class.java)
            .queryClueQuoteList(
                ZZRequestVo(
                    mapOf(
                        "clueId" to clueId
                    )
                )
            )
            .enqueue(
                QuoteRecoveryCallback(
                    lifecycleOwner,
                    this
                )
            )
    }

    /**
     * A nested class, not an inner one, so it reaches the private backing fields through the
     * explicit viewModel reference.
     */
    class QuoteRecoveryCallback(
        lifecycleOwner: LifecycleOwner,
        private val viewModel: SellingGoodsViewModel
    ) : ZZCallback<SellingGoodsClueQuoteVO>(lifecycleOwner){

        override fun onSuccess(data: SellingGoodsClueQuoteVO?) {
            // A null payload yields a null list.
            val realData = data
            viewModel._sellingGoodsClueQuoteList.value = realData?.quoteList
        }

        /**
         * The toast receives errMsg even when it is null.
         */
        override fun onFail(respCode: Int, errMsg: String?) {
            viewModel._sellingGoodsClueQuoteList.value = null
            ToastUtils.showToast(errMsg)
        }

        /**
         * Clears the list without showing a toast.
         */
        override fun onError(throwable: Throwable) {
            viewModel._sellingGoodsClueQuoteList.value = null
        }
    }

    fun confirmSell(lifecycleOwner: LifecycleOwner, clueId: String, quoteId: String){
        ZZCallHolder
            .redirectConfig
            .create(SellingApi::class.java)
            .confirmSell(
                ZZRequestVo(
                    mapOf(
                        "clueId" to clueId,
                        "quoteId" to quoteId
                    )
                )
            )
            .enqueue(
                ConfirmSellCallback(
                    lifecycleOwner,
                    this
                )
            )
    }

    class ConfirmSellCallback(
        lifecycleOwner: LifecycleOwner,
        private val viewModel: SellingGoodsViewModel
    ): ZZCallback<IsSuccessVo>(lifecycleOwner){
        /**
         * A null payload leaves _confirmSell unchanged, so observers keep seeing the previous
         * value.
         */
        override fun onSuccess(data: IsSuccessVo?) {
            val result = data
            if (result != null)
            viewModel._confirmSell.value= result
        }

        /**
         * Clears the result first, then posts the code and message pair; a null errMsg leaves the
         * error LiveData at its old value.
         */
        override fun onFail(respCode: Int, errMsg: String?) {
            viewModel._confirmSell.value= null
            if (errMsg != null)
            viewModel._confirmSellError.value = Pair(respCode, errMsg)
        }

        /**
         * Only the result is cleared, and _confirmSellError keeps whatever it held.
         */
        override fun onError(throwable: Throwable) {
            viewModel._confirmSell.value= null
        }
    }

    class Factory: ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This is true for SellingGoodsViewModel and also for any supertype such as ViewModel;
            // any other class reaches the throw.
            if (modelClass.isAssignableFrom(SellingGoodsViewModel::class.java)) {
                // 如果要在ViewModel的构造函数加参数是要优化这里
                return SellingGoodsViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
