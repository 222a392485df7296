/*
 * Permission callback for a commodity card: once access is granted, it routes to the item's
 * detailUrl using the fragment's context.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

class DetailClickCallback(
    val item: MineGoodsItemVo,
    val fragment: CommodityListFragment
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString(item.detailUrl).navigate(fragment.context)
    }
}
