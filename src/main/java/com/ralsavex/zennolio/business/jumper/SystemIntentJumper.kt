/*
 * Turns a route's "url" extra into an ACTION_VIEW intent for the system to resolve. The jumper
 * only builds and returns the intent, and it returns null when there is nothing to open.
 */
package com.ralsavex.zennolio.business.jumper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.router.RouteJumper
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * 交给系统打开 url（拨号、应用市场、外部浏览器等）
 */
@Route(pageType = "openURIWithSystem", tradeLine = "core", action = "jump")
class SystemIntentJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent? {
        val url = routeBus?.extras?.getString("url")
        // Without a context or a url nothing is opened.
        if (context == null || url.isNullOrEmpty()) return null
        return Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // An activity started from a non-Activity context needs the new-task flag, so only
            // that case gets it.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
