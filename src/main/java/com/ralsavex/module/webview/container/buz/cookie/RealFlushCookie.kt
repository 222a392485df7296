/*
 * Flushes the given CookieManager, then logs an APM event with the flush time, the URL without its
 * query, and the WebView's Chrome version details.
 */
package com.ralsavex.module.webview.container.buz.cookie

import android.content.Context
import android.webkit.CookieManager
import app.webview.download.DomainForbiddenGuard
import com.ralsavex.module.webview.container.WebContainer
import kotlinx.coroutines.CoroutineScope

object RealFlushCookie {
    suspend fun CoroutineScope.realFlushCookie(cookieManager: CookieManager, urlString: String, context: Context) {
        // Taken just before flush(), so cost_time covers only the flush itself.
        val ts = System.currentTimeMillis()
        cookieManager.flush()
        // Logging errors are swallowed; the flush has already happened by this point.
        runCatching {
            WebContainer.apmLogger.logInfo("async_flush_cookie", mutableMapOf(
                "url" to (urlString.split("?").getOrNull(0) ?: ""),
                "cost_time" to (System.currentTimeMillis() - ts).toString(),
                "chrome_ver" to DomainForbiddenGuard.getChromeVersion(context),
                "chrome_major_ver" to (DomainForbiddenGuard.getChromeMajorVersion(context)?.toString() ?: ""),
            ))
        }
    }
}
