/*
 * Proxies ajax requests from a web page through a shared OkHttpClient and returns results or
 * numbered errors to a RequestCallback. sendAjaxRequest checks the URL, headers, method and
 * content type, builds the body, enqueues the call and starts a coroutine job for the timeout.
 * AjaxCallback then removes that job and delivers the response, while reportError handles every
 * failure path. Each step is also logged to WebNetProxyMonitor under the request's startTime.
 * timeoutJobs is shared between the request thread, OkHttp callback threads and the coroutine.
 */
package com.ralsavex.module.webview.netproxy

import android.os.SystemClock
import com.google.gson.Gson
import com.ralsavex.module.webview.container.WebContainer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.webview.download.UserAgentUtils
import app.request2.RequestCallback
import app.log.Logger2
import i.trace.core.EventReporter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object WebNetProxy {
    /**
     * Maps each enqueued Call to its timeout job so that whichever finishes first (response,
     * failure or internal error) can remove and cancel the job. It is concurrent because it is
     * written from the caller's thread and removed from OkHttp's callback threads.
     */
    internal val timeoutJobs: MutableMap<Call, Job> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConcurrentHashMap<Call, Job>() }

    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Gson() }

    /**
     * A plain builder, so OkHttp's own default connect, read and write timeouts still apply
     * alongside the job timeout.
     */
    private val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient.Builder()
            .build()
    }

    /**
     * Returns startTime in every case, even on early errors, because the monitor entries are keyed
     * by it. Errors use these codes: -401 method, -402 content type, -403 URL, -404 serialization,
     * -405 internal, -406 network. They reach callback.onError, never onResponse.
     */
    fun sendAjaxRequest(
        ajaxUrl: String,
        method: String?,
        timeout: Long?,
        headers: Map<String, String>?,
        params: Map<String, Any?>?,
        cookie: String?,
        userAgent: String?,
        webUrl: String?,
        callback: RequestCallback
    ): Long {
        val startTime = SystemClock.elapsedRealtime()
        // A null method defaults to POST, both here for the monitor and again below for the real
        // request.
        val methodBak = method ?: "POST"
        WebNetProxyMonitor.addRequestParams(startTime, ajaxUrl, methodBak)
        WebNetProxyMonitor.setRequestHeaders(startTime, headers)
        var callForTimeout: Call? = null
        try {
            val builder = Request.Builder()
            // Request.Builder.url throws on malformed or non-http(s) URLs, so that case is turned
            // into the -403 error before anything else is built.
            val urlOk = try {
                builder.url(ajaxUrl)
                true
            } catch (e: Throwable) {
                false
            }
            if (!urlOk) {
                reportError(startTime, ajaxUrl, webUrl, callback, -403, "客户端解析url异常")
                return startTime
            }

            // Default used when no header sets Content-Type. If several keys match
            // case-insensitively, the last non-blank one wins, because builder.header replaces
            // earlier values.
            var contentType = "application/x-www-form-urlencoded"
            headers?.forEach { (key, value) ->
                if (!key.isBlank()) {
                    builder.header(key, value ?: "")
                    if (key.equals("Content-Type", ignoreCase = true) && !value.isNullOrBlank()) {
                        contentType = value
                    }
                }
            }

            // Sanitized so that non-ASCII characters do not reach OkHttp, which rejects such
            // header values. The caller's header map may already hold a User-Agent, and this one
            // replaces it.
            val sanitizedUserAgent = UserAgentUtils.sanitizeAscii(userAgent)
            if (!sanitizedUserAgent.isNullOrBlank()) {
                builder.header("User-Agent", sanitizedUserAgent)
                WebNetProxyMonitor.addHeader(startTime, "User-Agent", sanitizedUserAgent)
            }

            if (!cookie.isNullOrBlank()) {
                builder.header("Cookie", cookie)
                WebNetProxyMonitor.addHeader(startTime, "Cookie", cookie)
            }

            // Marks every proxied request, set after caller headers so a caller value is
            // overwritten.
            builder.header("Native-Proxy", "1")
            WebNetProxyMonitor.addHeader(startTime, "Native-Proxy", "1")

            // Only POST and GET pass. GET builds no body, so params are not sent for GET requests.
            val httpMethod = (method ?: "POST").uppercase(Locale.getDefault())
            if (!isSupportedMethod(httpMethod)) {
                reportError(startTime, ajaxUrl, webUrl, callback, -401, "客户端暂不支持该http method")
                return startTime
            } else if (isPostMethod(httpMethod)) {
                // Prefix match, so "application/json;charset=UTF-8" is accepted.
                if (!isSupportedContentType(contentType)) {
                    reportError(startTime, ajaxUrl, webUrl, callback, -402, "客户端暂不支持该Content-Type类型")
                    return startTime
                }

                try {
                    // Serialization failures, including the thrown RuntimeException, become the
                    // -404 error instead of reaching the outer -405 handler.
                    val bodyString = encodeBody(contentType, params)
                    val body = RequestBody.create(MediaType.parse(contentType), bodyString).also {
                        WebNetProxyMonitor.setBody(startTime, bodyString)
                    }
                    builder.post(body)
                } catch (e: Throwable) {
                    reportError(startTime, ajaxUrl, webUrl, callback, -404, "客户端参数序列化出错:${e.message}")
                    return startTime
                }
            }

            val req = builder.build()
            val call = okHttpClient.newCall(req)
            // Kept outside the try block so the catch can remove a timeout job registered before a
            // later step threw.
            callForTimeout = call
            WebNetProxyMonitor.setHeaders(startTime, req.headers().toMultimap())
            call.enqueue(AjaxCallback(startTime, ajaxUrl, webUrl, callback))
            // Registered after enqueue. A missing timeout falls back to 15.
            addTimeoutCheckJob(call, timeout ?: 15L)
        } catch (e: Throwable) {
            // Removes the job if one was registered before the exception, so no timeout coroutine
            // remains for a call that has already been reported as failed.
            cancelTimeoutJob(callForTimeout)
            reportError(startTime, ajaxUrl, webUrl, callback, -405, "客户端内部错误:${e.message}")
        }
        return startTime
    }

    /**
     * The job runs on GlobalScope, so it is not tied to any page lifecycle. It lives until
     * awaitTimeoutAndCancel returns or cancelTimeoutJob cancels it.
     */
    private fun addTimeoutCheckJob(call: Call, timeout: Long) {
        // 超时(秒，校准到6-30秒之间)后取消请求
        timeoutJobs[call] = GlobalScope.launch {
            awaitTimeoutAndCancel(timeout, call)
        }
    }

    private fun cancelTimeoutJob(call: Call?) {
        if (call == null) {
            return
        }
        // Removing first makes a second call for the same Call a no-op, whether from the callback
        // or the catch.
        val job = timeoutJobs.remove(call)
        if (job != null && !job.isCompleted && !job.isCancelled) {
            job.cancel()
        }
    }

    fun isPostMethod(method: String): Boolean {
        return "POST".equals(method, ignoreCase = true)
    }

    private fun isSupportedMethod(method: String): Boolean {
        return if (isPostMethod(method)) {
            true
        } else {
            "GET".equals(method, ignoreCase = true)
        }
    }

    private fun isSupportedContentType(contentType: String): Boolean {
        return when {
            contentType.startsWith("application/x-www-form-urlencoded", ignoreCase = true) -> true
            contentType.startsWith("application/json", ignoreCase = true) -> true
            contentType.startsWith("text/json", ignoreCase = true) -> true
            else -> false
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun encodeBody(contentType: String, params: Map<String, Any?>?): String {
        when {
            // Each non-blank key is paired with its URL-encoded value, and each pair is followed
            // by '&'. For example, {"a":1,"b":null,"":2} becomes "a=1&b=&".
            contentType.startsWith("application/x-www-form-urlencoded", ignoreCase = true) -> {
                // e.g. "application/x-www-form-urlencoded"
                return buildString {
                    params?.forEach { (key, value) ->
                        if (key.isNotBlank()) {
                            append(URLEncoder.encode(key, "UTF-8"))
                            append('=')
                            // 特别注意这里的value可能会null，要输出为空串
                            append(URLEncoder.encode(value?.toString() ?: "", "UTF-8"))
                            append('&')
                        }
                    }
                }
            }

            contentType.startsWith("application/json", ignoreCase = true) || contentType.startsWith(
                "text/json",
                ignoreCase = true
            ) -> {
                // Gson serializes a null params map as the text "null".
                return gson.toJson(params)
            }

            else -> throw RuntimeException("$contentType not supported")
        }
    }

    /**
     * 把代理请求的结果回调给H5
     */
    private class AjaxCallback(
        private val startTime: Long,
        private val ajaxUrl: String,
        private val webUrl: String?,
        private val callback: RequestCallback
    ) : Callback {
        /**
         * Transport failure is reported as -406 with the IOException message.
         */
        override fun onFailure(call: Call, err: IOException) {
            WebNetProxy.cancelTimeoutJob(call)
            val errMsg = "网络异常:${err.message}"
            WebNetProxy.reportError(startTime, ajaxUrl, webUrl, callback, -406, errMsg)
        }

        override fun onResponse(call: Call, response: Response) {
            // The timeout job is removed before the body is read, so a slow body read is not cut
            // off by the job.
            WebNetProxy.cancelTimeoutJob(call)
            val statusCode = response.code()
            val statusMessage = response.message()
            val headers = response.headers().toMultimap()
            // string() reads and closes the whole body on this OkHttp thread. Any HTTP status,
            // including 4xx and 5xx, goes to onResponse and not onError.
            val body = response.body()?.string()
            Logger2.debug("[WebNetProxy] ajax_proxy_response, code=$statusCode message=$statusMessage url=$ajaxUrl")
            callback.onResponse(
                statusCode,
                statusMessage,
                WebNetProxy.parseResponseHeaders(headers),
                body
            )
            WebNetProxyMonitor.setResponseInfo(startTime, statusCode, statusMessage, headers, body)
        }
    }

    /**
     * Logs, reports a trace event, calls callback.onError, and then records the failure in the
     * monitor with no headers or body.
     */
    private fun reportError(
        startTime: Long,
        ajaxUrl: String,
        webUrl: String?,
        callback: RequestCallback,
        statusCode: Int,
        statusMessage: String
    ) {
        Logger2.debug("[WebNetProxy] ajax_proxy_error, code=$statusCode message=$statusMessage url=$ajaxUrl")
        val params = mutableMapOf(
            "statusCode" to statusCode.toString(),
            "statusMessage" to statusMessage,
            "webUrl" to (webUrl ?: ""),
            "ajaxUrl" to ajaxUrl
        )
        wrapTraceWithMap("nonHttpStatusCode", params)
        callback.onError(statusCode, statusMessage)
        WebNetProxyMonitor.setResponseInfo(startTime, statusCode, statusMessage, null, null)
    }

    private fun wrapTraceWithMap(actionType: String, params: Map<String, String>) {
        Logger2.debug("[WebNetProxy] trace, actionType=$actionType params=$params")
        // The application context comes from WebContainer. Any reporting exception is swallowed,
        // so tracing never stops the error from reaching the callback.
        try {
            EventReporter.reportWithMap(
                WebContainer.getApplication().applicationContext,
                "WebViewNetProxy",
                actionType,
                params
            )
        } catch (e: Throwable) {
            // 埋点失败不影响请求流程
        }
    }

    // 去掉空的header名，每个header只取第一个值
    private fun parseResponseHeaders(responseHeaders: Map<String?, List<String>?>): Map<String, String> {
        // For example, {"Set-Cookie":["a","b"],"":["x"]} becomes {"Set-Cookie":"a"}. A null value
        // list becomes "".
        return responseHeaders.filter { !it.key.isNullOrBlank() }
            .map { it.key!! to (it.value?.firstOrNull() ?: "") }
            .toMap()
    }

    /**
     * A null map returns null. Entries with non-null keys are copied into a new map with their
     * values unchanged, including null values.
     */
    fun <K : Any, V> dropNullKeys(map: Map<K?, V>?): Map<K, V>? {
        return map?.filter { it.key != null }?.map { it.key!! to it.value }?.toMap()
    }
}
