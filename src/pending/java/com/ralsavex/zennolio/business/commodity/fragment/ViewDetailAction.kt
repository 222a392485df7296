/*
 * Permission callback for opening a goods item's detail page from the search results. Once access
 * is granted, it marks the item as read and redraws its row. If the item has a detail URL, it then
 * adds the search context as query parameters, navigates there and records the click on the
 * fragment.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.net.Uri
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import lib.base.app.module.track.RubikIdHelper
import app.permission.callback.DefaultPermissionResultListener as PermissionCallback
import app.permission.model.UserPermissionGrantedVo2 as GrantedData
import lib.base.router.api.Router
import java.util.LinkedHashMap

class ViewDetailAction(private val vo: MineGoodsItemVo, private val fragment: PeersGoodsSearchResultFragment, private val position: Int) : PermissionCallback() {
    override fun onGranted(grantedData: GrantedData) {
        if (PatchProxy.proxy(arrayOf<Any?>(grantedData), this, changeQuickRedirect, false, 4316, arrayOf<Class<*>>(GrantedData::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onGranted(grantedData)
        // The item is marked read and its row refreshed even when detailUrl is null, so the row
        // still changes although nothing opens.
        vo.read = true
        fragment.mPeersGoodsAdapter.notifyItemChanged(position)
        // uri is null only when detailUrl is null, because Uri.parse returns a Uri for any string.
        val uri: Uri? = vo.detailUrl?.let { Uri.parse(it) }
        uri?.let {
            uri.buildUpon().apply {
                val params = LinkedHashMap<String, Any>()
                // The fragment fills in the currently selected filters
                fragment.transParamFilter(params)
                // The filters travel as one JSON string, for example {} when the fragment adds
                // nothing to the map.
                appendQueryParameter("screenparam", Gson().toJson(params))
                appendQueryParameter("higerfrompagetype", "25")
                appendQueryParameter("higerfromkeyword", fragment.mKeyWord)
                appendQueryParameter("higerfromsearchId", fragment.mSearchID)
                appendQueryParameter("higerfromrubikid", RubikIdHelper.resolveRubikId(fragment.pageType, fragment.higerfromrubikid))
            }.build().let { Router.build(it).navigate(fragment.context) }
            // The click is tracked only when a URL existed, and only after navigation has been
            // requested.
            fragment.trackItemClick(position, 2, "内容点击")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
