/*
 * Decides for each page URL whether the app's cookies are written into the WebView CookieManager
 * or blanked out, then writes only what changed and flushes. syncCookie reads the cookie string
 * WebView already holds and asks WhiteListManager about the URL. On a hit, syncCookieToWebView
 * builds values through CookieInfo.syncCookieData and cookieDelegate.loadCookies. On a miss,
 * clearCookieToWebView builds blank values through CookieInfo.clearCookieData and
 * cookieDelegate.storeCookies. Both paths end in flushCookieIfNeed, which merges, diffs against
 * the parsed old cookie unless CookieFullWriteCheck asks for a full write, then sets, flushes and
 * reports. Every method first lets PatchProxy take over the call.
 */
package com.ralsavex.module.webview.container.buz.cookie

import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.feconf.FeConfigManager
import com.ralsavex.module.webview.container.buz.whitelist.WhiteListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.common.util.log.logInfo
import i.d0.i.f0.b.e.cookie.CookieInfo
import i.d0.i.f0.b.e.cookie.model.CookieData
import app.webview.download.DomainForbiddenGuard

/**
 * Holds no per-instance state, so the one shared instance from Holder serves every caller.
 */
class WebCookieManager {
    companion object {
        /**
         * Passed as the redirect argument to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Read from Holder.instance, so this field and Holder expose the same object.
         */
        @JvmField
        val instance: WebCookieManager = Holder.instance

        /**
         * Returns the Holder singleton unless PatchProxy reports a supported result, which is then
         * cast and returned instead.
         */
        fun getInstance(): WebCookieManager {
            val proxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                26101,
                arrayOf<Class<*>>(),
                WebCookieManager::class.java
            )
            if (proxyResult.isSupported) {
                return proxyResult.result as WebCookieManager
            }
            return instance
        }
    }

    /**
     * As a Kotlin object, Holder is created on first access, and its instance is built once then.
     */
    object Holder {
        @JvmField
        val instance = WebCookieManager()
    }

    /**
     * 同步浏览器 cookie
     *
     * @param context
     * @param url
     * @param uri
     */
    fun syncCookie(context: Context, url: String, uri: Uri) {
        // Every method here starts with this pattern: when isSupported is true, the proxy has
        // handled the call and the method body is skipped; otherwise the normal code below runs.
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, url, uri),
                this,
                changeQuickRedirect,
                false,
                26091,
                arrayOf<Class<*>>(Context::class.java, String::class.java, Uri::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // May be null when WebView has no cookie for this URL. It is handed down so
        // flushCookieIfNeed can skip values that are already present.
        val oldCookie = CookieManager.getInstance().getCookie(url)
        // Passed on as withLocation. It selects the CookieInfo.syncCookieData variant and forces
        // max-age=0 on lat/lon cookies in flushCookieIfNeed.
        val withPpuAndIndexInfo = WebContainer.webProvider.cookieDelegate.isClearLocation()
        // Uses both the raw url string and the parsed uri. The whitelist result alone picks the
        // sync or clear path.
        val whitelistParseResult = WhiteListManager.getInstance().isSyncCookie(url, uri)

        //白名单命中则同步cookie，否则清理cookie
        if (whitelistParseResult.isValid()) {
            syncCookieToWebView(context, oldCookie, url, uri, withPpuAndIndexInfo)
        } else {
            clearCookieToWebView(context, oldCookie, url, uri, withPpuAndIndexInfo)
        }
    }

    /**
     * 同步cookie数据到webview
     *
     * @param context
     * @param oldCookie
     * @param url
     * @param uri
     * @param withLocation
     */
    private fun syncCookieToWebView(
        context: Context,
        oldCookie: String?,
        url: String,
        uri: Uri,
        withLocation: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, oldCookie, url, uri, withLocation),
                this,
                changeQuickRedirect,
                false,
                26092,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    Uri::class.java,
                    java.lang.Boolean.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The same map goes to loadCookies and, as extraParams, to flushCookieIfNeed. There it is
        // merged under each CookieData's own values.
        val syncCookies = CookieInfo.syncCookieData(withLocation)
        // Unlike the clear path, there is no intercept or emptiness check here. An empty list
        // simply writes nothing and skips the flush.
        flushCookieIfNeed(
            context,
            oldCookie,
            url,
            uri,
            WebContainer.webProvider.cookieDelegate.loadCookies(url, syncCookies).urlSyncCookieDataList,
            syncCookies,
            withLocation
        )
    }

    /**
     * 未命中白名单时，将对应的cookie置空
     */
    private fun clearCookieToWebView(
        context: Context,
        oldCookie: String?,
        url: String,
        uri: Uri,
        withLocation: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, oldCookie, url, uri, withLocation),
                this,
                changeQuickRedirect,
                false,
                26093,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    Uri::class.java,
                    java.lang.Boolean.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        //请求时将 cookie 全部置空
        val clearCookies = CookieInfo.clearCookieData()
        //处理注入规则
        val processResult = WebContainer.webProvider.cookieDelegate.storeCookies(
            url,
            oldCookie,
            clearCookies
        )
        //清理对应的cookie
        val clearCookieDataList = processResult.urlClearCookieDataList
        // When the delegate sets intercept, nothing is written here. An empty or null list is also
        // skipped before any CookieManager work.
        if (!processResult.intercept && !clearCookieDataList.isNullOrEmpty()) {
            flushCookieIfNeed(
                context,
                oldCookie,
                url,
                uri,
                clearCookieDataList,
                clearCookies,
                withLocation
            )
        }
    }

    /**
     * 对比新老cookie数据进行cookie刷新
     *
     * @param context
     * @param oldCookie
     * @param url
     * @param cookieDataList
     */
    fun flushCookieIfNeed(
        context: Context,
        oldCookie: String?,
        url: String,
        uri: Uri,
        cookieDataList: List<CookieData>,
        extraParams: Map<String, String>,
        withLocation: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, oldCookie, url, uri, cookieDataList, extraParams, withLocation),
                this,
                changeQuickRedirect,
                false,
                26094,
                arrayOf<Class<*>>(
                    Context::class.java,
                    String::class.java,
                    String::class.java,
                    Uri::class.java,
                    List::class.java,
                    Map::class.java,
                    java.lang.Boolean.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Start time for both cost_time in the report and cost in the final log.
        val traceStartTime = System.currentTimeMillis()
        val cookieManager = CookieManager.getInstance()
        // Acceptance is turned on before any setCookie call.
        cookieManager.setAcceptCookie(true)
        val host = WhiteListManager.getInstance().getHostForUri(uri)
        // A full write is decided per host. When it is true, oldCookieMap stays null and every key
        // of every CookieData is written.
        val needFullWriteCookie = CookieFullWriteCheck.needFullWriteCookie(host)
        //解析已有cookie数据，用于判断哪些cookie需要刷新
        val oldCookieMap: Map<String, String>? =
            if (needFullWriteCookie) null else parseCookies(oldCookie)

        //遍历数据写入cookie到webkit
        var flush = false
        // Only the last non-empty change set is kept, and it feeds the report's keys, count and
        // old/new values.
        var lastNewCookieMap: Map<String, String>? = null
        for (cookieData in cookieDataList) {
            // Keys in cookieData.data override extraParams. For example, extra {a=1,b=2} and data
            // {b=null,c=3} give {a=1,b="",c=3}.
            val newCookieMap: Map<String, String> =
                mergeWithMap(cookieData.data, extraParams)
            //非全量写入时，只写入有变化的cookie
            val realSetCookieMap =
                if (needFullWriteCookie) {
                    newCookieMap
                } else {
                    computeChangedKeyValue(newCookieMap, oldCookieMap)
                }
            // A domain with no changed keys is skipped. If all are skipped, flush stays false and
            // nothing is flushed or reported.
            if (realSetCookieMap.isEmpty()) continue
            lastNewCookieMap = realSetCookieMap
            flush = true
            // For example, attr {path=/, max-age=3600} becomes ";path=/;max-age=3600". An empty
            // attr adds nothing.
            val attrString = joinCookies(cookieData.attr)
            for (entry in realSetCookieMap.entries) {
                // Safe-PPU gets SameSite=strict appended. With withLocation, lat and lon reuse the
                // attributes but with max-age (any case) set to 0, e.g.
                // "lat=31.2;path=/;max-age=0". All other keys get the attributes unchanged.
                val cookieValue = if (entry.key == "Safe-PPU") {
                    "${entry.key}=${entry.value}$attrString;SameSite=strict"
                } else if (withLocation && (entry.key == "lat" || entry.key == "lon")) {
                    //经纬度使用max-age=0拼接属性
                    val attrStringMaxAge0 = joinCookies(cookieData.attr) { k, v ->
                        if (k.equals("max-age", ignoreCase = true)) "0" else v
                    }
                    "${entry.key}=${entry.value}$attrStringMaxAge0"
                } else {
                    "${entry.key}=${entry.value}$attrString"
                }
                // Written against cookieData.url, not the page url, so each CookieData can target
                // its own domain.
                cookieManager.setCookie(cookieData.url, cookieValue)
                if (WebContainer.initialized) {
                    // PPU and Safe-PPU values are masked as *** in this log. Other cookies are
                    // logged in full.
                    val loggedValue =
                        if (entry.key == "PPU" || entry.key == "Safe-PPU") "${entry.key}=***" else cookieValue
                    logInfo("WV-Cookie flushCookieIfNeed setCookie url=${cookieData.url} value=$loggedValue")
                }
            }
        }
        //写入后刷新cookie并上报
        if (flush) {
            // The full-write time is recorded only when something was actually written, after a
            // full write was chosen.
            if (needFullWriteCookie) CookieFullWriteCheck.updateFullWriteCookieTime(host)
            realFlushCookie(context, cookieManager, url, needFullWriteCookie)
            // runCatching keeps any exception from reporting from reaching the caller. By this
            // point the cookies have already been set and flushed.
            kotlin.runCatching {
                // Reports only when WebContainer is initialized or the FE config enables flush
                // logging.
                if (!(WebContainer.initialized || FeConfigManager.getFlushCookieLogEnable())) return@runCatching
                val params = mutableMapOf(
                    Pair("min_interval_millis", CookieFullWriteCheck.fullWriteMinIntervalMillis.toString()),
                    Pair("is_full_write", if (needFullWriteCookie) "1" else "0"),
                    Pair("set_cookie_count", (lastNewCookieMap?.size?.times(cookieDataList.size) ?: 0).toString()),
                    Pair(
                        "set_cookie_keys",
                        if (needFullWriteCookie) "" else lastNewCookieMap?.keys?.joinToString(",") ?: ""
                    ),
                    Pair("domain_count", "${cookieDataList.size}"),
                    Pair("cost_time", (System.currentTimeMillis() - traceStartTime).toString()),
                    Pair("url", url.split("?").getOrNull(0) ?: ""),
                )
                val lastMap = lastNewCookieMap
                // Old and new values are added only when exactly one key changed and it is not PPU
                // or Safe-PPU. Under a full write oldCookieMap is null, so the old value is
                // reported as "".
                if (lastMap != null && lastMap.keys.size == 1) {
                    val key = lastMap.keys.firstOrNull()
                    if (!key.isNullOrEmpty() && key != "PPU" && key != "Safe-PPU") {
                        params["set_cookie_old_value"] = oldCookieMap?.get(key) ?: ""
                        params["set_cookie_new_value"] = lastMap[key] ?: ""
                    }
                }
                WebContainer.apmLogger.logInfo("flush_cookie", params)
            }
        }
        // Logged whether or not anything was flushed, but only once WebContainer is initialized.
        if (WebContainer.initialized) logInfo("WV-Cookie flushCookieIfNeed flush=" + flush + " fullWrite=" + needFullWriteCookie + " cost=" + (System.currentTimeMillis() - traceStartTime))
    }

    /**
     * 合并cookie数据与额外参数，cookie数据中的空值写为空串
     */
    private fun mergeWithMap(
        data: Map<String, String?>,
        extraParams: Map<String, String>
    ): Map<String, String> {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(data, extraParams),
            this,
            changeQuickRedirect,
            false,
            26098,
            arrayOf<Class<*>>(Map::class.java, Map::class.java),
            Map::class.java
        )
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as Map<String, String>
        }
        // Starts from a copy of extraParams so neither input map is modified. putAll then lets
        // data win on shared keys.
        val result = HashMap(extraParams)
        result.putAll(data.mapValues { it.value ?: "" })
        return result
    }

    /**
     * 找出与老cookie相比有变化的数据，没有老cookie时全部返回
     */
    private fun computeChangedKeyValue(
        newCookieMap: Map<String, String>,
        oldCookieMap: Map<String, String>?
    ): Map<String, String> {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(newCookieMap, oldCookieMap),
            this,
            changeQuickRedirect,
            false,
            26095,
            arrayOf<Class<*>>(Map::class.java, Map::class.java),
            Map::class.java
        )
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as Map<String, String>
        }
        // With no old cookie, every new key counts as changed.
        if (oldCookieMap.isNullOrEmpty()) return newCookieMap
        // PPU values are run through parseCookies first, so "abc; x=y" compares as "abc", and a
        // PPU key missing from the old map always counts as changed. For other keys a missing old
        // value counts as "", so old {uid=5} and new {uid=5, lat=""} give an empty result.
        return newCookieMap.filter { (key, value) ->
            when (key) {
                //PPU 按cookie格式解析后再对比
                "Safe-PPU", "PPU" -> oldCookieMap[key] != parseCookies("$key=$value")?.get(key)
                else -> (oldCookieMap[key] ?: "") != value
            }
        }
    }

    /**
     * 进行相关cookie是否需要刷新后，进行cookie刷新
     * 老的webview无法使用异步模式，直接同步就行
     * @param context
     * @param cookieManager
     * @param needFullWriteCookie
     */
    private fun realFlushCookie(
        context: Context,
        cookieManager: CookieManager,
        url: String,
        needFullWriteCookie: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, cookieManager, url, needFullWriteCookie), this,
                changeQuickRedirect, false,
                26096,
                arrayOf<Class<*>>(
                    Context::class.java,
                    CookieManager::class.java,
                    String::class.java,
                    java.lang.Boolean.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A full write always flushes synchronously, whatever the config or kernel version.
        if (needFullWriteCookie) {
            cookieManager.flush()
        } else {
            // Async flushing needs both the FE switch and a Chrome major version from 51 to 79. A
            // null version or any other version flushes synchronously.
            if (FeConfigManager.getAsyncFlushCookieEnable()) {
                //Chrome 51~79 内核使用异步刷新cookie
                val majorVersion = DomainForbiddenGuard.getChromeMajorVersion(context)
                if (majorVersion != null && majorVersion in 51..79) {
                    // A new IO scope is created on each call and not kept, so this returns before
                    // the flush finishes and nothing waits for it.
                    CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                        cookieManager.flush()
                    }
                } else {
                    cookieManager.flush()
                }
            } else {
                cookieManager.flush()
            }
        }
    }

    /**
     * 将cookie属性拼接为 ";k1=v1;k2=v2" 格式
     */
    fun joinCookies(
        map: Map<String, String>,
        transform: ((String, String) -> String)? = null
    ): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(map, transform),
            this,
            changeQuickRedirect,
            false,
            26099,
            arrayOf<Class<*>>(Map::class.java, Function2::class.java),
            String::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // An empty map yields "" rather than a lone ";", so callers can append the result directly
        // after "key=value".
        if (map.isEmpty()) return ""
        // Each pair is written as "k=v;", and the trailing ";" is dropped afterwards. The order
        // follows the map's iteration order.
        val sb = StringBuffer()
        sb.append(";")
        for (entry in map.entries) {
            // transform receives the key and original value and returns the value to write.
            // flushCookieIfNeed uses it to zero max-age.
            val value = if (transform != null) transform(entry.key, entry.value) else entry.value
            sb.append(entry.key)
            sb.append("=")
            sb.append(value)
            sb.append(";")
        }
        // Safe here because a non-empty map always appended at least one ";".
        sb.setLength(sb.length - 1)
        return sb.toString()
    }

    /**
     * 解析cookie字符串为键值对
     */
    fun parseCookies(cookie: String?): Map<String, String>? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(cookie),
            this,
            changeQuickRedirect,
            false,
            26097,
            arrayOf<Class<*>>(String::class.java),
            Map::class.java
        )
        if (proxyResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return proxyResult.result as Map<String, String>?
        }
        // A null input gives null. Each part is trimmed and split at the first "=", so values may
        // contain "=". For example, "a=1; b=x=y; c" gives {a=1, b=x=y}.
        return cookie?.split(";")?.mapNotNull {
            val item = it.trim()
            val index = item.indexOf("=")
            // Parts without "=", or starting with "=", are dropped. toMap keeps the last value
            // when a key repeats.
            if (index > 0) {
                item.substring(0, index) to item.substring(index + 1)
            } else {
                null
            }
        }?.toMap()
    }

}
