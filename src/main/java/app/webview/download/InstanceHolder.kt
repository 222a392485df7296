/*
 * Decides whether a URL requested by a web page should leave the WebView. URLs whose scheme is not
 * in a fixed set of web schemes are tracked and sent to the system as a view intent. It returns
 * true whenever it tried that handoff, even when no app could open the URL, so the caller knows
 * not to load it.
 */
package app.webview.download

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralsavex.module.webview.container.WebContainer

import com.meituan.robust.ChangeQuickRedirect

object InstanceHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val WEB_SCHEMES = setOf("http", "https", "about", "file", "data", "javascript", "blob")

    /**
     * 非网页协议的链接（如唤起其他应用的scheme）交给系统打开，不由WebView加载。
     *
     * @param referer 发起跳转的页面
     * @return true 表示已处理
     */
    fun localJump(context: Context?, url: String?, referer: String?): Boolean {
        if (url.isNullOrEmpty() || context == null) {
            return false
        }
        // A URL without a scheme, such as a relative path, stays with the WebView; lowercasing
        // makes HTTPS match https.
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme in WEB_SCHEMES) {
            return false
        }
        BuryingPointUtils.trackEvent("ZHUANZHUANM", "webViewLocalJump", "url", url, "referer", referer)
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is Activity) {
                // Starting an activity from a context that is not an Activity requires the new
                // task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler is only logged, and the method still reports the URL as handled.
            WebContainer.webProvider.logger.warn("WebContainer", "no app for $url")
        }
        return true
    }
}
