/*
 * Builds the launch intent for the routed web page, or refuses when ProxyManager reports web pages
 * cannot open. jump checks that gate first, shows an error toast and returns null if it fails.
 * Otherwise createIntent targets WebContainerActivity, copying the route's flags and extras, and
 * jump then adds a read-URI grant.
 */
package com.ralsavex.zennolio.webview.wrapper.view

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.router.RouteJumper
import lib.base.web.proxy.core.manager.ProxyManager
import lib.common.widget.toast.ToastBuilder as ToastMaker
import app.toast.ToastStyle

@Route(action = "jump", pageType = "web", tradeLine = "core")
class WebViewEntrance : RouteJumper {

    companion object {
        private val DISABLE_PROXY = "当前网络环境异常，请检查后重试"
    }

    override fun jump(context: Context?, routeBus: RouteBus?): Intent? {
        if (!ProxyManager.canOpenWebPage()) {
            ToastMaker.make(DISABLE_PROXY, ToastStyle.ERROR).show()
            // A null intent means no page is opened.
            return null
        }
        var intent: Intent? = null
        intent = createIntent(context, routeBus)
        // Added after createIntent so that the route's flags assigned there cannot overwrite this
        // grant.
        intent?.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent
    }

    private fun createIntent(context: Context?, routeBus: RouteBus?): Intent? {
        var intent: Intent? = null
        // A null context yields a null intent; a null routeBus yields a bare intent without flags
        // or extras.
        if (context != null) {
            intent = Intent(context, WebContainerActivity::class.java)
            if (routeBus != null) {
                // A value of 0 means the route carries no intent flags
                if (routeBus.intentFlags != 0) {
                    // Assignment replaces all existing flags, so NEW_TASK below must be added
                    // after this line or it would be lost.
                    intent.flags = routeBus.intentFlags
                }
                if (context !is Activity) {
                    // Android requires NEW_TASK when an activity is started from a non-Activity
                    // context such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(routeBus.extras)
            }
        }
        return intent
    }
}
