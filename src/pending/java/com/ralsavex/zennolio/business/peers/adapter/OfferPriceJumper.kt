/*
 * Permission listener that, once granted, reports a price click through the adapter and then opens
 * the item's offer price URL with a fromchannel query parameter added.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.net.Uri
import android.widget.LinearLayout
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2 as UserPermissionGrantedVo
import app.router2.RouteDispatcher
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class OfferPriceJumper(
    private val adapter: PeersAdapter,
    private val vo: PeersDataVo,
    private val holder: BaseViewHolder,
    private val layout: LinearLayout
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo) {
        super.onGranted(grantedData)
        // The click is reported even when offerPriceUrl is null and no navigation follows.
        adapter.uploadLegoClickPrice(vo, holder.adapterPosition)
        vo.offerPriceUrl?.let {
            val uridr = Uri.parse(it)
            val builder = uridr.buildUpon()
            // appendQueryParameter adds the pair without removing an existing fromchannel, so a
            // URL that already carries one ends up with two.
            builder.appendQueryParameter("fromchannel", "15");
            RouteDispatcher.buildBusFromUri(
                builder.build()
            ).jumpFromContext(layout.context)
        }
    }
}
