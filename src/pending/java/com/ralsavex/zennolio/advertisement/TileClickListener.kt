/*
 * Handles a tap on one of the two tiles by recording the click and then asking PermissionManager
 * for the scene's permission. TileJumpListener does the navigation when the permission is granted.
 */
package com.ralsavex.zennolio.advertisement

import androidx.fragment.app.Fragment
import app.base.module.ad.AdvertisementTracker
import app.base.module.permission.PermissionManager
import app.base.module.widget.tile.OnTileClickListener
import com.ralsavex.zennolio.common.vo.AdvertisementVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class TileClickListener(
    private val tiles: List<AdvertisementVo>,
    private val fragment: Fragment,
    private val tileSectionId: String,
    private val pageSource: String?,
    private val sceneCode: UserPermissionSceneCode,
) : OnTileClickListener {

    override fun onClick(position: Int) {
        val vo = tiles[position]
        // The click is reported before the request, so it is recorded whether or not the
        // permission is granted later.
        AdvertisementTracker.reportItemClick(fragment, tileSectionId, vo, position, pageSource)
        PermissionManager.request(fragment, sceneCode, TileJumpListener(vo, fragment))
    }
}
