/*
 * Turns ZZCallback's three outcomes into either a success carrying the server's code and message,
 * or one failure carrying a CallError, and runs onComplete after each outcome.
 */
package lib.base.net.request.call

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * Like [LifeCycleCallback], for calls the caller may cancel: failures also carry the server's
 * answer, and [onComplete] runs after either outcome.
 */
abstract class LifeCycleCanceledCallback<T>(lifecycleOwner: LifecycleOwner?) : ZZCallback<T>(lifecycleOwner) {

    abstract fun onSuccess(data: T?, extension: CallExtension?)

    open fun onFail(error: CallError?, extension: CallExtension?) {
    }

    open fun onComplete() {
    }

    /**
     * Because onComplete sits in finally, it still runs when the success handler throws, and the
     * exception then propagates.
     */
    final override fun onSuccess(data: T?) {
        try {
            onSuccess(data, rawResponseData?.let { CallExtension(it.respCode, it.errMsg) })
        } finally {
            onComplete()
        }
    }

    final override fun onFail(code: Int, message: String?) {
        try {
            onFail(CallError(code, message), CallExtension(code, message))
        } finally {
            onComplete()
        }
    }

    final override fun onError(throwable: Throwable) {
        try {
            // A thrown error has no server answer, so the code is -1 and the extension is null.
            onFail(CallError(-1, throwable.message, throwable), null)
        } finally {
            onComplete()
        }
    }
}
