/*
 * Suspends for a clamped timeout, then removes the call from WebNetProxy's timeout-job map and
 * cancels the request.
 */
package com.ralsavex.module.webview.netproxy

import app.log.Logger2
import kotlinx.coroutines.delay
import okhttp3.Call

/**
 * 等待[timeout]秒后，将请求[call]移出超时任务表并取消
 *
 * [timeout]会被校准到6-30秒之间。
 */
internal suspend fun awaitTimeoutAndCancel(
    timeout: Long,
    call: Call
) {
    // The timeout is clamped to 6-30 seconds, then converted to milliseconds; for example, 2
    // becomes 6000 and 45 becomes 30000.
    delay(((timeout.coerceAtLeast(6).coerceAtMost(30)) * 1000).toLong())
    WebNetProxy.timeoutJobs.remove(call)
    call.cancel()
    Logger2.log("[WebNetProxy] ajax_proxy_timeout, timeout=$timeout url=${call.request().url()}")
}
