/*
 * Receives the result of the clue-flow request started by ClueFlowViewModel and writes it into
 * that model's _sellingGoodsClueFlowVO, so observers of sellingGoodsClueFlowVO see the outcome.
 * Each handler first asks PatchProxy whether the installed changeQuickRedirect takes over the
 * call, and if it does the handler returns without touching the model. Success publishes the
 * received object. A server failure and a thrown error both publish null, so observers see null
 * for a failed request and for a success without data alike. Values are written through
 * LiveData.value, which LiveData only allows on the main thread, so these handlers must be
 * delivered there.
 */
package com.ralsavex.zennolio.business.selling.dialog.clueflow

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueFlowVO
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * owner is handed to ZZCallback, and model is kept as the only place results are written.
 */
class ClueFlowCallback(
        owner: LifecycleOwner,
        model: ClueFlowViewModel
) : ZZCallback<SellingGoodsClueFlowVO>(
        owner
) {

    private val model: ClueFlowViewModel

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                respCode,
                                errMsg
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11036,
                        arrayOf(
                                Int::class.javaPrimitiveType,
                                String::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // respCode and errMsg are dropped, and only null reaches observers.
        model._sellingGoodsClueFlowVO.value = null
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                        arrayOf(
                                throwable
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11037,
                        arrayOf(
                                Throwable::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // The throwable is discarded, so observers get the same null as for onFail.
        model._sellingGoodsClueFlowVO.value = null
    }

    /**
     * This untyped overload casts to SellingGoodsClueFlowVO? and forwards to the typed onSuccess,
     * so a non-null value of any other type throws ClassCastException at the cast. JvmName gives
     * it its own JVM name so it cannot collide with the generic onSuccess(T) after erasure.
     */
    @JvmName("onSuccessAny")
    fun onSuccess(data: Any?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                data
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11038,
                        arrayOf(
                                Any::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        onSuccess(data as SellingGoodsClueFlowVO?)
    }

    override fun onSuccess(data: SellingGoodsClueFlowVO?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                data
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11035,
                        arrayOf(
                                SellingGoodsClueFlowVO::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // This replaces any earlier value, and LiveData notifies observers even when data is the
        // same object as before.
        model._sellingGoodsClueFlowVO.value = data
    }

    init {
        this.model = model
    }

    companion object {
        /**
         * The hook is shared by every instance; while it does not take over a call, each handler
         * runs its normal body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
