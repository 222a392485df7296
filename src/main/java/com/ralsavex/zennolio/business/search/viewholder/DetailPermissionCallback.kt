/*
 * Opens the quotation detail route once the permission check grants access, starting it from the
 * fragment held by the view holder.
 */
package com.ralsavex.zennolio.business.search.viewholder

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class DetailPermissionCallback(
    private val url: String,
    private val holder: CompositeQuotationViewHolder,
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // super runs first, so the default listener's own handling still happens before
        // navigation.
        super.onGranted(grantedData)
        val intent = RouteDispatcher.buildBusFromString(url)
        intent.jumpFromFragment(holder.mFragment)
    }
}
