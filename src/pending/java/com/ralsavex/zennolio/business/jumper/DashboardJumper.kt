/*
 * Builds the Intent for the 'dashboard' route. It opens MainActivity and picks the tab by index:
 * the WORKSPACE ordinal of MainTab, and inside it the DASHBOARD ordinal of
 * WorkspaceFragment.TabIndex.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zennolio.business.base.enums.MainTab
import com.ralsavex.zennolio.business.workspace.WorkspaceFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus
import app.router.RouteJumper

@Route(
    pageType = "dashboard",
    tradeLine = "core",
    action = "jump"
)
class DashboardJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // Ordinals follow enum declaration order, so reordering either enum changes which tab
        // opens.
        val mainTabIndex = MainTab.WORKSPACE.ordinal
        val tabIndex = WorkspaceFragment.TabIndex.DASHBOARD.ordinal

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
            putExtra("Local_ChildTabIndex", tabIndex)
        }
    }
}
