/*
 * Parses a JavaScript result string for its white-screen-delay value and resumes the waiting
 * coroutine with that value, or with null.
 */
package com.ralsavex.module.webview.container.helper

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DelaySecondCallback(
    private val continuation: CancellableContinuation<String?>,
) : ValueCallback<String> {
    override fun onReceiveValue(originContent: String?) {
        val continuation = continuation
        var ret: String? = null
        var s = originContent
        // evaluateJavascript returns the string JSON-quoted, so the outer quotes are stripped and
        // escaped quotes restored; for example "\"white-screen-delay=3\"" becomes
        // white-screen-delay=3 and yields "3", while a missing key yields null.
        if (s != null && s.length > 1 && s[0] == '"' && s[s.length - 1] == '"') {
            s = s.substring(1, s.length - 1)
        }
        s = s?.replace("\\\"", "\"")
        if (s != null) {
            val kv = s.split(",")
            val tact = kv.find { it.startsWith("white-screen-delay=") }
            if (tact != null) {
                val kv = tact.split("=")
                ret = kv.getOrNull(1)
            }
        }


        // The guard skips resuming a continuation that is no longer active.
        if (continuation.isActive) {
            continuation.resume(ret)
        }
    }
}
