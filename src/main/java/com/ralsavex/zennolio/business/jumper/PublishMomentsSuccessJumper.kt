/*
 * Starts PublishMomentsSuccessActivity through RouteDispatcher, passing the route bus to both
 * intent creation and start. It then applies a bottom-up animation if the context is an Activity,
 * and returns null so nothing is left for the caller to start.
 */
package com.ralsavex.zennolio.business.jumper

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.activity.PublishMomentsSuccessActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

@Route(action = "jump", pageType = "publishMomentsSuccess", tradeLine = "core")
class PublishMomentsSuccessJumper : RouteJumper {

    override fun jump(context: Context, routeBus: RouteBus?): Intent? {
        // Starting precedes the override so the animation applies to this launch and not a later
        // one.
        RouteDispatcher.startIntent(
            context,
            RouteDispatcher.createIntent(context, PublishMomentsSuccessActivity::class.java, routeBus),
            routeBus
        )
        (context as? Activity)?.overridePendingTransition(R.anim.dialog_bottom_up, R.anim.default_null)
        return null
    }
}
