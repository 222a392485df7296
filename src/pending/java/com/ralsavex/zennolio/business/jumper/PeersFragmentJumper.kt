/*
 * Sends the peers route to one of three screens, chosen by an "index" parameter. Index 0 opens the
 * PEERS tab under ATTENTION, index 2 opens a CommodityActivity with the recommend page type, and
 * any other value opens the PEERS tab under MAIN. The MainActivity screens get main and child tab
 * ordinals plus a refresh flag; the commodity screen gets only its page type.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.attention.AttentionFragment
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.enums.MainTab
import com.ralsavex.zennolio.business.commodity.activity.CommodityActivity
import com.ralsavex.zennolio.business.main.MainFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.common.base.util.ParseUtil
import app.router.RouteJumper

@Route(action = "jump", pageType = "peers", tradeLine = "core")
class PeersFragmentJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // When a patch handles this call, its Intent is returned instead.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, routeBus), this, changeQuickRedirect, false, 3412, arrayOf<Class<*>>(Context::class.java, RouteBus::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }
        // A missing "index" key reads as "1", which selects the MAIN peers tab.
        val index = ParseUtil.parseInt(routeBus?.params?.getString("index", "1"))
        val refresh = ParseUtil.parseBoolean(routeBus?.params?.getString("refresh", "0"))

        val tabIndex: Int
        val childTabIndex: Int
        // Example: index 0 gives ATTENTION/PEERS, 2 returns early for CommodityActivity, and 5 or
        // any other value falls back to MAIN/PEERS, as 1 does.
        when (index) {
            0 -> {
                tabIndex = MainTab.ATTENTION.ordinal
                childTabIndex = AttentionFragment.TabIndex.PEERS.ordinal
            }
            1 -> {
                tabIndex = MainTab.MAIN.ordinal
                childTabIndex = MainFragment.TabIndex.PEERS.ordinal
            }
            2 -> {
                // This early return carries no Local_Refresh extra and no tab indices.
                return Intent(context, CommodityActivity::class.java).apply {
                    putExtra("Local_PageType", CommodityPageType.RECOMMEND)
                };
            }
            else -> {
                tabIndex = MainTab.MAIN.ordinal
                childTabIndex = MainFragment.TabIndex.PEERS.ordinal
            }
        }

        // Reached for every index except 2; each remaining branch assigns both tabIndex and
        // childTabIndex.
        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", tabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
            putExtra("Local_Refresh", refresh)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
