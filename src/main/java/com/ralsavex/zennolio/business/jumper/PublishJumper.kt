/*
 * Starts PublishActivity directly via RouteDispatcher with the route bus forwarded, and plays a
 * bottom-up enter animation when the context is an Activity. It returns null, so no further intent
 * is launched.
 */
package com.ralsavex.zennolio.business.jumper

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.PublishActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * 显示发布页面
 */
@Route(action = "jump", pageType = "publish", tradeLine = "core")
class PublishJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent? {
        // The start must precede the override so the animation applies to this launch;
        // non-Activity contexts skip the override.
        RouteDispatcher.startIntent(
            context,
            RouteDispatcher.createIntent(context, PublishActivity::class.java, routeBus),
            routeBus
        )
        (context as? Activity)?.overridePendingTransition(R.anim.dialog_bottom_up, R.anim.default_null)
        return null
    }
}
