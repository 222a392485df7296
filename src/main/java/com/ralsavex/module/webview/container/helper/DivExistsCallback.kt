/*
 * Resumes the waiting coroutine with true only when the script result is exactly "1", and with
 * false for anything else, including null.
 */
package com.ralsavex.module.webview.container.helper

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DivExistsCallback(
    private val continuation: CancellableContinuation<Boolean?>,
    ) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        val continuation = continuation
        if (continuation.isActive) {
            continuation.resume(value == "1")
        }
    }
}
