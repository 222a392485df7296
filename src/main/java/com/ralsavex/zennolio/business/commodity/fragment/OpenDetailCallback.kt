/*
 * Runs after permission is granted: it marks the search result item read, refreshes its row, then
 * opens its detail URL with added query parameters that describe where the click came from. The
 * fragment's current filters are serialised to JSON and sent along. The click is tracked only when
 * navigation actually happens.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.net.Uri

import com.google.gson.Gson
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.util2.ExposureTracker
import app.router2.RouteDispatcher

/**
 * 权限校验通过后，标记已读并打开商品详情页
 */
class OpenDetailCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: CommoditySearchResultFragment,
    private val position: Int,
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // The item is marked read and its row refreshed even when there is no detail URL.
        vo.isRead = true
        fragment.mAdapter.notifyItemChanged(position)
        val deatailUrl = vo.detailUrl
        var uri: Uri? = if (deatailUrl != null) {
            Uri.parse(deatailUrl)
        } else {
            null
        }

        // When the detail URL is null, the method stops here, with no navigation and no click
        // tracking.
        if (uri != null) {
            val builder = uri.buildUpon()
            var map = linkedMapOf<String, Any>()
            // The fragment fills the map with its current filter parameters. Because the map is
            // linked, the JSON keeps them in insertion order.
            fragment.transParamFilter(map)
            val json = Gson().toJson(map)

            builder.appendQueryParameter("screenparam", json)
            builder.appendQueryParameter("higerfrompagetype", "25")
            builder.appendQueryParameter("higerfromkeyword", fragment.mKeyword)
            builder.appendQueryParameter("higerfromsearchId", fragment.mSearchID)
            builder.appendQueryParameter(
                "higerfromrubikid",
                ExposureTracker.getCommodityTabName(fragment.pageType, fragment.higerfromrubikid)
            )
            uri = builder.build()

            RouteDispatcher.buildBusFromUri(uri).start(fragment.context)
            fragment.trackItemClick(position, 2, "内容点击")
        }
    }

}
