/*
 * Builds the Intent for the leadsChatGroup route: MainActivity opened on the leads-grab main tab
 * with the leads-chat-group child tab selected, plus a refresh flag.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent

import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

import app.relation.callback.ValueParser
import app.router.RouteJumper

@Route(action = "jump", pageType = "leadsChatGroup",
    tradeLine = "core")
class LeadsChatGroupJumper : RouteJumper {
    
    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        // The refresh extra defaults to the string 0 when absent; a null RouteBus or null extras
        // passes null to ValueParser instead.
        val refresh = ValueParser.parseBoolean(routeBus?.extras?.getString("refresh", "0"))
        // Tabs are sent as enum ordinals.
        val mainTabIndex = MainTab.LEADS_GRAB.ordinal
        val childTabIndex = LeadsGrabFragment.TabIndex.LEADS_CHAT_GROUP.ordinal
        
        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
            putExtra("Local_Refresh", refresh)
        }
    }
}
