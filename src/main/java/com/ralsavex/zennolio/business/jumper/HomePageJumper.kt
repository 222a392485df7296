package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.router.RouteJumper

@Route(action = "jump", pageType = "homePage",
    tradeLine = "core")
class HomePageJumper : RouteJumper {
    /**
     * Only the main tab is set, so any child tab or refresh flag is left to MainActivity's own
     * defaults; the route's extras (main_from_type after a logout) go on to MainActivity.
     */
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        val mainTabIndex = MainTab.HOME_PAGE.ordinal

        return Intent(context, MainActivity::class.java).apply {
            routeBus?.extras?.let { putExtras(it) }
            putExtra("Local_MainTabIndex", mainTabIndex)
        }
    }
}
