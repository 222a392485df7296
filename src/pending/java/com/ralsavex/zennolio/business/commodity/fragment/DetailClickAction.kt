/*
 * Permission callback that, once access is granted, marks a commodity item read, redraws its row
 * and routes to its detail URL with screening and source parameters appended. The fragment
 * supplies the adapter, the filter values and the click tracking, and position must be the item's
 * adapter index.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.net.Uri
import androidx.core.net.toUri
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import app.util2.ExposureTracker
import com.google.gson.Gson
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

class DetailClickAction(private val vo: MineGoodsItemVo, private val fragment: CommodityFragment, private val position: Int) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // The read flag and row refresh happen even when detailUrl is null, while navigation and
        // click tracking then run only if a Uri is produced.
        vo.read = true
        fragment.mAdapter.notifyItemChanged(position)
        (vo.detailUrl?.toUri())?.let { uri ->
            val tempUri = uri.buildUpon() //build a temp just for appending params
            // LinkedHashMap keeps the entries that transParamFilter adds in insertion order inside
            // the screenparam JSON.
            val map = LinkedHashMap<String, Any?>()
            fragment.transParamFilter(map)
            tempUri.appendQueryParameter("screenparam", Gson().toJson(map))
            tempUri.appendQueryParameter("higerfrompagetype", "21")
            tempUri.appendQueryParameter("higerfromrubikid", ExposureTracker.getCommodityTabName(fragment.pageType, fragment.higerfromrubikid))
            RouteDispatcher.buildBusFromUri(tempUri.build()).start(fragment.getContext())
            fragment.trackItemClick(position, 2, "内容点击")
        }
    }
}
