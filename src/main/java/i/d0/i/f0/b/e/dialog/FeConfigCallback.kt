/*
 * Turns the result of a FeConfig network request into the outcome of a suspended coroutine by
 * resuming its continuation once. A failure, a nonzero respCode or a null respData each resume it
 * with an exception, so the caller gets a FeConfig only when respCode is 0 and data is present.
 */
package i.d0.i.f0.b.e.dialog

import com.ralsavex.module.webview.container.buz.feconf.FeConfig
import com.ralsavex.module.webview.container.network.NetworkResponse
import app.webview.ssl.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FeConfigCallback(private val continuation: CancellableContinuation<FeConfig>) : ResultCallback<NetworkResponse<FeConfig>>() {
    override fun onFailure(e: Exception?) {
        // A null exception is replaced, so resumeWithException always receives a non-null
        // Throwable.
        continuation.resumeWithException(e ?: Exception("onError error == null"))
    }

    override fun onSuccess(response: NetworkResponse<FeConfig>) {
        if (response.respCode != 0) {
            continuation.resumeWithException(Exception("onSuccess response.respCode != 0"))
        } else {
            val feConfigData = response.respData
            if (feConfigData == null) {
                continuation.resumeWithException(Exception("onSuccess response.respData == null"))
            } else {
                continuation.resume(feConfigData)
            }
        }
    }
}
