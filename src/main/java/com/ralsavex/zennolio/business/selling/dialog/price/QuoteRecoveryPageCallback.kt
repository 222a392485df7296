/*
 * Delivers the quote-page response to PriceSellingViewModel by setting _quoteRecoveryPageVo.
 * Success publishes the received page, which may itself be null. A failed response and a thrown
 * error both publish null and drop the code, message and throwable, so observers cannot tell these
 * outcomes apart. Each handler returns early when PatchProxy's redirect takes over. Values are set
 * through LiveData.value, which requires delivery on the main thread.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.QuoteRecoveryPageVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class QuoteRecoveryPageCallback : ZZCallback<QuoteRecoveryPageVo> {

    private val model: PriceSellingViewModel

    /**
     * owner goes to ZZCallback, and model receives every outcome.
     */
    constructor(owner: LifecycleOwner, model: PriceSellingViewModel) : super(owner) {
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
                        11105,
                        arrayOf(
                                Int::class.java,
                                String::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // respCode and errMsg are not kept anywhere.
        model._quoteRecoveryPageVo.value = null
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                        arrayOf(
                                throwable
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11106,
                        arrayOf(
                                Throwable::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // This publishes the same null as onFail, so a network error looks identical to a server
        // failure.
        model._quoteRecoveryPageVo.value = null
    }

    /**
     * This untyped overload casts to QuoteRecoveryPageVo? and forwards to the typed onSuccess, so
     * any other non-null type throws ClassCastException. JvmName keeps it from colliding with the
     * generic onSuccess(T) after erasure.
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
                        11107,
                        arrayOf(
                                Any::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        onSuccess(data as QuoteRecoveryPageVo?)
    }

    override fun onSuccess(data: QuoteRecoveryPageVo?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                data
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11104,
                        arrayOf(
                                QuoteRecoveryPageVo::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // This replaces any page published earlier, and observers are notified even if data is the
        // same object as before.
        model._quoteRecoveryPageVo.value = data
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
