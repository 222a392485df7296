/*
 * Builds the intent that opens MainActivity on the leads-grab main tab; the route bus is ignored,
 * so every call yields the same intent.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * 显示线索抢单页面
 */
@Route(action = "jump", pageType = "leadsGrab", tradeLine = "core")
class LeadsGrabJumper : RouteJumper {

    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // The enum ordinal is the value sent under "Local_MainTabIndex", so reordering MainTab
        // changes which tab this route opens.
        val mainTabIndex = MainTab.LEADS_GRAB.ordinal
        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
        }
    }
}
