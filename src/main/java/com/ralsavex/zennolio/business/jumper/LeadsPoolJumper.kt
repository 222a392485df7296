/*
 * Turns a leads-pool route into a MainActivity intent that selects three nested tabs: the
 * leads-grab main tab, the leads-pool child tab, and a grandchild tab chosen from the "pageType"
 * extra. A refresh flag travels with them.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import app.relation.callback.ValueParser
import com.ralsavex.zennolio.business.leads.LeadsGrabFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

/**
 * 显示线索池
 */
@Route(action = "jump", pageType = "leadsPool", tradeLine = "core")
class LeadsPoolJumper : RouteJumper {

    override fun jump(context: Context, routeBus: RouteBus?): Intent {
        val pageType = routeBus?.extras?.getString("pageType")
        // The "refresh" extra is read as a string with "0" as fallback and handed to ValueParser
        // to become the Boolean stored under "Local_Refresh".
        val refresh = ValueParser.parseBoolean(routeBus?.extras?.getString("refresh", "0"))

        val mainTabIndex = MainTab.LEADS_GRAB.ordinal
        val childTabIndex = LeadsGrabFragment.TabIndex.LEADS_POOL.ordinal
        // Only "pending", "finished" and "grabbed" select a grandchild tab, so "grabbed" gives the
        // GRABBED ordinal. A missing or other pageType yields -1.
        val grandchildTabIndex = when (pageType) {
            "pending" -> LeadsPoolFragment.TabIndex.PENDING.ordinal
            "finished" -> LeadsPoolFragment.TabIndex.FINISHED.ordinal
            "grabbed" -> LeadsPoolFragment.TabIndex.GRABBED.ordinal
            else -> -1
        }
        return Intent(context, MainActivity::class.java).apply {
            putExtra("Local_MainTabIndex", mainTabIndex)
            putExtra("Local_ChildTabIndex", childTabIndex)
            putExtra("Local_GrandchildTabIndex", grandchildTabIndex)
            putExtra("Local_Refresh", refresh)
        }
    }
}
