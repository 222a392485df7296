/*
 * Wraps a ResultCallback in a ZZCallback, with createCallback choosing the wrapper by whether a
 * LifecycleOwner is given. Each wrapper forwards onError, onFail and onSuccess to the
 * ResultCallback unchanged. The two nested wrappers have identical forwarding bodies and differ
 * only in which ZZCallback constructor they call. Every method first offers the call to PatchProxy
 * and returns early when it is supported.
 */
package i.d0.e.l.callback

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.retrofitzz.ZZCallback

abstract class CallbackFactory {
    @Suppress("UNCHECKED_CAST")
    fun <T> createCallback(owner: LifecycleOwner?, netCallback: ResultCallback<T>): ZZCallback<T> {
        // When PatchProxy supports the call, its result is cast unchecked to ZZCallback<T> and
        // returned, so the owner-based choice below is skipped.
        val patchProxyResult = PatchProxy.proxy(arrayOf(owner, netCallback), this, changeQuickRedirect, false, 12513, arrayOf(LifecycleOwner::class.java, ResultCallback::class.java), ZZCallback::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ZZCallback<T>
        }
        // Without an owner the callback is not bound to a lifecycle
        return if (owner == null) {
            DetachedCallback(netCallback)
        } else {
            LifecycleBoundCallback(owner, netCallback)
        }
    }

    /**
     * Uses ZZCallback's no-argument constructor, and each outcome goes straight to netCallback.
     */
    class DetachedCallback<T>(@JvmField val netCallback: ResultCallback<T>) : ZZCallback<T>() {
        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 12516, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            // The stack trace is printed before forwarding, so errors reach the log even when
            // netCallback ignores them.
            throwable.printStackTrace()
            netCallback.onError(throwable)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 12515, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported) {
                return
            }
            netCallback.onFail(respCode, errMsg)
        }

        override fun onSuccess(data: T?) {
            if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 12514, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            netCallback.onSuccess(data)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Passes owner to ZZCallback's constructor; this class keeps only netCallback as a field, not
     * the owner.
     */
    class LifecycleBoundCallback<T>(owner: LifecycleOwner, @JvmField val netCallback: ResultCallback<T>) : ZZCallback<T>(owner) {
        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 12519, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
                return
            }
            throwable.printStackTrace()
            netCallback.onError(throwable)
        }

        override fun onFail(respCode: Int, errMsg: String?) {
            if (PatchProxy.proxy(arrayOf(respCode, errMsg), this, changeQuickRedirect, false, 12518, arrayOf(Int::class.javaPrimitiveType, String::class.java), Void.TYPE).isSupported) {
                return
            }
            // respCode arrives as a non-null Int and widens to the nullable Int parameter of
            // ResultCallback.onFail, so it is never null here.
            netCallback.onFail(respCode, errMsg)
        }

        override fun onSuccess(data: T?) {
            if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 12517, arrayOf(Any::class.java), Void.TYPE).isSupported) {
                return
            }
            netCallback.onSuccess(data)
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
