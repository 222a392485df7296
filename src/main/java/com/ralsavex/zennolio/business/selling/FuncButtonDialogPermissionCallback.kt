/*
 * Handles a permission result for a function button's dialog action. A denial refreshes the
 * fragment; a grant dispatches on the scene code's ordinal to navigate to the config's jump URL,
 * cancel the clue dialog, show the selling goods dialog or show the price dialog. Unlisted
 * ordinals do nothing, and a null config passes null onward.
 */
package com.ralsavex.zennolio.business.selling

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.selling.vo.FuncButtonConfig
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class FuncButtonDialogPermissionCallback(
    private val sceneCode: UserPermissionSceneCode,
    private val fragment: SellingDetailFragment,
    private val config: FuncButtonConfig?
) : DefaultPermissionResultListener() {
    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        fragment.refresh()
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // Branches on the ordinal of the scene code
        when (sceneCode.ordinal) {
            144,
            155,
            147,
            148 -> {
                // Only the SELL_DETAIL_RECORD_PLACE_ORDER scene also passes the jump URL to
                // handleApmTrackInfo, before navigation.
                if (sceneCode == UserPermissionSceneCode.SELL_DETAIL_RECORD_PLACE_ORDER) {
                    fragment.handleApmTrackInfo(config?.jumpUrl)
                }
                fragment.toNextMapPage(config?.jumpUrl)
            }

            140 -> {
                fragment.cancelClueDialog(config)
            }

            141 -> {
                fragment.showSellingGoodsDialog()
            }

            // Ordinals 141 and 142 open the same dialog.
            142 -> {
                fragment.showSellingGoodsDialog()
            }

            152,
            153 -> {
                fragment.showPriceDialog()
            }

            else -> {
            }
        }
    }
}
