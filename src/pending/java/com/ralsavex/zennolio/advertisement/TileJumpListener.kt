/*
 * Permission callback created by TileClickListener that routes to the tapped tile's jumpUrl from
 * the fragment when the permission is granted.
 */
package com.ralsavex.zennolio.advertisement

import androidx.fragment.app.Fragment
import app.base.module.permission.callback.PermissionCallback
import app.base.module.permission.data.GrantedData
import app.base.navigation.router.Router
import com.ralsavex.zennolio.common.vo.AdvertisementVo

class TileJumpListener(
    private val vo: AdvertisementVo,
    private val fragment: Fragment,
) : PermissionCallback() {

    override fun onGranted(grantedData: GrantedData) {
        super.onGranted(grantedData)
        // A null or empty jumpUrl means no navigation happens.
        vo.jumpUrl?.takeIf { it.isNotEmpty() }?.let {
            Router.build(it).navigate(fragment)
        }
    }
}
