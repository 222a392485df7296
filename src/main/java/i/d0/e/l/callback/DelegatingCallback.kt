/*
 * A single non-generic ZZCallback over Any? data that passes each outcome to delegate whenever
 * PatchProxy does not support the call.
 */
package i.d0.e.l.callback

import i.d0.e.l.callback.ResultCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Adapts a ResultCallback to ZZCallback, forwarding each outcome unchanged.
 */
class DelegatingCallback(@JvmField val delegate: ResultCallback<Any?>) : ZZCallback<Any?>() {
    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 12509, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        // The trace is printed before delegating, so it stays in the log even if the delegate
        // fails.
        throwable.printStackTrace()
        delegate.onError(throwable)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 12508, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The non-null respCode widens to the delegate's Int? parameter.
        delegate.onFail(respCode, errMsg)
    }

    /**
     * data may be null and is forwarded as is, with no casting or checks.
     */
    override fun onSuccess(data: Any?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 12507, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate.onSuccess(data)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
