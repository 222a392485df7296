/*
 * Opens the price-inquiry screen itself through RouteDispatcher, forwarding the route bus, then
 * swaps the window animation. It returns null, so the caller has no intent left to start.
 */
package com.ralsavex.zennolio.business.jumper

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.activity.PriceInquiryActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * 显示AI询价页面
 */
@Route(action = "jump", pageType = "priceInquiry", tradeLine = "core")
class PriceInquiryJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent? {
        // Starting comes first because overridePendingTransition affects the transition just
        // begun. It is applied only when the context is an Activity.
        RouteDispatcher.startIntent(
            context,
            RouteDispatcher.createIntent(context, PriceInquiryActivity::class.java, routeBus),
            routeBus
        )
        (context as? Activity)?.overridePendingTransition(R.anim.dialog_bottom_up, R.anim.default_null)
        return null
    }
}
