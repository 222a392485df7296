/*
 * Builds the Intent for the commodity route from the route's extras. A pageType of follow opens
 * CommodityActivity with the FOLLOW page type. Any other value, including a missing one, opens
 * MainActivity on the home-page main tab with the commodity child tab selected and a refresh flag
 * parsed from the refresh extra.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.commodity.activity.CommodityActivity
import com.ralsavex.zennolio.business.findpeer.HomePageFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.relation.callback.ValueParser
import app.router.RouteJumper

@Route(action = "jump", pageType = "commodity",
    tradeLine = "core")
class CommodityJumper : RouteJumper {
    
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // Both the getString default and the elvis fall back to recommend, so a null RouteBus or
        // null extras still reaches the MainActivity branch.
        val pageType = routeBus?.extras?.getString("pageType", "recommend")
            ?: "recommend"
        val refresh = ValueParser.parseBoolean(
            routeBus?.extras?.getString("refresh", "0")
        )
        return if (pageType == "follow") {
            Intent(context, CommodityActivity::class.java).apply {
                putExtra("Local_PageType", CommodityPageType.FOLLOW)
            }
        } else {
            // Tabs are sent as enum ordinals, so reordering MainTab or TabIndex changes which tab
            // opens.
            val mainTabIndex = MainTab.HOME_PAGE.ordinal
            val childTabIndex = HomePageFragment.TabIndex.COMMODITY.ordinal

            Intent(context, MainActivity::class.java).apply {
                putExtra("Local_MainTabIndex", mainTabIndex)
                putExtra("Local_ChildTabIndex", childTabIndex)
                putExtra("Local_Refresh", refresh)
            }
        }
    }
}
