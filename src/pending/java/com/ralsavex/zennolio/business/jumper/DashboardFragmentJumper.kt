/*
 * Builds the Intent for the dashboard route: MainActivity opened on the WORKSPACE main tab with
 * the DASHBOARD child tab, both given as enum ordinals. This jumper reads no route parameters and
 * sends no refresh flag, so routeBus is used only by the patch hook.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zennolio.business.base.enums.MainTab
import com.ralsavex.zennolio.business.workspace.WorkspaceFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.router.RouteJumper

@Route(action = "jump", pageType = "dashboard", tradeLine = "core")
class DashboardFragmentJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // A patch that handles the call supplies the Intent instead.
        val result = PatchProxy.proxy(arrayOf<Any?>(context, routeBus), this, changeQuickRedirect, false, 3404, arrayOf<Class<*>>(Context::class.java, RouteBus::class.java), Intent::class.java)
        if (result.isSupported) {
            return result.result as Intent
        }
        // Ordinals tie these extras to enum declaration order; the receiver must read them against
        // the same enums.
        val tabIndex = MainTab.WORKSPACE.ordinal
        val childTabIndex = WorkspaceFragment.TabIndex.DASHBOARD.ordinal

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", tabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
        };
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
