/*
 * Backs the price-selling dialog with two network calls and three observable results.
 * getQuoteRecoveryPage fetches the quote page, and QuoteRecoveryPageCallback writes it into
 * _quoteRecoveryPageVo, or writes null on any failure. quoteSellingGoodsClue submits a quote, and
 * QuoteSellingGoodsClueCallback writes the reply into _quoteSellingGoodsClue or an error message
 * into _quoteSellingGoodsClueError. The mutable fields are internal so those callbacks in this
 * package can set them, while the UI observes only the read-only LiveData getters. Both calls
 * return immediately, and results arrive later through the callbacks.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback2.ZZCallHolder
import app.selling.api.SellingApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo
import com.ralsavex.zennolio.business.selling.vo.QuoteRecoveryPageVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo

class PriceSellingViewModel : ViewModel() {

    /**
     * This receives the page on success and null on both failure paths.
     */
    internal val _quoteRecoveryPageVo: MutableLiveData<QuoteRecoveryPageVo?> =
            MutableLiveData()
    /**
     * This holds the reply of the last successful quote submission. Failures never touch it and go
     * to the error field instead, so an observer of this field alone sees nothing when a
     * submission fails.
     */
    internal val _quoteSellingGoodsClue: MutableLiveData<IsSuccessVo?> = MutableLiveData()
    /**
     * This receives the server's errMsg, which may be null, or a fixed message when the request
     * throws. A later success does not clear it, so it keeps the last error.
     */
    internal val _quoteSellingGoodsClueError: MutableLiveData<String?> = MutableLiveData()

    val quoteRecoveryPageVo: LiveData<QuoteRecoveryPageVo?>
        get() = _quoteRecoveryPageVo

    val quoteSellingGoodsClue: LiveData<IsSuccessVo?>
        get() = _quoteSellingGoodsClue
    val quoteSellingGoodsClueError: LiveData<String?>
        get() = _quoteSellingGoodsClueError

    /**
     * Requests the quote page for clueId with isExistQuoteSheet always set to "true". For example,
     * clueId "42" sends {clueId=42, isExistQuoteSheet=true}.
     */
    fun getQuoteRecoveryPage(lifecycleOwner: LifecycleOwner, clueId: String) {
        if (PatchProxy.proxy(
                        arrayOf(
                                lifecycleOwner,
                                clueId
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11101,
                        arrayOf(
                                LifecycleOwner::class.java,
                                String::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }

        val map: Map<String, String> = mapOf(
                "clueId" to clueId,
                "isExistQuoteSheet" to "true"
        )
        val api: SellingApi = ZZCallHolder.instance.get(SellingApi::class.java)
        api.getQuoteRecoveryPage(
                ZZRequestVo(
                        map
                )
        ).enqueue(QuoteRecoveryPageCallback(lifecycleOwner, this))
    }

    /**
     * Sends the caller's map as the request body without adding or checking keys, so the caller
     * must supply every field the quote endpoint needs. An empty map is sent as is.
     */
    fun quoteSellingGoodsClue(lifecycleOwner: LifecycleOwner, map: Map<String, String>) {
        if (PatchProxy.proxy(
                        arrayOf(
                                lifecycleOwner,
                                map
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11102,
                        arrayOf(
                                LifecycleOwner::class.java,
                                MutableMap::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }

        val api: SellingApi = ZZCallHolder.instance.get(SellingApi::class.java)
        api.quoteClue(ZZRequestVo(map)).enqueue(
                QuoteSellingGoodsClueCallback(
                        lifecycleOwner, this
                )
        )
    }

    class Factory : ViewModelProvider.Factory {

        /**
         * Returns a new PriceSellingViewModel when the requested class is this class or a
         * supertype such as ViewModel, and throws IllegalArgumentException otherwise. When the
         * redirect handles the call, it supplies the instance instead.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf(modelClass),
                    this,
                    changeQuickRedirect,
                    false,
                    11103,
                    arrayOf(
                            Class::class.java
                    ),
                    ViewModel::class.java
            )
            if (result.isSupported) {
                return result.result as T
            }
            if (modelClass.isAssignableFrom(PriceSellingViewModel::class.java)) {
                return PriceSellingViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
