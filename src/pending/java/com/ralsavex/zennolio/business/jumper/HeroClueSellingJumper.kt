/*
 * Turns the 'sellClue' route into an Intent that opens MainActivity on the PUBLISH tab, chosen by
 * its tabName.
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
    pageType = "sellClue",
    tradeLine = "core",
    action = "jump"
)
class HeroClueSellingJumper : RouteJumper {
    override fun jump(context: Context?, routeBus: RouteBus?): Intent {
        return Intent(context, MainActivity::class.java).apply {
            // With no queryKey extra, this Intent carries the same extras as the one for
            // publishClue.
            putExtra("tabName", MainTab.PUBLISH.tabName)
        }
    }
}
