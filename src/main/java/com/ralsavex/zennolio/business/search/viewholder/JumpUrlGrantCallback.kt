/*
 * Permission listener that navigates to a prebuilt route string once the permission check
 * succeeds.
 */
package com.ralsavex.zennolio.business.search.viewholder

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

/**
 * 跳转详情回调
 *
 * @property url 跳转路由
 * @property holder 所属 ViewHolder
 */
class JumpUrlGrantCallback(
    private val url: String,
    private val holder: CompositeNewPeersViewHolder
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // Navigation starts from the holder's fragment, so the route opens from within that
        // fragment.
        RouteDispatcher.buildBusFromString(url).navigate(holder.mFragment)
    }
}
