/*
 * Answers the "sellClue" route with the same fixed MainActivity intent on the PUBLISH main tab.
 * Nothing is read from the route bus.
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
@Route(action = "jump", pageType = "sellClue", tradeLine = "core")
class PublishLeadsSellJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent {
        // Only "Local_MainTabIndex" is put, leaving any child tab unselected by this route.
        val mainTabIndex = MainTab.PUBLISH.ordinal

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
        }
    }
}
