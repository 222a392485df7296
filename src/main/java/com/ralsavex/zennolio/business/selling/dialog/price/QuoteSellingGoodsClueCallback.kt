/*
 * Delivers the reply to a quote submission to PriceSellingViewModel, split across two LiveData
 * fields. Success writes the IsSuccessVo into _quoteSellingGoodsClue. A failed response writes the
 * server's errMsg into _quoteSellingGoodsClueError, and a thrown error writes a fixed message
 * there. Failures leave the result field untouched, so an observer of the result hears only about
 * successes. Each handler returns early when PatchProxy's redirect takes over, and values are set
 * on LiveData, which requires the main thread.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.IsSuccessVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class QuoteSellingGoodsClueCallback : ZZCallback<IsSuccessVo> {

    private val model: PriceSellingViewModel

    /**
     * owner is nullable here and is passed to ZZCallback as is.
     */
    constructor(owner: LifecycleOwner?, model: PriceSellingViewModel) : super(owner) {
        this.model = model
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                respCode,
                                errMsg
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11109,
                        arrayOf(
                                Int::class.java,
                                String::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // errMsg may be null, in which case observers receive null as the error; respCode is not
        // kept.
        model._quoteSellingGoodsClueError.value = errMsg
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                        arrayOf(
                                throwable
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11110,
                        arrayOf(
                                Throwable::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // The throwable is dropped, and a fixed user-facing message is published in its place.
        model._quoteSellingGoodsClueError.value = "网络异常，请稍后重试"
    }

    /**
     * This untyped overload casts to IsSuccessVo? and forwards to the typed onSuccess, so any
     * other non-null type throws ClassCastException. JvmName avoids a collision with the generic
     * onSuccess(T) after erasure.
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
                        11111,
                        arrayOf(
                                Any::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        onSuccess(data as IsSuccessVo?)
    }

    override fun onSuccess(data: IsSuccessVo?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                data
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11108,
                        arrayOf(
                                IsSuccessVo::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // data may be null and is published as is. The error field is not reset, so it still holds
        // any earlier message.
        model._quoteSellingGoodsClue.value = data
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
