/*
 * Builds the Intent that opens the peers page from a route: it reads the "index" and "refresh"
 * values from the RouteBus state and turns them into the main tab, child tab and refresh extras
 * that MainActivity receives. A PatchProxy check runs first and can supply the whole result
 * instead.
 */
package com.ralsavex.zennolio.business.peers

import android.content.Context
import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zennolio.business.main.MainFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.common.base.util.ParseUtil
import app.router.RouteJumper

@Route(action = "jump", pageType = "peers", tradeLine = "core")
class PeersFragmentJumpUtil : RouteJumper {

    override fun jump(context: Context, routerBud: RouteBus?): Intent {
        // If PatchProxy reports the call as supported, its Intent is returned and the mapping
        // below is skipped.
        val result = PatchProxy.proxy(
            arrayOf(context, routerBud),
            this,
            changeQuickRedirect,
            false,
            4439,
            arrayOf(Context::class.java, RouteBus::class.java),
            Intent::class.java
        )
        if (result.isSupported) {
            return result.result as Intent
        }

        val intent = routerBud
        val mainTabWhich = ParseUtil.parseInt(
            intent?.state ?.getString("index", "0")
        )
        val childTabRefresh =
            ParseUtil.parseBoolean(intent?.state ?.getString("refresh", "0"))
        val toIndex: Int
        val toChildIndex: Int
        // Only index 2 picks tab 1 with the GOODS child of PeersFragment; for example, index "0"
        // or "5" both give tab 0 with the PEERS child of MainFragment.
        if (mainTabWhich == 2) {
            toIndex = 1
            toChildIndex = PeersFragment.EnumHeadTab.GOODS.value
        } else {
            toIndex = 0
            toChildIndex = MainFragment.EnumHeadTab.PEERS.value
        }
        return Intent(context, MainActivity::class.java).apply {
            putExtra("tabId", toIndex)
            putExtra("Key_LocalMainTabChildIndex", toChildIndex)
            putExtra("Key_LocalMainTabChildRefresh", childTabRefresh)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
