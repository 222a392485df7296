/*
 * Holds the clue-flow result for a dialog and starts the request that fills it.
 * getQuoteRecoveryPage sends a clueId-keyed request through SellingApi.getClueFlow and passes a
 * ClueFlowCallback, which writes the response into _sellingGoodsClueFlowVO. The UI observes only
 * the read-only sellingGoodsClueFlowVO. The nested Factory is what lets ViewModelProvider
 * construct this model.
 */
package com.ralsavex.zennolio.business.selling.dialog.clueflow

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
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueFlowVO
import com.ralsavex.zennolio.common.vo.ZZRequestVo

class ClueFlowViewModel : ViewModel() {

    /**
     * This is internal so that ClueFlowCallback in the same package can set it. It holds no value
     * until the first response arrives.
     */
    internal val _sellingGoodsClueFlowVO: MutableLiveData<SellingGoodsClueFlowVO?> =
            MutableLiveData()

    val sellingGoodsClueFlowVO: LiveData<SellingGoodsClueFlowVO?>
        get() = _sellingGoodsClueFlowVO

    /**
     * Despite the method name, this enqueues getClueFlow with a one-entry body, for example
     * {clueId=7} for clueId "7". The method returns at once, and the result arrives later through
     * ClueFlowCallback. If it is called twice, both callbacks write the same field, so whichever
     * response lands last wins.
     */
    fun getQuoteRecoveryPage(lifecycleOwner: LifecycleOwner, clueId: String) {
        if (PatchProxy.proxy(
                        arrayOf(lifecycleOwner, clueId),
                        this,
                        changeQuickRedirect,
                        false,
                        11033,
                        arrayOf(
                                LifecycleOwner::class.java,
                                String::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        val api: SellingApi = ZZCallHolder.instance.get(SellingApi::class.java)
        api.getClueFlow(
                ZZRequestVo(
                        mapOf(
                                "clueId" to clueId
                        )
                )
        ).enqueue(ClueFlowCallback(lifecycleOwner, this))
    }

    class Factory : ViewModelProvider.Factory {

        /**
         * Returns a new ClueFlowViewModel when the requested class is this class or a supertype.
         * For example, asking for ViewModel::class passes isAssignableFrom and still yields a
         * ClueFlowViewModel. Any unrelated class throws IllegalArgumentException.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOf(modelClass),
                    this,
                    Companion.changeQuickRedirect,
                    false,
                    11034,
                    arrayOf(
                            Class::class.java
                    ),
                    ViewModel::class.java
            )
            // When the redirect handles create, the redirect supplies the instance, which is cast
            // unchecked to T.
            if (result.isSupported) {
                return result.result as T
            }
            if (modelClass.isAssignableFrom(ClueFlowViewModel::class.java)) {
                return ClueFlowViewModel() as T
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
