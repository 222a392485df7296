/*
 * Opens the quotation URL taken from offerPriceUrl once the content-card permission check grants
 * access. The parent's onGranted runs first, then the URL is routed through the holder's fragment.
 */
package com.ralsavex.zennolio.business.search.viewholder

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class QuotationUrlGrantCallback(
    private val url: String,
    private val holder: CompositePeersViewHolder
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString(url).navigate(holder.mFragment)
    }
}
