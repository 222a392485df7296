/*
 * Decides per URL whether cookies need a full rewrite, from the time since the last recorded full
 * write. Timestamps sit in a HashMap loaded lazily from preferences JSON and are read and written
 * only under lock. Recording a write stamps the map, then a background coroutine copies it under
 * the lock and saves it all.
 */
package com.ralsavex.module.webview.container.buz.cookie

import app.webview.download.JsonUtils
import app.webview.download.WebContainerPrefs
import com.google.gson.reflect.TypeToken
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.feconf.FeConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 根据时间间隔判定，是否需要全量写入cookie
 */
object CookieFullWriteCheck {
    /**
     * 上次写入cookie的时间，域名Url->毫秒时间戳
     */
    private val timeCachesLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, FullWriteTimeCachesLoader)
    private val lock = Any()

    /**
     * 刷新 cookie 内容的最小间隔时长
     *
     * 默认两分钟
     */
    internal val fullWriteMinIntervalMillis: Long
        get() {
            val customSetting =
                FeConfigManager.fullWriteCookieMinIntervalSec?.toLongOrNull()
            // The setting is in seconds: missing or non-numeric gives 120 s, so 120000 ms, while
            // "30" gives 30000 ms.
            return (customSetting ?: (60 * 2L)) * 1000
        }

    private val fullWriteTimeCaches: HashMap<String, Long>
        get() {
            return timeCachesLazy.value
        }

    /**
     * 读取上次写入cookie的时间
     */
    fun getLastFullWriteCookieTime(url: String?): Long {
        if (url != null) {
            try {
                synchronized(lock) {
                    // An unknown URL reads as 0, so the elapsed time is the whole current
                    // timestamp.
                    return fullWriteTimeCaches[url] ?: 0L
                }
            } catch (exp : Throwable) {
                WebContainer.getApmLogger()
                    .logWarnParams("get_last_full_write_cookie_time_err", "msg", exp.message ?: "unknown")
            }
        }
        return 0L
    }

    /**
     * 更新 Cookie 全量刷新时间
     */
    suspend fun updateFullWriteCookieTime() {
        withContext(Dispatchers.IO) {
            // 在锁内复制一份，避免序列化时被并发修改
            val mapCopy = synchronized(lock) {
                HashMap(fullWriteTimeCaches)
            }
            WebContainerPrefs.putString2("full_write_cookie_time", JsonUtils.toJson(mapCopy))
        }
    }

    /**
     * 记录[url]本次全量写入cookie的时间，并在后台保存
     */
    fun updateFullWriteCookieTime(url: String?) {
        if (url.isNullOrEmpty()) return
        synchronized(lock) {
            fullWriteTimeCaches[url] = System.currentTimeMillis()
        }
        GlobalScope.launch(Dispatchers.IO) {
            updateFullWriteCookieTime()
        }
    }

    fun needFullWriteCookie(url: String?): Boolean = isNeedFullWriteCookie(url)

    /**
     * 超过刷新间隔则，需要进行全量刷新
     */
    private fun isNeedFullWriteCookie(url: String?): Boolean {
        val system = System.currentTimeMillis()
        val keyIsValid = url?.isNotEmpty() == true
        val cookiesTime = if (keyIsValid) {
            getLastFullWriteCookieTime(url)
        } else 0
        // With the default 120000 ms, a write 100 s ago gives 100000, not greater, so false; 121 s
        // ago gives true.
        return (system - cookiesTime) > fullWriteMinIntervalMillis
    }

    private object FullWriteTimeCachesLoader : Function0<HashMap<String, Long>> {
        override fun invoke(): HashMap<String, Long> {
            val cacheMapJson =
                WebContainerPrefs.getString("full_write_cookie_time", null)
            val type = object : TypeToken<HashMap<String, Long>>() {}.type
            // A null parse result becomes an empty map, so the cache is never null.
            return (JsonUtils.fromJson<HashMap<String, Long>>(cacheMapJson, type)
                ?: HashMap<String, Long>())
        }
    }
}
