/*
 * Handles taps on advertisement tiles. The tapped tile is looked up by position and its click is
 * tracked. Navigation to its jump link then waits for PermissionChecker to grant the given scene.
 */
package com.ralsavex.zennolio.ad

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import base.common.business.ad.AdTracker
import base.common.business.widget.listener.ItemClickCallback
import base.common.business.permission.PermissionChecker
import base.common.business.permission.callback.PermissionCallback
import base.common.business.permission.model.GrantedData
import base.common.router.api.UrlRouter

class TileClickListener(
    private val tiles: List<AdvertisementVo>,
    private val fragment: Fragment,
    private val sectionId: String,
    private val trackId: String?,
    private val sceneCode: UserPermissionSceneCode
) :
    ItemClickCallback {
    override fun onClick(position: Int) {
        // A position outside the list is ignored, so nothing is tracked or checked.
        val tile = tiles.getOrNull(position) ?: return
        // The click is tracked before the permission check, so it is recorded whatever the
        // permission outcome.
        AdTracker.trackTileClick(fragment, sectionId, tile, position, trackId)
        PermissionChecker.checkPermission(fragment, sceneCode, object : PermissionCallback() {
            override fun onGranted(grantedData: GrantedData) {
                super.onGranted(grantedData)
                val jumpUrl = tile.jumpUrl
                if (jumpUrl.isNullOrEmpty()) return
                UrlRouter.build(jumpUrl).navigate(fragment)
            }
        })
    }
}
