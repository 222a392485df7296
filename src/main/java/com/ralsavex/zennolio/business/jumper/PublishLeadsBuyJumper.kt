/*
 * Always returns an intent for MainActivity with the PUBLISH main tab selected, ignoring the route
 * bus. The "purchaseClue" route therefore lands where "publishClue" and "sellClue" do.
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
 * 显示主页面的发布Tab
 */
@Route(action = "jump", pageType = "purchaseClue", tradeLine = "core")
class PublishLeadsBuyJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent {
        // Only the main tab index is set, so no child tab extra is sent.
        val mainTabIndex = MainTab.PUBLISH.ordinal

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
        }
    }
}
