/*
 * When permission is granted, opens the jump URL of the held data item through the route
 * dispatcher, using the view's context.
 */
package com.ralsavex.zennolio.business.mine.view

import com.ralsavex.zennolio.business.mine.vo.AddressRanklistVo
import app.callback.DataItem
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

/**
 * 授权通过后打开数据项的跳转链接
 */
class GrantJumpListener(private val dataItem: DataItem, private val view: MinePersonalInfoView) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // The base listener's grant handling runs before the navigation.
        super.onGranted(grantedData)
        // The cast requires dataItem to be an AddressRanklistVo; any other DataItem throws
        // ClassCastException here.
        RouteDispatcher.buildBusFromString((dataItem as AddressRanklistVo).jumpUrl)
            .navigate(view.context)
    }
}
