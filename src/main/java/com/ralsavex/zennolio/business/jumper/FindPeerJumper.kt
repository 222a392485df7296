/*
 * Builds the Intent for the findPeer route: MainActivity opened on the home-page main tab with its
 * find-peer child tab selected, plus a refresh flag parsed from the refresh extra, which defaults
 * to the string 0 when the extra is absent.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.ralsavex.zennolio.business.findpeer.HomePageFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.relation.callback.ValueParser
import app.router.RouteJumper

@Route(action = "jump", pageType = "findPeer",
    tradeLine = "core")
class FindPeerJumper : RouteJumper {
    
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // With a null RouteBus or null extras, ValueParser receives null rather than the default.
        val refresh = ValueParser.parseBoolean(routeBus?.extras?.getString("refresh", "0"))

        val mainTabIndex = MainTab.HOME_PAGE.ordinal
        val childTabIndex = HomePageFragment.TabIndex.FIND_PEER.ordinal

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
            putExtra("Local_Refresh", refresh)
        }
    }
}
