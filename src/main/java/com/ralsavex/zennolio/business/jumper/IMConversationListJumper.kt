/*
 * Builds the Intent for the IMConversationList route: MainActivity on the workspace main tab with
 * the IM child tab selected; the route's extras are ignored and no refresh flag is sent.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.workspace.WorkspaceFragment
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.router.RouteJumper

@Route(action = "jump", pageType = "IMConversationList", tradeLine = "core")
class IMConversationListJumper : RouteJumper {
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // Ordinals are positional, so these values follow the enums' declaration order.
        val mainTabIndex = MainTab.WORKSPACE.ordinal
        val childTabIndex = WorkspaceFragment.TabIndex.IM.ordinal

        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
        }
    }
}
