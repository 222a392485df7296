package lib.base.net.request.call

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * A callback tied to a lifecycle (no result is delivered once it is destroyed) that receives the
 * data together with the server's code and message, and any failure as one [CallError].
 */
abstract class LifeCycleCallback<T>(lifecycleOwner: LifecycleOwner?) : ZZCallback<T>(lifecycleOwner) {

    abstract fun onSuccess(data: T?, extension: CallExtension?)

    open fun onFail(error: CallError?) {
    }

    final override fun onSuccess(data: T?) {
        onSuccess(data, rawResponseData?.let { CallExtension(it.respCode, it.errMsg) })
    }

    final override fun onFail(code: Int, message: String?) {
        onFail(CallError(code, message))
    }

    final override fun onError(throwable: Throwable) {
        onFail(CallError(-1, throwable.message, throwable))
    }
}
