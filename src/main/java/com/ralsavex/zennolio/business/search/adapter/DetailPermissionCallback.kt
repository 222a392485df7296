/*
 * Once the permission is granted, it runs the default grant handling, then builds a route from the
 * stored url and navigates from the adapter's fragment.
 */
package com.ralsavex.zennolio.business.search.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class DetailPermissionCallback(
    private val url: String,
    private val adapter: QuotationAdapter
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString(url).navigate(adapter.mFragment)
    }
}
