/*
 * Turns the 'publishClue' route into an Intent that opens MainActivity on the PUBLISH tab, which
 * is chosen by its tabName string.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import com.ralsavex.zennolio.business.base.activity.MainActivity
import com.ralsavex.zennolio.business.base.enums.MainTab
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus
import app.router.RouteJumper

@Route(
    pageType = "publishClue",
    tradeLine = "core",
    action = "jump"
)
class HeroClueJumper : RouteJumper {
    override fun jump(context: Context?, routeBus: RouteBus?): Intent {
        return Intent(context, MainActivity::class.java).apply {
            // The tab is selected by name here, not by the index extras that the dashboard route
            // uses.
            putExtra("tabName", MainTab.PUBLISH.tabName)
        }
    }
}
