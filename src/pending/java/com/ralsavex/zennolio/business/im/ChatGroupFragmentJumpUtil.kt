/*
 * Turns a peerChatGroup route request into an Intent that opens MainActivity on tab id 0 with the
 * group-chat child selected. The route's refresh parameter is read as a string, parsed to a
 * Boolean, and stored in the Intent next to the tab ids.
 */
package com.ralsavex.zennolio.business.im

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zennolio.business.main.MainFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.common.base.util.ParseUtil
import app.router.RouteJumper

/**
 * 路由跳转至首页的群聊 tab
 */
@Route(action = "jump", pageType = "peerChatGroup", tradeLine = "core")
class ChatGroupFragmentJumpUtil : RouteJumper {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun jump(context: Context?, routeBus: RouteBus?): Intent {
        // If the PatchProxy result is supported, its Intent is returned unchanged and the route
        // params are never read.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, routeBus), this, changeQuickRedirect, false, 2717, arrayOf(Context::class.java, RouteBus::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }
        val mapParams: Bundle? = routeBus?.params
        // A null routeBus or null params leaves refresh null. A missing key yields "0".
        val refresh = mapParams?.getString("refresh", "0")
        val doRefresh = ParseUtil.parseBoolean(refresh)

        val index = MainFragment.EnumHeadTab.CHAT_GROUP.value
        return Intent(context, MainActivity::class.java).apply {
            // Tab id 0 and the child index are fixed; only the child-refresh extra depends on the
            // route.
            putExtra("tabId", 0)
            putExtra("Key_LocalMainTabChildIndex", index)
            putExtra("Key_LocalMainTabChildRefresh", doRefresh)
        }
    }

}
