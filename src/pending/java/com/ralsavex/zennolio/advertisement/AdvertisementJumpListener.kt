/*
 * Permission callback that opens the advertisement's jumpUrl through Router from the given
 * fragment once the request is granted.
 */
package com.ralsavex.zennolio.advertisement

import androidx.fragment.app.Fragment
import app.base.module.permission.callback.PermissionCallback
import app.base.module.permission.data.GrantedData
import app.base.navigation.router.Router
import com.ralsavex.zennolio.common.vo.AdvertisementVo

class AdvertisementJumpListener(
    private val vo: AdvertisementVo,
    private val fragment: Fragment,
) : PermissionCallback() {

    override fun onGranted(grantedData: GrantedData) {
        super.onGranted(grantedData)
        // A null or empty jumpUrl ends the grant without any navigation.
        vo.jumpUrl?.takeIf { it.isNotEmpty() }?.let {
            Router.build(it).navigate(fragment)
        }
    }
}
