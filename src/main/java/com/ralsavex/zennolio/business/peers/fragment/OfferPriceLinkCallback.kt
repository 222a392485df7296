/*
 * Navigates to a feed item's offer-price link after a permission check is granted, tagging the
 * route with a source channel. If the link is null, nothing happens. Otherwise the URL is parsed,
 * the parameter is appended and the route is dispatched from the fragment.
 */
package com.ralsavex.zennolio.business.peers.fragment

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class OfferPriceLinkCallback(private val vo: PeersDataVo, private val fragment: PeersFragment) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf<Any>(grantedData), this, changeQuickRedirect, false, 8784, arrayOf<Class<*>?>(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onGranted(grantedData)
        val jumpUrl = vo.offerPriceUrl
        if (null != jumpUrl) {
            val uri = Uri.parse(jumpUrl)
            val builder = uri.buildUpon()
            // appendQueryParameter adds to the existing query rather than replacing it, so a link
            // that already carries fromchannel ends up with the key twice.
            builder.appendQueryParameter("fromchannel", "15")
            RouteDispatcher.buildBusFromUri(builder.build()).navigate(fragment)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
