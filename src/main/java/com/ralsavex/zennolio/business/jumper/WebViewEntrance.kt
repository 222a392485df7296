/*
 * Turns 'web' route requests into an Intent for WebContainerActivity. jump runs the proxy check
 * first, and on failure shows a toast and returns null. Otherwise it builds the Intent from the
 * RouteBus flags and extras.
 */
package com.ralsavex.zennolio.business.jumper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus
import app.util2.ProxyDetector
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.router.RouteJumper

@Route(
    pageType = "web",
    tradeLine = "core",
    action = "jump"
)
class WebViewEntrance : RouteJumper {

    /**
     * Returns null both when the proxy check fails and when context is null, so callers must
     * handle a null Intent.
     */
    override fun jump(context: Context?, routeBus: RouteBus?): Intent? {
        // Web pages are refused while the network proxy check does not pass
        if (ProxyDetector.detectProxy() && !ProxyDetector.isProxyEnabled()) {
            ToastUtils.makeAppText(DISABLE_PROXY, ToastStyle.DEFAULT).show()
            return null
        }
        val intent = if (context != null) Intent(context, WebContainerActivity::class.java).apply {
            if (routeBus != null) {
                // A flags value of 0 is skipped, and any other value replaces all flags set before
                // it.
                routeBus.intentFlags.takeIf { it != 0 }?.let { setFlags(it) }
                // This runs after setFlags so that NEW_TASK is not overwritten; a non-Activity
                // context cannot start an activity without it.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(routeBus.extras)
            }
        } else null
        return intent?.apply {
            // Added to every non-null Intent, with or without a routeBus.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    companion object {
        /**
         * Text of the toast shown when the proxy check fails.
         */
        private const val DISABLE_PROXY = "监测到当前网络可能开启了代理，请检查后重试"
    }
}
