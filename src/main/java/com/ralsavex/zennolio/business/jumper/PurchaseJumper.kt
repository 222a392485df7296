/*
 * Opens MineSellOrderActivity with its "type" extra set to "purchase"; the route bus is ignored.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import com.ralsavex.zennolio.business.mine.MineSellOrderActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

@Route(action = "jump", pageType = "userBuyClue", tradeLine = "core")
class PurchaseJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent? {
        return Intent(context, MineSellOrderActivity::class.java).apply {
            // SellClueJumper opens the same activity with "selling", so this value alone
            // distinguishes the two routes.
            putExtra("type", PURCHASE)
        }
    }

    companion object {
        const val PURCHASE = "purchase"
    }
}
