/*
 * Permission-result listener that opens the advertisement's jumpUrl as a route from the given
 * HomePageFragment once the requested permission is granted. The base listener's onGranted runs
 * first, and nothing is routed when the URL is null or empty.
 */
package com.ralsavex.zennolio.business.findpeer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

class JumpUrlGrantedCallback(private val advertisement: AdvertisementVo, private val fragment: HomePageFragment) : DefaultPermissionResultListener() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf<Any>(grantedData), this, changeQuickRedirect, false, 4676, arrayOf(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onGranted(grantedData)
        // The URL is read when the grant arrives, not at construction, so it is whatever value the
        // advertisement object holds at that moment.
        val jumpUrl = advertisement.jumpUrl
        if (jumpUrl.isNullOrEmpty()) {
            return
        }
        RouteDispatcher.buildBusFromString(jumpUrl).jumpFromFragment(fragment)
    }

}
