/*
 * Turns the 'purchaseClue' route into an Intent for MainActivity on the PUBLISH tab, the same tab
 * the other clue routes open.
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
    pageType = "purchaseClue",
    tradeLine = "core",
    action = "jump"
)
class HeroCluePurchaseJumper : RouteJumper {
    override fun jump(context: Context?, routeBus: RouteBus?): Intent {
        return Intent(context, MainActivity::class.java).apply {
            putExtra("tabName", MainTab.PUBLISH.tabName)
            // This extra is the only difference from the publishClue and sellClue Intents, and its
            // value equals this route's pageType.
            putExtra("queryKey", "purchaseClue")
        }
    }
}
