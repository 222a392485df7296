/*
 * Reacts to a permission result for a clue quote item. A denial refreshes the fragment, while a
 * grant picks an action by the scene code's enum position. Position 142 records an OPTION_5 click
 * and opens the selling goods dialog when the item's status is "200"; position 143 records an
 * OPTION_12 click and passes the item to handleToSellingHim. Any other position does nothing after
 * the base class runs.
 */
package com.ralsavex.zennolio.business.selling

import app.dialog.promotion.ZpmSortOptions
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class ClueQuotePermissionCallback(
    private val sceneCode: UserPermissionSceneCode,
    private val fragment: SellingDetailFragment,
    private val clueQuoteItem: SellingGoodsClueQuoteItemVO?
) : DefaultPermissionResultListener() {
    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        fragment.refresh()
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // Branches on the ordinal of the scene code
        when (sceneCode.ordinal) {
            142 -> {
                fragment.zpmClick(ZpmSortOptions.OPTION_5)
                // A null item yields null here, so only the click is recorded.
                if (clueQuoteItem?.status == "200") {
                    fragment.showSellingGoodsDialog()
                }
            }

            143 -> {
                fragment.zpmClick(ZpmSortOptions.OPTION_12)
                fragment.handleToSellingHim(clueQuoteItem)
            }

            else -> {}
        }

    }
}
