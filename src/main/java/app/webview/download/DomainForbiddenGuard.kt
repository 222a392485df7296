/*
 * Shows the blocking dialog for a URL that failed domain validation, and closes the page if no
 * dialog can be shown. The dialog text comes from the ValidateResult, and the buttons depend on
 * the case. A debuggable build can continue through goWebView, a "warn" result can copy the link,
 * and any other result can only close. The Chrome version helpers parse the user agent and cache
 * the result in chromeVersion.
 */
package app.webview.download

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.webview.callback.DeprecatedWebHost
import app.webview.callback.DialogBuilder
import app.webview.callback.DialogClickListener
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.whitelist.ValidateResult
import com.ralsavex.module.webview.container.widget.InternalCommonDialog
import java.util.Random
import jsbridge.ability.hostActivity

object DomainForbiddenGuard {
    @JvmField
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null


    fun showDomainForbiddenDialog(
        host: DeprecatedWebHost,
        view: WebView?,
        safeUrl: String,
        result: ValidateResult,
        goWebView: (() -> Unit)?
    ) {
        // This prefers the WebView's context when it is a FragmentActivity and otherwise uses the
        // host's activity. The next check still tests that activity's type.
        val activity = view?.context as? FragmentActivity ?: host.hostActivity
        val dialogContent  = result.dialog?.content ?: "暂不支持打开"

        // A finishing or destroyed activity, or no activity at all, takes the toast path instead.
        if (activity is FragmentActivity && !activity.isFinishing && !activity.isDestroyed) {
            var content = dialogContent
            // A message of 800 characters becomes 503: 500 characters plus "...". The toast
            // fallback still uses the full text.
            if (content.length > 500) {
                content = content.substring(0, 500) + "..."
            }
            val confirmBuilder = DialogBuilder.create()
            confirmBuilder.title = result.dialog?.title ?: "安全提示"
            confirmBuilder.message = content

            // This branch is checked first, so in a debuggable app a "warn" result gets the
            // continue button instead of copy-link.
            if (WebContainer.initialized && (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                val defaultButtonTitle = "关闭页面"
                val buttonTitle = result.dialog?.buttonTitle ?: defaultButtonTitle
                confirmBuilder.setButtons(listOf(buttonTitle, "继续访问(测试功能)"))
                confirmBuilder.setNegativeListener ( object :  DialogClickListener{
                    override fun onClick() {
                        goWebView?.invoke()
                    }
                } )
                confirmBuilder.setPositiveListener ( object :  DialogClickListener{
                    override fun onClick() {
                        host.closeWebPage()
                    }
                } )
            } else if (result.type == "warn") {
                val buttonTitle = result.dialog?.buttonTitle ?: "关闭页面"
                confirmBuilder.setButtons(listOf(buttonTitle, "复制链接"))
                confirmBuilder.setNegativeListener ( object :  DialogClickListener{
                    override fun onClick() {
                        try {
                            // From Android Q the content ClipboardManager is used. Older releases
                            // use the deprecated text one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                                val clip = ClipData.newPlainText("Label", safeUrl)
                                clipboard?.setPrimaryClip(clip)
                            } else {
                                @Suppress("DEPRECATION")
                                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? android.text.ClipboardManager
                                @Suppress("DEPRECATION")
                                clipboard?.setText(safeUrl)
                            }
                            // The page closes only after the copy succeeds. If copying throws, a
                            // failure toast appears and the page stays open.
                            host.closeWebPage()
                            BuryingPointUtils.trackEvent("webWhiteAuth", "webUrlAuthCopyClick", "content", content)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(activity, "复制失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                } )
                confirmBuilder.setPositiveListener ( object :  DialogClickListener{
                    override fun onClick() {
                        host.closeWebPage()
                        BuryingPointUtils.trackEvent("webWhiteAuth", "webUrlAuthCloseClick", "content", content)
                    }
                } )
            } else {
                // Without the test build, any type other than "warn" offers only a close button,
                // and goWebView is never invoked.
                val buttonTitle = result.dialog?.buttonTitle ?: "关闭页面"
                confirmBuilder.setButtons(listOf(buttonTitle))
                confirmBuilder.setPositiveListener ( object :  DialogClickListener{
                    override fun onClick() {
                        host.closeWebPage()
                    }
                } )
            }
            val dialog = InternalCommonDialog.newInstance(confirmBuilder)
            // Because the dialog is not cancelable, it can be left only through its buttons.
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "DomainForbiddenDialog")
        } else {
            // With no usable activity, the full message is toasted and the page closes with no way
            // to continue.
            WebContainer.getWebProvider().toastDelegate.showToast(dialogContent)
            host.closeWebPage()
        }
    }

    fun getChromeVersion(context: Context): String {
        // An empty cached result is recomputed. A user agent without "Chrome/" yields "" now and
        // is parsed again on the next call.
        if (chromeVersion.isNullOrEmpty()) {
            try {
                val userAgent = UserAgentUtils.getUserAgent(context)
                // 提取 Chrome 版本号，如 "Chrome/63.0.3239.111 Mobile" -> "63.0.3239.111"
                val version = userAgent.split("Chrome/").getOrNull(1)?.split(" ")?.getOrNull(0) ?: ""
                chromeVersion = version
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return chromeVersion ?: ""
    }

    /**
     * 获取webview主版本号
     */
    fun getChromeMajorVersion(context: Context): Int? {
        try {
            val version = getChromeVersion(context)
            // An empty version splits into one empty part, which toIntOrNull turns into null.
            val majorVersionString = version.split(".")[0]
            return majorVersionString.toIntOrNull()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Cache filled by getChromeVersion and kept for the life of the object.
     */
    private var chromeVersion: String? = null
    var cachedUserAgent: String? = null

    /**
     * 处理网页中的图片加载
     * @param view WebView对象
     * @param url 加载的URL
     */
    fun enableImageLoading(view: WebView?, url: String?) {
        // 首先检查参数是否有效
        if (url.isNullOrEmpty() || !(url.contains(".jpg") || url.contains(".png")) || view == null) {
            return
        }
        
        // This acts only when the URL contains ".jpg" or ".png" and a view exists. It only
        // switches image loading on, never off.
        view.settings?.let { settings ->
            if (!settings.loadsImagesAutomatically) {
                settings.loadsImagesAutomatically = true
            }
        }
    }
}
