/*
 * Turns a callback-style network result into the value of a suspended coroutine, resuming the held
 * continuation with validation data or with null.
 */
package i.d0.i.f0.b.e.whitelist

import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.network.NetworkResponse
import app.webview.ssl.ResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class WhiteListCallback(private val continuation: CancellableContinuation<ValidateResult?>) :
    ResultCallback<NetworkResponse<ValidateResult>>() {
    override fun onSuccess(response: NetworkResponse<ValidateResult>) {
        // Only response code 0 yields respData; any other code, like a failure, gives null.
        when (response.respCode) {
            0 -> continuation.resume(response.respData)
            else -> continuation.resume(null)
        }
    }

    override fun onFailure(e: Exception?) {
        continuation.resume(null)
    }
}
