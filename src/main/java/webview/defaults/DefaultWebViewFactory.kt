/*
 * Builds a WebDelegateConfig whose delegates are anonymous objects passed positionally, in the
 * parent constructor's order, with a trailing null for the last parameter. Only the toast delegate
 * has a visible effect, and it depends on the config's application. The log and exception
 * delegates drop their input. The web, cookie, login and location delegates return fixed results
 * that do not depend on their arguments.
 */
package webview.defaults

import android.app.Application
import android.widget.Toast
import app.webview.callback.DeprecatedWebHost
import i.d0.i.f0.b.e.cookie.model.CookieInterceptConfig
import i.d0.i.f0.b.e.cookie.model.UrlSyncCookieConfig
import app.webview.delegate.BuryingPointDelegate
import app.webview.delegate.CookieDelegate
import app.webview.delegate.ExceptionDelegate
import app.webview.delegate.LocationDelegate
import app.webview.delegate.LogDelegate
import app.webview.delegate.PpuDelegate
import app.webview.delegate.ToastDelegate
import app.webview.delegate.WebDelegate
import app.webview.delegate.WebDelegateConfig
import webcontainer.config.WebContainerConfig

/**
 * 默认的代理配置，Toast使用config中的application显示，其余代理不做处理或返回固定值
 */
internal class DefaultWebViewFactory(config: WebContainerConfig?) : WebDelegateConfig(
    /**
     * Toast.
     */
    object : ToastDelegate {
        override fun showToast(message: String) {
            // A null config or application skips the toast silently; both the short and the long
            // variant use LENGTH_LONG.
            config?.application?.let {
                Toast.makeText(it, message, Toast.LENGTH_LONG).show()
            }
        }

        override fun showLongToast(message: String) {
            config?.application?.let {
                Toast.makeText(it, message, Toast.LENGTH_LONG).show()
            }
        }
    },
    /**
     * 日志.
     */
    object : LogDelegate {
        // All four log levels discard the tag, the message and any throwable.
        override fun logDebug(tag: String, msg: String) {
        }

        override fun logInfo(tag: String, msg: String) {
        }

        override fun logWarn(tag: String, msg: String) {
        }

        override fun logError(tag: String, msg: String, throwable: Throwable?) {
        }
    },
    /**
     * 异常.
     */
    object : ExceptionDelegate {
        // The message and throwable are discarded, so nothing reported through this delegate is
        // kept.
        override fun reportException(message: String, throwable: Throwable?) {
        }
    },
    /**
     * 埋点.
     */
    object : BuryingPointDelegate {
        override fun track(pageType: String, actionType: String, params: Map<String, String?>?) {
            String.format(
                "pageType=%s actionType=%s params=%s",
                pageType,
                actionType,
                params?.toString() ?: ""
            )
        }
    },

    /**
     * WebDelegate.
     */
    object : WebDelegate {
        override fun openUrl(userAgent: String) {
        }

        override fun handleUrl(host: DeprecatedWebHost, url: String): String {
            // The URL passes through unchanged, whatever the host is.
            return url
        }
    },

    /**
     * Cookie.
     */
    object : CookieDelegate {
        override fun loadCookies(url: String, commonData: MutableMap<String, String>): UrlSyncCookieConfig {
            // Every URL gets a config with an empty list, whatever the common data holds.
            return UrlSyncCookieConfig(ArrayList())
        }

        override fun storeCookies(
            url: String,
            cookiesString: String?,
            commonData: MutableMap<String, String>
        ): CookieInterceptConfig {
            return CookieInterceptConfig(true, null)
        }

        // Reports cookies as disabled for every call.
        override fun isCookieEnabled(): Boolean {
            return false
        }

    },

    object : PpuDelegate {
        override fun getPpuId(): String? {
            return ""
        }

        override fun getPpuToken(): String? {
            return ""
        }

        // Returns true unconditionally, as does isDebugMode below.
        override fun isLoggedIn(): Boolean {
            return true
        }

        override fun isDebugMode(): Boolean {
            return true
        }

    },

    object : LocationDelegate {
        override fun getLocation(): Array<Double?>? {
            // Always returns a new two-element array of zeros, never null.
            return arrayOf(0.0, 0.0)
        }
    },
    null
)
