/*
 * Holds a process-wide cache of prefetched ajax responses, keyed by request and gated by a remote
 * config, a pre-render flag and a local debug preference. loadConfigIfNeed fetches the config
 * asynchronously on the main dispatcher. applyConfig then stores it, sets pre-render from it and
 * drops cached entries the new config no longer matches. startPrefetch triggers config loading
 * and, when prefetch is enabled, runs StartPrefetchLambda for the page. getPrefetchResponse serves
 * the page's later ajax calls from the cache, either at once or by waiting on a pending entry, and
 * removes the entry once it is delivered.
 */
package com.ralsavex.module.webview.prefetch

import androidx.annotation.RestrictTo
import app.log.Logger2
import app.prefetch.PrefetchRequest2
import app.prefetch.PrefetchResponse
import app.prefetch.PrefetchTracker
import app.request2.RequestParams2
import app.webview.download.WebContainerPrefs
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.netproxy.WebNetProxyMonitor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object WebPrefetch {

    /**
     * Preference key read by isPrefetchAllowed with default true and written by
     * setLocalDebugEnable.
     */
    private const val SETTINGS_KEY_LOCAL_DEBUG_ENABLE = "WebPrefetchLocalDebugEnable"

    /**
     * Lookups build a fresh PrefetchRequest2 from url, method and body, so a hit depends on that
     * type's equality. Entries are cleared when pre-render is disabled and pruned by applyConfig.
     */
    internal val prefetchCache: ConcurrentHashMap<PrefetchRequest2, ObservablePrefetchResponse> by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConcurrentHashMap<PrefetchRequest2, ObservablePrefetchResponse>() }

    /**
     * 配置信息
     */
    internal var config = PrefetchConfig()

    /**
     * 配置信息加载状态（3：已加载，2：加载失败）
     */
    private var configStatus = 0

    /**
     * 上次加载配置时间
     */
    private var lastLoadTime = 0L

    /**
     * Starts false, so prefetch stays off until setPreRenderEnable(true) is called directly or
     * through a loaded config.
     */
    private var preRenderEnabled = false

    /**
     * 预加载请求记录
     */
    internal val requestRecords: MutableMap<String, MutableList<ObservablePrefetchResponse>> by lazy {
        // Keyed by web container id; getRecordsForContainer reads it.
        ConcurrentHashMap<String, MutableList<ObservablePrefetchResponse>>()
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun getRecordsForContainer(webContainerId: String): List<Pair<RequestParams2, Boolean>>? {
        // Each response's timestamp (-1 when null) is looked up in the proxy monitor. Responses
        // with no record are dropped, the rest are paired with their cancelled flag and sorted by
        // create time. The result is null when the container has no entry.
        return requestRecords[webContainerId]
            ?.mapNotNull { it -> WebNetProxyMonitor.getRequestRecord(it.timestamp ?: -1L)?.let { record -> record to it.cancelled } }
            ?.sortedWith(ResponseComparator)?.toList()
    }

    @JvmStatic
    val isPrefetchEnabled: Boolean
        get() =
            when (WebContainer.initialized) {
                // Once the container is initialized, the local debug switch and the pre-render
                // flag must both be true. Before that, only the pre-render flag counts.
                true -> isPrefetchAllowed && preRenderEnabled
                else -> preRenderEnabled
            }

    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    val isPrefetchAllowed: Boolean
        get() {
            return when (WebContainer.initialized) {
                true -> WebContainerPrefs.getBoolean(SETTINGS_KEY_LOCAL_DEBUG_ENABLE, true)
                else -> true
            }
        }

    /**
     * 调试面板的本地开关，关闭后不再预请求
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun setLocalDebugEnable(enable: Boolean) {
        WebContainerPrefs.putBoolean2(SETTINGS_KEY_LOCAL_DEBUG_ENABLE, enable)
    }

    fun loadConfigIfNeed() {
        // Status 3 means a config was loaded, so this returns early. Status 0 or 2 (failed) lets
        // the next call try again.
        GlobalScope.launch(Dispatchers.Main) {
            if (configStatus == 3) {
                Logger2.t("[WebPrefetch] loadConfigIfNeed_already_load, status=$configStatus, cost=${System.currentTimeMillis() - lastLoadTime}")
                return@launch
            }
            if (!isPrefetchAllowed) {
                Logger2.t("[WebPrefetch] loadConfigIfNeed_not_allowed")
                return@launch
            }
            Logger2.t("[WebPrefetch] loadConfigIfNeed_receive_config")
            PrefetchRequest.loadPrefetchConfig { config: PrefetchConfig? ->
                applyConfig(config)
            }
        }
    }

    /**
     * Skips the status and allowed checks, so the config is reloaded even when one is already
     * loaded.
     */
    fun forceLoadConfigForDebugger(onCompleted: (() -> Unit)?) {
        PrefetchRequest.loadPrefetchConfig { config: PrefetchConfig? ->
            applyConfig(config)
            onCompleted?.invoke()
        }
    }

    /**
     * 页面创建Web容器时，按配置发起与页面url匹配的预请求
     */
    fun startPrefetch(webContainerLayout: WebContainerLayout, webUrl: String) {
        // Loading is asynchronous, so the check below sees the state from before this call. On a
        // first call, pre-render may still be off.
        loadConfigIfNeed()
        if (!isPrefetchEnabled) {
            Logger2.t("[WebPrefetch] start_prefetch_disabled, url=$webUrl")
            return
        }
        StartPrefetchLambda(webUrl, webContainerLayout.context, webContainerLayout)()
    }

    @JvmStatic
    fun setPreRenderEnable(enable: Boolean) {
        Logger2.t("[WebPrefetch] web_prefetch_set_enable, enable=${enable}")
        preRenderEnabled = enable
        if (!enable) {
            // Later lookups will miss until new responses are cached.
            prefetchCache.clear()
        }
    }

    /**
     * 应用配置
     */
    private fun applyConfig(config: PrefetchConfig?) {
        lastLoadTime = System.currentTimeMillis()
        // A null config records failure (2) and keeps the previous config and pre-render flag.
        configStatus = if (config != null) 3 else 2
        if (config != null) {
            this.config = config
            setPreRenderEnable(config.getIsOpenPreRender())
            // If the new config turned pre-render off, the cache was already cleared and this
            // pruning is skipped.
            if (isPrefetchEnabled) {
                /**
                 * 在新的配置信息中取消掉无需缓存的预加载请求
                 */
                val requestCache = prefetchCache
                // filter copies the matching entries into a new map first, so removal does not run
                // while iterating the cache itself.
                val cancelQueue = requestCache
                    .filter { !this.config.hasMatchRequest(it.key) }
                cancelQueue
                    .forEach { prefetchCache.remove(it.key) }

            }
        }
    }

    /**
     * 获取预加载缓存内容
     */
    fun getPrefetchResponse(
        ajaxUrl: String,
        webUrl: String?,
        method: String?,
        body: Map<String, String?>?,
        callback: (PrefetchResponse?) -> Unit,
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val request = PrefetchRequest2(ajaxUrl, method, body)
            // A request the config does not match returns null without touching the cache.
            if (!config.hasMatchRequest(request)) {
                Logger2.t("[WebPrefetch] get_prefetch_response_not_match_conf, key=$request")
                callback(null)
                return@launch
            }

            PrefetchTracker.trace("isPrefetchRequest", mutableMapOf("ajaxUrl" to ajaxUrl, "webUrl" to webUrl))

            val prefetchResponse = prefetchCache[request]
            if (prefetchResponse == null) {
                Logger2.t("[WebPrefetch] get_prefetch_response_cache_not_hit, key=$request")
                PrefetchTracker.trace("missPrefetchCache", mutableMapOf("ajaxUrl" to ajaxUrl, "webUrl" to webUrl))
                callback(null)
                return@launch
            }

            // Set on every hit, instant or waiting; getRecordsForContainer reports this flag.
            prefetchResponse.cancelled = true
            if (prefetchResponse.hasResponse) {
                Logger2.t("[WebPrefetch] get_prefetch_response_cache_hit, key=$request")
                PrefetchTracker.reportHitPrefetchCache(ajaxUrl, webUrl, "instant", null)
                // Removed before the callback, so a second lookup for the same request misses.
                prefetchCache.remove(request)
                callback(prefetchResponse.response)
            } else {
                Logger2.t("[WebPrefetch] get_prefetch_response_cache_wait, key=$request")
                val waitStart = System.currentTimeMillis()
                // The reported wait time runs from this registration until the observer is called.
                prefetchResponse.observers.add { response: PrefetchResponse ->
                    val waitTime = System.currentTimeMillis() - waitStart
                    Logger2.t("[WebPrefetch] get_prefetch_response_cache_result, key=$request cost=$waitTime")
                    PrefetchTracker.reportHitPrefetchCache(ajaxUrl, webUrl, "waiting", waitTime)
                    prefetchCache.remove(request)
                    callback(response)
                }
            }
        }
    }

    /**
     * 按预加载请求的创建时间排序
     */
    private object ResponseComparator : Comparator<Pair<RequestParams2, Boolean>> {
        override fun compare(
            o1: Pair<RequestParams2, Boolean>,
            o2: Pair<RequestParams2, Boolean>): Int {
            // Ascending by createTime; compareValues places null before any value.
            return compareValues(o1.first.createTime, o2.first.createTime)
        }

    }

}
