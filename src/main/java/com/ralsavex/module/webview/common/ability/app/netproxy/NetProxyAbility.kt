/*
 * Relays ajax calls from JS or RN pages to a native network proxy, first asking the prefetch store
 * for a ready response and sending a real request only when none is found. Each response or error
 * is wrapped into a nested "response" map and handed to the JS responder on the main dispatcher.
 * Ids of real requests are kept per container id in a shared companion map, which getSortedRecords
 * reads and onDetach clears. Prefetch hits are never recorded.
 */
package com.ralsavex.module.webview.common.ability.app.netproxy

import android.webkit.CookieManager
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.netproxy.WebNetProxy
import com.ralsavex.module.webview.netproxy.WebNetProxyMonitor
import com.ralsavex.module.webview.prefetch.WebPrefetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.URL
import webcontainer.ability.AbilityInvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import app.request2.RequestParams2
import app.request2.RequestCallback
import app.prefetch.PrefetchResponse

/**
 * ajax请求代理，会记录各WebContainer发起的请求。
 */
@AbilityGroupForWeb
@AbilityGroupForRN
class NetProxyAbility : AbsAbility() {

    companion object {
        /**
         * 请求成功的code
         */
        private const val INVOKE_SUCCESS = 0

        /**
         * 请求失败的code
         */
        private const val INVOKE_ERROR = -100

        /**
         * Maps a container's unique id to the ids of its sent requests; every read and write here
         * holds synchronized(requestRecords).
         */
        private val requestRecords by lazy { mutableMapOf<String, MutableList<Long>>() }

        /**
         * 获取指定WebContainer的ajax请求记录，列表从旧到新请求
         */
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun getSortedRecords(webContainerId: String): List<RequestParams2>? {
            // Copies the list under the lock so lookup and sorting run outside it; a container
            // with no entry gives null rather than an empty list.
            val records = synchronized(requestRecords) { requestRecords[webContainerId]?.toList() } ?: return null
            // Ids the monitor no longer returns a record for are dropped, so the result can be
            // shorter than the stored list.
            return records.mapNotNull {
                WebNetProxyMonitor.getRequestRecord(it)
            }.sortedWith(RecordOrderComparator()).toList()
        }
    }

    /**
     * 对http响应进行封装，转为Map。
     */
    private fun createCallbackParams(code: Int, message: String?,
                                     headers: Map<String, String>? = null, body: String? = null): Map<String, Any> {
        // LinkedHashMap keeps key order, and nulls become "" or an empty map so the JS side always
        // gets all four keys.
        return LinkedHashMap<String, Any>().apply {
            put("statusCode", code)
            put("statusMessage", message ?: "")
            put("headers", headers ?: emptyMap<String, Any>())
            put("responseText", body ?: "")
        }.let {
            // For example, code 200 becomes {response: {statusCode: 200, statusMessage, headers,
            // responseText}}.
            mutableMapOf("response" to it)
        }
    }

    /**
     * 以页面地址为基准解析请求地址，用于读取请求目标对应的Cookie。
     */
    private fun resolveRequestUrl(pageUrl: String?, target: String): String {
        return runCatching {
            if (pageUrl != null) URL(URL(pageUrl), target).toString() else target
        }.getOrDefault(target)
    }

    /**
     * JavaScript Ajax请求
     *
     * @param req JS请求封装
     */
    @AbilityMethodForJs(param = NetProxyParams::class)
    fun onAjaxRequest(req: JsCallbackResponder<NetProxyParams>) {
        // The page url comes from this ability's container, while the user agent comes from the
        // request's container.
        val url = jsContainer?.url
        val userAgent = req.jsContainer.userAgent
        val netProxyParams = req.data
        val headers = WebNetProxy.dropNullKeys(netProxyParams.headers)
        val body = WebNetProxy.dropNullKeys(netProxyParams.body)
        val ajaxUrl: String = netProxyParams.url
        // Get Cookie from CookieManager
        val cookie = CookieManager.getInstance().getCookie(resolveRequestUrl(url, ajaxUrl))
        val method: String? = netProxyParams.method
        // 预取库按字符串值匹配请求体
        val prefetchBody = body?.map { it.key to it.value?.toString() }?.toMap()
        // 尝试从预取库中获取数据
        val respBlock: (PrefetchResponse?) -> Unit = { resp ->
            if (resp != null) {// 如果存在预取数据，直接回调
                val callbackParams = createCallbackParams(resp.code, resp.message, resp.headers, resp.body)
                // A negative prefetch code is reported as INVOKE_ERROR; zero or above counts as
                // success.
                val prefetchState = if (resp.code >= 0) INVOKE_SUCCESS else INVOKE_ERROR
                GlobalScope.launch(Dispatchers.Main) {
                    req.completeWithParamMap(prefetchState, resp.message, callbackParams)
                }
            } else {// 预取库中不存在数据，发起请求
                val requestId = WebNetProxy.sendAjaxRequest(netProxyParams.url, netProxyParams.method,
                        netProxyParams.timeout, headers, body, cookie, userAgent, url,
                        object : RequestCallback {
                            override fun onResponse(code: Int, message: String?, headers: Map<String, String>?, body: String?) {
                                val callbackParams = createCallbackParams(code, message, headers, body)
                                GlobalScope.launch(Dispatchers.Main) {
                                    // Any response counts as success here, so a 404 still
                                    // completes with INVOKE_SUCCESS and statusCode 404 inside the
                                    // map.
                                    req.completeWithParamMap(INVOKE_SUCCESS, message, callbackParams)
                                }
                            }

                            override fun onError(code: Int, message: String?) {
                                val callbackParams = createCallbackParams(code, message)
                                // 结束请求
                                GlobalScope.launch(Dispatchers.Main) {
                                    req.completeWithParamMap(INVOKE_ERROR, message, callbackParams)
                                }
                            }
                        })

                if (WebContainer.initialized) {
                    val id = jsContainer?.requestUniqueId()
                    if (id != null) {
                        // isAttached is checked inside the lock, so a request set up after
                        // onDetach removed the entry does not recreate it.
                        synchronized(requestRecords) { if (isAttached) requestRecords.getOrPut(id) { ArrayList() }.add(requestId) }
                    }
                }
            }
        }

        // 尝试先使用预取数据
        WebPrefetch.getPrefetchResponse(ajaxUrl, url, method, prefetchBody, respBlock)
    }

    /**
     * Removes this container's records under the same lock, looked up by the same requestUniqueId
     * used when recording.
     */
    override fun onDetach() {
        super.onDetach()
        if (WebContainer.initialized) {
            val id = jsContainer?.requestUniqueId()
            if (id != null) {
                synchronized(requestRecords) { requestRecords.remove(id) }
            }
        }
    }

    @Keep
    class NetProxyParams(
            @field:AbilityRequiredFiled val url: String,
            val method: String?,
            val timeout: Long?,
            val headers: Map<String?, String>?,
            val body: Map<String?, Any>?
    ) : AbilityInvokeParam() {
        override fun toString(): String {
            return "NetProxyParams(url='$url', method=$method, timeout=$timeout, headers=$headers, body=$body)"
        }
    }

    private class RecordOrderComparator : Comparator<RequestParams2> {
        override fun compare(o1: RequestParams2, o2: RequestParams2): Int {
            // Orders by createTime ascending, oldest first; sortedWith is stable, so equal times
            // keep their stored order.
            return compareValues(o1.createTime, o2.createTime)
        }
    }
}
