/*
 * Builds a MainActivity intent that always targets the home-page main tab and picks its child tab
 * from the "index" extra. A refresh flag parsed from the route bus is carried along.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import app.relation.callback.ValueParser
import com.ralsavex.zennolio.business.findpeer.HomePageFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

@Route(action = "jump", pageType = "peers", tradeLine = "core")
class PeersJumper : RouteJumper {

    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // The fallback string "1" lands in the else branch, so a missing index opens the PEERS
        // child tab.
        val tabIndex = ValueParser.parseInt(routeBus?.extras?.getString("index", "1"))
        val refresh = ValueParser.parseBoolean(routeBus?.extras?.getString("refresh", "0"))

        val mainTabIndex: Int
        val childTabIndex: Int
        // Only index 2 selects COMMODITY, while 0, 1 and every other value select PEERS. For
        // example, index 5 gives HOME_PAGE with PEERS.
        when (tabIndex) {
            0 -> {
                mainTabIndex = MainTab.HOME_PAGE.ordinal
                childTabIndex = HomePageFragment.TabIndex.PEERS.ordinal
            }
            2 -> {
                mainTabIndex = MainTab.HOME_PAGE.ordinal
                childTabIndex = HomePageFragment.TabIndex.COMMODITY.ordinal
            }
            else -> {
                mainTabIndex = MainTab.HOME_PAGE.ordinal
                childTabIndex = HomePageFragment.TabIndex.PEERS.ordinal
            }
        }

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
            // The flag parsed from "refresh", with "0" as the fallback string, travels under
            // "Local_Refresh".
            putExtra("Local_Refresh", refresh)
        }
    }
}
