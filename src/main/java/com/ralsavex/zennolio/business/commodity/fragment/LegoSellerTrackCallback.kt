/*
 * Once permission is granted, it opens the seller's user detail page with the fragment's lego
 * params, and tells the jump whether the seller is the signed-in user.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.util.CommonUtils

/**
 * 权限通过后按卖家uid处理（区分是否本人）
 */
class LegoSellerTrackCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: PeersGoodsFragment
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // If userInfo or uid is null, nothing happens. The uid is read once for the jump and again
        // for the current-user check.
        vo.userInfo?.uid?.let {
            CommonUtils.jumpToUserDetail(
                it,
                CommonUtils.isCurrentUser(vo.userInfo?.uid),
                fragment.legoParams,
                "21",
                null
            )
        }
    }
}
