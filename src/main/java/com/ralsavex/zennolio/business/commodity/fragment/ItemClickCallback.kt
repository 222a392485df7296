/*
 * Once the permission check passes for a tapped goods row, it marks the item read and redraws that
 * row. It then opens the item's detail address with the fragment's filter parameters added and
 * records the click.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.net.Uri

import com.google.gson.Gson
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import shared.sdk.hero.module.stat.LegoParamsHelper
import app.router2.RouteDispatcher

/**
 * 商品item点击
 */
class ItemClickCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: PeersGoodsFragment,
    private val position: Int
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        vo.isRead = true
        // The read flag is set before notifyItemChanged, so the rebound row already shows the item
        // as read.
        fragment.mPeersGoodsAdapter.notifyItemChanged(position)
        // If detailUrl is null, navigation and tracking are skipped, but the row has still been
        // marked read and redrawn.
        var uri: Uri? = vo.detailUrl?.let { Uri.parse(it) }
        uri?.let {
            val uriBuildUpon = it.buildUpon()
            val map = mutableMapOf<String, Any>()
            fragment.transParamFilter(map)

            uriBuildUpon.appendQueryParameter("screenparam", Gson().toJson(map))
                .appendQueryParameter("higerfrompagetype", "21")
                .appendQueryParameter(
                    "higerfromrubikid",
                    LegoParamsHelper.rubikId(fragment.pageType, fragment.higerfromrubikid)
                )
            RouteDispatcher.buildBusFromUri(uriBuildUpon.build()).navigate(fragment.context)
            fragment.trackItemClick(position, 2, "内容点击")
        }
    }
}
