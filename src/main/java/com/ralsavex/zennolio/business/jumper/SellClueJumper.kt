/*
 * Opens MineSellOrderActivity with "type" set to "selling", ignoring the route bus and never
 * returning null.
 */
package com.ralsavex.zennolio.business.jumper

import android.content.Context
import android.content.Intent
import app.router.RouteJumper
import com.ralsavex.zennolio.business.mine.MineSellOrderActivity
import com.ralsavex.zzrouter.annotation.Route
import com.ralsavex.zzrouter.vo.RouteBus

@Route(action = "jump", pageType = "userSellClue", tradeLine = "core")
class SellClueJumper : RouteJumper {

    override fun jump(context: Context?, routeBus: RouteBus?): Intent? {
        return Intent(context, MineSellOrderActivity::class.java).apply {
            // PurchaseJumper sends "purchase" under the same key, so only this value tells the two
            // routes apart.
            putExtra("type", SELLING)
        }
    }

    companion object {
        const val SELLING = "selling"
    }
}
