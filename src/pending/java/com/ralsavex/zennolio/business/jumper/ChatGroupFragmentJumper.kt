/*
 * Serves the router's jump for the peer chat group page. It builds an Intent that opens
 * MainActivity on the MAIN tab with the CHAT_GROUP child tab selected. A refresh flag comes from
 * the route parameters. Tabs are passed as enum ordinals, so reordering MainTab or
 * MainFragment.TabIndex changes which screen opens.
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

@Route(action = "jump", pageType = "peerChatGroup", tradeLine = "core")
class ChatGroupFragmentJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // When a patch handles this call, its Intent is returned and nothing below runs.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, routeBus), this, changeQuickRedirect, false, 3402, arrayOf<Class<*>>(Context::class.java, RouteBus::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }
        // A missing "refresh" key reads as "0"; a null routeBus or params hands null to ParseUtil.
        val refresh = ParseUtil.parseBoolean(routeBus?.params?.getString("refresh", "0"))
        val tabIndex = MainTab.MAIN.ordinal
        val childTabIndex = MainFragment.TabIndex.CHAT_GROUP.ordinal

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", tabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
            putExtra("Local_Refresh", refresh)
        };
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
