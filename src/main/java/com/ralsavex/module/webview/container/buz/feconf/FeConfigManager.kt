/*
 * Holds the front-end web container config, loaded at startup from a JSON cache in
 * WebContainerPrefs and refreshed by a background fetch until one succeeds. getConfig starts an IO
 * coroutine that takes a mutex, checks the loaded flag again, fetches, and stores the result both
 * in memory and in prefs. The flag is set only after both steps finish, so a failed attempt lets a
 * later call try again. The hide-header check and the cookie flags all read cachedConfig, which
 * may be null.
 */
package com.ralsavex.module.webview.container.buz.feconf

import app.webres.util.GsonUtils
import i.d0.i.f0.b.e.dialog.FeConfigCallback
import app.webview.ssl.NetworkRequester
import app.webview.download.JsonUtils
import app.webview.download.WebContainerPrefs
import com.ralsavex.module.webview.container.WebContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

object FeConfigManager {

    /**
     * Makes concurrent getConfig calls run the fetch one at a time.
     */
    private val loadMutex: Mutex = Mutex()

    /**
     * Volatile so the unlocked check at the top of getConfig sees the value written by the IO
     * coroutine.
     */
    @Volatile
    private var configLoaded = false

    /**
     * Read once when the object initializes; null when no cache string exists.
     */
    var cachedConfig: FeConfig? = WebContainerPrefs.getString("fe_config_result_cache", null)?.let { JsonUtils.fromJson(it, FeConfig::class.java) }
        private set

    /**
     * Suspends until the request finishes; FeConfigCallback is given the continuation.
     */
    private suspend fun fetchConfig(url: String): FeConfig? {
        return suspendCancellableCoroutine { continuation ->
            NetworkRequester.sendRequest(url, null, FeConfigCallback(continuation))
        }
    }

    fun launchUpdateInBackground() = getConfig()

    /**
     * 链接是否命中配置的需要隐藏标题栏的正则列表；无效的正则跳过
     */
    fun inNeedHideHeadRegexList(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return cachedConfig?.needHideHeadRegexList?.any { regex ->
            runCatching { Regex(regex).containsMatchIn(url) }.getOrDefault(false)
        } ?: false
    }

    /**
     * 全量写入cookie的最小间隔（秒），未配置时为null
     */
    val fullWriteCookieMinIntervalSec: String?
        get() = cachedConfig?.fullWriteCookieMinIntervalSec

    /**
     * 是否异步刷新cookie，配置为"1"时开启
     */
    fun getAsyncFlushCookieEnable(): Boolean = cachedConfig?.asyncFlushCookieEnable == "1"

    /**
     * 是否上报cookie刷新日志，配置为"1"时开启
     */
    fun getFlushCookieLogEnable(): Boolean = cachedConfig?.flushCookieLogEnable == "1"

    fun getConfig() {
        // A fast path without the lock; callers that pass it together are filtered by the second
        // check under the lock.
        if (configLoaded) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            loadMutex.lock()
            try {
                if (configLoaded) {
                    return@launch
                }
                try {
                    val fetchConfig = fetchConfig("https://feconf.marketplace.example/feconf/app?keys=webview_common_config")
                    cachedConfig = fetchConfig
                    WebContainerPrefs.putString2("fe_config_result_cache", GsonUtils.toJson(cachedConfig))
                    // Set last, so an exception in the fetch or the prefs write leaves it false.
                    configLoaded = true
                } catch (e: Exception) {
                    // If the fetch throws, cachedConfig keeps its previous value.
                    WebContainer.apmLogger.logInfo("feConfigFailed", mapOf("msg" to (e.message ?: "empty message")))
                }
            } finally {
                // Runs in finally so the early return and failures still release the lock.
                loadMutex.unlock()
            }
        }
    }
}
