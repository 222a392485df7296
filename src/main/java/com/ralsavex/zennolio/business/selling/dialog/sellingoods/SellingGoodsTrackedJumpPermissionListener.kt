/*
 * After the permission is granted, it passes the button's jump URL to the adapter's
 * handleApmTrackInfo, routes to that same URL with the adapter's context, and then runs the
 * adapter's dismiss callback, in that order. A denial gets only the base handling.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import com.ralsavex.zennolio.business.selling.vo.Button
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

/**
 * 权限通过后记录跳转链接，跳转按钮链接并关闭弹窗
 */
class SellingGoodsTrackedJumpPermissionListener(private val adapter: SellingGoodsAdapter, private val button: Button) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        adapter.handleApmTrackInfo(button.btnJumpUrl)
        RouteDispatcher.buildBusFromString(button.btnJumpUrl).navigate(adapter.mContext)
        adapter.dismissCallback.invoke()
    }
}
