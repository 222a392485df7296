/*
 * Permission callback that, once access is granted, opens the detail page of the user attached to
 * a commodity item, passing the fragment's legoParams.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.config.callback.LoginInfoService
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.util.CommonUtils

class UserTrackAction(private val vo: MineGoodsItemVo, private val fragment: CommodityFragment) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // Nothing happens when the item has no userInfo or its uid is null.
        vo.userInfo?.uid?.let { uid ->
            val isSelf = vo.userInfo?.uid == LoginInfoService.getInstance().uid
            CommonUtils.jumpToUserDetail(
                userId = uid,
                isSelf = isSelf,
                legoParams = fragment.legoParams,
                page_type = "21"
            )
        }
    }
}
