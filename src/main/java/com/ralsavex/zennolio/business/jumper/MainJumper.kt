package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import app.relation.callback.ValueParser
import com.ralsavex.zennolio.business.findpeer.HomePageFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.publish.PublishActivity
import com.ralsavex.zennolio.business.workspace.WorkspaceFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * 主页
 */
@Route(action = "jump", pageType = "mainPage", tradeLine = "core")
class MainJumper : RouteJumper {

    override fun jump(context: Context, routeBus: RouteBus?): Intent? {
        // A missing "tabId" defaults to "-1". No branch below matches -1, so both indexes stay at
        // -1.
        val tabId = ValueParser.parseInt(routeBus?.extras?.getString("tabId", "-1"))
        var mainTabIndex = -1
        var childTabIndex = -1
        // Values outside 0 to 4 also leave both indexes at -1, and the Intent is still returned
        // with those values.
        when (tabId) {
            0 -> mainTabIndex = MainTab.HOME_PAGE.ordinal
            1 -> {
                mainTabIndex = MainTab.HOME_PAGE.ordinal
                childTabIndex = HomePageFragment.TabIndex.PEERS.ordinal
            }
            // Tab 2 opens the publish screen directly instead of switching tabs. It returns null
            // so no MainActivity Intent is produced.
            2 -> {
                PublishActivity.start(context)
                return null
            }
            3 -> {
                mainTabIndex = MainTab.WORKSPACE.ordinal
                childTabIndex = WorkspaceFragment.TabIndex.IM.ordinal
            }
            4 -> mainTabIndex = MainTab.PROFILE.ordinal
        }

        // The child index is -1 for tabs 0 and 4, so only the main tab is selected there.
        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
        }
    }
}
