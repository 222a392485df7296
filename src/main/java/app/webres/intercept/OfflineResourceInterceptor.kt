/*
 * Serves WebView requests from downloaded offline resource packages. shouldInterceptRequest takes
 * the URL and calls interceptUrlSafely, which turns any Throwable into an error report and a null
 * result. A null result lets the WebView load the URL from the network as usual. interceptUrl does
 * the work. It returns null while the feature is disabled, unavailable or updating. Otherwise it
 * finds the package directories for the URL and serves the first file that matches.
 */
package app.webres.intercept

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.module.web.resource.WebResourceManager
import app.log4.LoggerRegistry
import i.d0.i.h0.g.log.WebResourceLog
import offline.util.OfflineCacheManager
import app.webres.util.CollectionUtils
import app.webres.util.FileUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.zzwebresource.common.monitor.WebResMonitor
import java.io.File

open class OfflineResourceInterceptor : OfflineListener {
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(view, request),
            this,
            changeQuickRedirect,
            false,
            27788,
            arrayOf<Class<*>>(WebView::class.java, WebResourceRequest::class.java),
            WebResourceResponse::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as WebResourceResponse?
        }
        // Only the URL string is used. Headers and method of the request play no part in matching.
        val url = request.url.toString()
        return interceptUrlSafely(view, url)
    }

    /**
     * Open so subclasses can change the error handling. Every exception from the lookup, including
     * file and parse errors, stops here.
     */
    open fun interceptUrlSafely(view: WebView, url: String): WebResourceResponse? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(view, url),
            this,
            changeQuickRedirect,
            false,
            27787,
            arrayOf<Class<*>>(WebView::class.java, String::class.java),
            WebResourceResponse::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as WebResourceResponse?
        }
        return try {
            interceptUrl(view, url)
        } catch (e: Throwable) {
            // Reporting and then returning null means a broken package falls back to the network
            // instead of failing the page load.
            LoggerRegistry.getErrorReporter().reportError("shouldInterceptRequest", e)
            null
        }
    }

    fun interceptUrl(view: WebView, url: String): WebResourceResponse? {
        val proxy = PatchProxy.proxy(
            arrayOf<Any>(view, url),
            this,
            changeQuickRedirect,
            false,
            27789,
            arrayOf<Class<*>>(WebView::class.java, String::class.java),
            WebResourceResponse::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as WebResourceResponse?
        }
        // Nothing is served while packages are being updated, so a page never reads files that are
        // only partly replaced.
        if (!WebResourceManager.isEnabled()) {
            return null
        }
        if (!WebResourceManager.getConfig().isAvailable) {
            return null
        }
        if (WebResourceManager.getConfig().isUpdating) {
            WebResourceLog.logInfo("[%s] -> shouldInterceptRequestResultFail 正在更新资源，为避免资源冲突，暂时不可用", TAG)
            return null
        }
        // Runs only after all three checks pass, so a disabled or updating manager is never
        // prepared.
        WebResourceManager.prepare()
        val start = System.currentTimeMillis()
        WebResourceLog.logInfo("[%s] -> shouldInterceptRequest url:%s", TAG, url)
        var dirs = OfflineCacheManager.getOfflinePaths(url)
        WebResourceLog.logInfo(
            "[%s] -> shouldInterceptRequest resourceDirs:%s cost:%d",
            TAG,
            dirs,
            System.currentTimeMillis() - start
        )
        // A URL that maps to no package directory falls through to the network.
        if (CollectionUtils.isEmpty(dirs)) {
            WebResourceLog.logInfo("[%s] -> shouldInterceptRequestResultFail 没找到资源目录", TAG)
            return null
        }
        // A patch can replace the cache-busting check below and then decides on its own whether
        // the packages are dropped.
        val proxy2 = PatchProxy.proxy(
            arrayOf<Any>(url, dirs),
            this,
            changeQuickRedirect,
            false,
            27790,
            arrayOf<Class<*>>(String::class.java, List::class.java),
            java.lang.Boolean.TYPE
        )
        // A request carrying zzIgnoringLocalCacheTs drops the matching offline packages instead of serving them
        val differentVersion: Boolean = if (proxy2.isSupported) {
            proxy2.result as Boolean
        } else {
            if (!TextUtils.isEmpty(url)) {
                val differentVersion2 =
                    Uri.parse(url).getQueryParameter("zzIgnoringLocalCacheTs")
                if (!TextUtils.isEmpty(differentVersion2)) {
                    WebResourceLog.logInfo(
                        "[%s] -> shouldInterceptRequest zzIgnoringLocalCacheTs=%s 不使用离线包资源",
                        TAG,
                        differentVersion2
                    )
                    // For example, page.js?zzIgnoringLocalCacheTs=5 deletes every directory listed
                    // for that URL. An empty value such as zzIgnoringLocalCacheTs= is treated like
                    // an absent one, so the packages are kept.
                    for (dir in dirs!!) {
                        FileUtils.deleteRecursively(File(dir!!))
                    }
                    // Clearing lastUpdateTime and resetting the manager state after deletion lets
                    // the next update start from scratch.
                    WebResourceManager.getConfig().lastUpdateTime = 0
                    WebResourceManager.resetState()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        if (differentVersion) {
            return null
        }

        // Directories are tried in the order returned. The first one that yields a matching file
        // decides the result, even if building the response from it gives null.
        for (dir in dirs) {
            var file = OfflineCacheManager.matchResourceByUrl(dir, url)
            if (file != null) {
                WebResourceLog.logInfo(
                    "[%s] -> shouldInterceptRequestResultSuccess file:%s cost:%d",
                    TAG,
                    file,
                    System.currentTimeMillis() - start
                )
                var response = OfflineCacheManager.generateWebResourceResponse(file, url)
                // The monitor hears only about responses that were actually produced, with the
                // time measured since start.
                if (response != null) {
                    val cost = System.currentTimeMillis() - start
                    WebResMonitor.onWebViewResource(view, url, dir!!, cost)
                }
                return response
            }
        }
        WebResourceLog.logInfo(
            "[%s] -> shouldInterceptRequestResultFail 匹配失败 cost:%d",
            TAG,
            System.currentTimeMillis() - start
        )
        return null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "ResourceInterceptor"
    }
}
