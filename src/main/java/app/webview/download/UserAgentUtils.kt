/*
 * Builds the user agent from the system WebView default plus each non-empty whitelist entry,
 * separated by spaces, and caches it. Also offers a helper that replaces characters outside
 * printable ASCII.
 */
package app.webview.download

import android.content.Context
import android.text.TextUtils
import android.webkit.WebSettings
import com.ralsavex.module.webview.container.WebContainer

object UserAgentUtils {
    private var userAgent: String? = null

    fun getUserAgent(context: Context): String {
        // The build is retried on every call until a non-empty value is cached; if it throws, an
        // empty string is returned.
        if (userAgent.isNullOrEmpty()) try {
            var defaultUserAgent = WebSettings.getDefaultUserAgent(context)
            // An empty default skips the whitelist and is cached empty, so the next call tries
            // again.
            if (!defaultUserAgent.isNullOrEmpty()) {
                for (item in WebContainer.whiteList) {
                    if (!TextUtils.isEmpty(item)) {
                        defaultUserAgent = "$defaultUserAgent $item"
                    }
                }
            }
            userAgent = defaultUserAgent
        } catch (e: Throwable) {
            // ignored, the cached value stays as it was
        }

        return userAgent ?: ""
    }

    /**删除掉UserAgent中的中文，改成问号  */
    fun sanitizeAscii(value: String?): String? {
        // Null or blank input is returned unchanged.
        if (value == null || value.isBlank()) {
            return value
        }
        val sanitized = StringBuffer()
        for (i in value.indices) {
            val ch = value[i]
            // Keeps codes 32 through 126, so a tab or a Chinese character each becomes one
            // question mark.
            if (ch.code > 31 && ch.code < 127) {
                sanitized.append(ch)
            } else {
                sanitized.append("?")
            }
        }
        return sanitized.toString()
    }
}
