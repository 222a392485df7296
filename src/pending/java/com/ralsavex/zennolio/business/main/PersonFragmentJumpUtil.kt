/*
 * Turns a route request for the findPeer page into an Intent that opens MainActivity on its first
 * tab with the PERSON child tab selected. The Intent also carries a refresh flag read from the
 * route's parameters. It is returned, not started, so launching it is left to the caller.
 */
package com.ralsavex.zennolio.business.main

import android.content.Context
import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import base.common.util.text.StringUtil
import app.router.RouteJumper

@Route(action = "jump", pageType = "findPeer", tradeLine = "core")
class PersonFragmentJumpUtil : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        val proxy = PatchProxy.proxy(arrayOf(context, routeBus), this, changeQuickRedirect, false, 2994, arrayOf(Context::class.java, RouteBus::class.java), Intent::class.java)
        if (proxy.isSupported) {
            return proxy.result as Intent
        }
        // The literal "0" is the default handed to getString for refresh.
        val refresh = StringUtil.parseBoolean(routeBus?.params?.getString("refresh", "0"))
        val tabIndex = MainFragment.EnumHeadTab.PERSON.value
        //首先调到主Tab
        val tabIntent = Intent(context, MainActivity::class.java)
        tabIntent.putExtra("tabId", 0)
        //进入后直接进页面的下标
        tabIntent.putExtra("Key_LocalMainTabChildIndex", tabIndex)
        tabIntent.putExtra("Key_LocalMainTabChildRefresh", refresh)
        return tabIntent
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
