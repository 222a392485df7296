/*
 * Permission listener for a peers list row: once the permission is granted, it routes to the row's
 * banner jump URL, starting from the row view's context.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class BannerJumper(private val vo: PeersDataVo?, private val holder: BaseViewHolder) :
    DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // The safe calls pass null to buildBusFromString when vo, its banner or its jumpUrl is
        // null.
        RouteDispatcher.buildBusFromString(
            vo?.banner?.jumpUrl
        ).jumpFromContext(holder.itemView.context)
    }
}
