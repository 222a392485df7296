/*
 * Keeps in-memory logs of calls between native code and JS, with native-call logs grouped per
 * container ID and JS-side entries grouped per request ID, and notifies listeners on the main
 * thread when a container's logs change. All state sits in the companion object, so every
 * container shares the same maps and listener set. addWebLifeListener registers two cleaners, so
 * that when a WebContainerLayout or JsContainer reaches ON_DESTROY its native logs are dropped
 * along with the JS logs filed under their request IDs.
 */
package com.ralsavex.module.webview.container.helper

import android.os.SystemClock
import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import jsbridge.ability.JsContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Native侧JS调用日志监控封装
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class JSInvokeLogMonitor {

    /**
     * Native调用日志信息
     */
    class NativeInvokeLog(
        // 调用方的容器ID
        webContainerId: String,
        // 接口名称
        val method: String?,
        // 协议版本
        val protocolVersion: String?,
        // 返回参数
        val params: String?
    ){
        // 请求ID
        var requestId: Long? = null

        // 回调id
        var callbackId: String? = null

        // 调用开始的系统时间戳
        val startNanos: Long = SystemClock.elapsedRealtimeNanos()

        // 调用开始的时间
        val startMillis = System.currentTimeMillis()

        // 响应参数
        var responseData: String? = null

        // 错误信息，没有的话表示成功
        var errorMessage: String? = null
    }

    /**
     * JS调用日志信息
     */
    class JsInvokeLog(
        // 调用方的容器ID
        webContainerId: String,
        // 请求ID
        reqId: Long,
        // 接口名称
        val method: String?,
        // 执行状态
        val state: String?,
        // 参数
        val params: String?
    ){
        // 调用开始的系统时间戳
        val timeNanos = SystemClock.elapsedRealtimeNanos()

        // 调用开始的时间
        val timeMillis = System.currentTimeMillis()
    }

    /**
     * Listeners get only the container ID and must read the logs back through getNativeLogs,
     * findNativeLog or getJsLogs.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun interface InvokeLogListener {
        /**
         * 调用日志变化了
         */
        fun onInvokeLogChange(webContainerId: String)
    }

    companion object {

        /**
         * Insertion-ordered set: a listener added twice is held once, and listeners are called in
         * the order they were added.
         */
        @delegate:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        private val callbacks: MutableSet<InvokeLogListener> by lazy {
            LinkedHashSet()
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun addCallback(callback: InvokeLogListener) {
            callbacks.add(callback)
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
        fun removeCallback(callback: InvokeLogListener) {
            callbacks.remove(callback)
        }

        /**
         * Single instances, so removeWebLifeListener unregisters exactly the objects that
         * addWebLifeListener registered.
         */
        private val webLayoutLogCleaner = WebLayoutLogCleaner()
        private val jsContainerLogCleaner = JsContainerLogCleaner()

        /**
         * 调试开启后注册清理器，容器销毁时清除其日志
         */
        fun addWebLifeListener() {
            WebLifecycleMonitor.addCallback(webLayoutLogCleaner)
            JsContainerLifecycleMonitor.addListener(jsContainerLogCleaner)
        }

        fun removeWebLifeListener() {
            WebLifecycleMonitor.removeCallback(webLayoutLogCleaner)
            JsContainerLifecycleMonitor.removeListener(jsContainerLogCleaner)
        }

        //当前页面所有的原生调用JS的日志，key为容器ID
        private val containerWithNativeLogMap: MutableMap<String, MutableList<NativeInvokeLog>> by lazy {
            LinkedHashMap()
        }

        //当前页面所有的原生调用JS的日志，key为请求ID
        private val reqWithJsLogMap: MutableMap<Long, MutableList<JsInvokeLog>> by lazy {
            // Each list holds every JsInvokeLog for one request, in the order addJsLog was called,
            // and is removed only when a destroyed container's native log carries that requestId.
            LinkedHashMap()
        }

        /**
         * 外部获取调用日志时，不能太长
         */
        internal fun truncateLog(log: String): String {
            var result = log
            // Example: a 5200-character log keeps its first 5000 characters, followed by a note
            // that 200 were omitted; anything up to 5000 characters is returned unchanged.
            if (log.length > 5000) {
                result = log.substring(0, 5000) + "... 此处省略 ${log.length - 5000} 个字符"
            }
            return result
        }

        /**
         * 调用日志变化了
         */
        private fun dispatchInvokeChange(webContainerLayoutId: String) {
            // Listeners run later on the main thread, so this call returns before any of them has
            // been notified.
            GlobalScope.launch(Dispatchers.Main) {
                callbacks.forEach {
                    // A failing listener only has its stack trace printed, and the remaining
                    // listeners are still called.
                    kotlin.runCatching {
                        it.onInvokeLogChange(webContainerLayoutId)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }

        /**
         * Returns the live map rather than a copy, so the caller's changes are seen by the lookups
         * and the cleaners.
         */
        fun getNativeLogMap() = containerWithNativeLogMap

        fun notifyInvokeChange(webContainerLayoutId: String) = dispatchInvokeChange(webContainerLayoutId)

        /**
         * Records a call from native to JS under its request ID and tells the listeners of the
         * container.
         */
        fun addJsLog(jsContainer: JsContainer, reqId: Long, method: String?, state: String?, params: String?) {
            // Listeners are told about this container, even though the entry is filed under reqId.
            val webContainerId = jsContainer.requestUniqueId()
            // getOrPut creates the list on the first log of a request so that later logs append to
            // it; only params is truncated.
            reqWithJsLogMap.getOrPut(reqId) { mutableListOf() }
                .add(JsInvokeLog(webContainerId, reqId, method, state, params?.let { truncateLog(it) }))
            dispatchInvokeChange(webContainerId)
        }

        fun getNativeLogs(webContainerId: String): MutableList<NativeInvokeLog>? {
            return containerWithNativeLogMap[webContainerId]
        }

        /**
         * Returns the container's first log whose startNanos equals reqId, or null when
         * webContainerId is null, the container has no logs or nothing matches.
         */
        fun findNativeLog(webContainerId: String?, reqId: Long?): NativeInvokeLog? {
            val logs = containerWithNativeLogMap[webContainerId]
            return logs?.firstOrNull {
                it.startNanos == reqId
            }
        }

        /**
         * A null reqId returns null without a lookup; otherwise the live list is returned.
         */
        fun getJsLogs(reqId: Long?): MutableList<JsInvokeLog>? {
            return when {
                reqId == null -> {
                    null
                }
                else -> {
                    reqWithJsLogMap[reqId]
                }
            }
        }
    }

    /**
     * JsContainer释放后清除对应容器的日志
     */
    private class JsContainerLogCleaner : JsContainerLifecycleMonitor.LifecycleListener {

        override fun onLifecycleChanged(jsContainer: JsContainer, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing the container's list yields its logs, and each non-null requestId then
                // clears the JS logs under that ID; other events change nothing.
                containerWithNativeLogMap
                    .remove(jsContainer.requestUniqueId())?.apply {
                        this.forEach {
                            it.requestId?.let { reqId ->
                                reqWithJsLogMap.remove(reqId)
                            }
                        }
                    }
            }
        }
    }

    /**
     * WebLayout释放后清除对应容器的日志
     */
    private class WebLayoutLogCleaner : WebLifecycleMonitor.LifecycleCallback {
        override fun onLifecycleChanged(webContainerLayout: WebContainerLayout, event: Lifecycle.Event) {
            // Same clean-up keyed by the layout's requestUniqueId, so a container's logs are
            // cleared by whichever destroy event arrives first; the later one finds nothing to
            // remove.
            if (event == Lifecycle.Event.ON_DESTROY) {
                containerWithNativeLogMap
                    .remove(webContainerLayout.requestUniqueId())?.apply {
                        this.forEach {
                            it.requestId?.let { reqId ->
                                reqWithJsLogMap.remove(reqId)
                            }
                        }
                    }
            }
        }
    }
}
