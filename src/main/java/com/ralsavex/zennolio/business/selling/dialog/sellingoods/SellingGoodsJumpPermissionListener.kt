/*
 * Once the permission is granted, it routes to the button's jump URL with the adapter's context
 * and then runs the adapter's dismiss callback. A denial gets only the base listener's handling.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import com.ralsavex.zennolio.business.selling.vo.Button
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

/**
 * 权限通过后跳转按钮链接并关闭弹窗
 */
class SellingGoodsJumpPermissionListener(private val button: Button, private val adapter: SellingGoodsAdapter) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString(button.btnJumpUrl).navigate(adapter.mContext)
        adapter.dismissCallback.invoke()
    }
}
