/*
 * Permission result listener for one tapped goods card: once the permission is granted, it reports
 * the click through the adapter and then opens the card's detail URL from the card view's context.
 */
package com.ralsavex.zennolio.business.peers.adapter

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import app.permission.model.UserPermissionGrantedVo2
import app.permission.callback.DefaultPermissionResultListener
import app.router2.RouteDispatcher

class CommodityPermissionCallback(
    private val adapter: FindPeersItemGoodsAdapter,
    private val vo: MineGoodsItemVo,
    private val position: Int,
    private val holder: FindPeersItemGoodsAdapter.VH
) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        // The base handling runs before any tracking or navigation.
        super.onGranted(grantedData)

        adapter.emitLegoPageClick(
            vo.commodityId.toString(),
            vo.userInfo?.uid,
            position
        )

        // FindPeersItemGoodsAdapter only starts the check when detailUrl is non-empty, so a URL is
        // present here.
        RouteDispatcher.buildBusFromString(vo.detailUrl).navigate(holder.itemView.context)
    }
}
