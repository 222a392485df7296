/*
 * Permission callback for the publish button: once access is granted, it jumps to the
 * publish-goods route from the given fragment.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class PublishClickCallback(val fragment: CommodityListFragment) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/publishGoods/jump").jumpFromFragment(fragment)
    }
}
