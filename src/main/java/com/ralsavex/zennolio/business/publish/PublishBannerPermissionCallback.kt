/*
 * When the banner's permission check succeeds, it navigates from the fragment to the banner's jump
 * URL.
 */
package com.ralsavex.zennolio.business.publish

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher

/**
 * 入口Banner权限回调
 */
class PublishBannerPermissionCallback(
    private val fragment: PublishFragment,
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // bannerData is read when permission is granted, not when the callback is built, so the
        // fragment's current banner is used even if it is null.
        RouteDispatcher.buildBusFromString(fragment.bannerData?.bannerImgJumpUrl)
            .jumpFromFragment(fragment)
    }
}
