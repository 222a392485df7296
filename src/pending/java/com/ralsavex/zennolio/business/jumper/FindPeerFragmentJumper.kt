/*
 * Serves the router's jump for the find-peer page. It opens MainActivity on the MAIN tab with the
 * FIND_PEER child tab selected and passes along a refresh flag from the route parameters. The
 * indices are enum ordinals, so the extras stay correct only while MainTab and
 * MainFragment.TabIndex keep their order.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zennolio.business.base.enums.MainTab
import com.ralsavex.zennolio.business.main.MainFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.common.base.util.ParseUtil
import app.router.RouteJumper

@Route(action = "jump", pageType = "findPeer", tradeLine = "core")
class FindPeerFragmentJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // When a patch handles this call, its Intent is returned and the code below is skipped.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, routeBus), this, changeQuickRedirect, false, 3405, arrayOf<Class<*>>(Context::class.java, RouteBus::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }
        // A missing "refresh" key reads as "0"; a null routeBus or params hands null to ParseUtil.
        val refresh = ParseUtil.parseBoolean(routeBus?.params?.getString("refresh", "0"))
        val tabIndex = MainTab.MAIN.ordinal
        val childTabIndex = MainFragment.TabIndex.FIND_PEER.ordinal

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
