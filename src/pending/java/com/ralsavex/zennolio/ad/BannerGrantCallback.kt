/*
 * Permission callback that, once the permission is granted, opens the advertisement's jump link
 * through UrlRouter from the fragment.
 */
package com.ralsavex.zennolio.ad

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import base.common.business.permission.callback.PermissionCallback
import base.common.business.permission.model.GrantedData
import base.common.router.api.UrlRouter

class BannerGrantCallback(
    private val vo: AdvertisementVo,
    private val fragment: Fragment
) :
    PermissionCallback() {
    override fun onGranted(grantedData: GrantedData) {
        super.onGranted(grantedData)
        val jumpUrl = vo.jumpUrl
        // A null or empty link ends the grant without navigation.
        if (jumpUrl.isNullOrEmpty()) return
        UrlRouter.build(jumpUrl).navigate(fragment)
    }
}
