package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import app.permission.callback.DefaultPermissionResultListener as PermissionGrantCallback
import app.permission.model.UserPermissionGrantedVo2 as GrantedData
import com.ralsavex.zennolio.util.CommonUtils as LoginUtils

/**
 * 权限通过后按卖家uid处理（区分是否本人）
 */
class LegoSellerTrackCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: PeersGoodsFragment
) : PermissionGrantCallback() {

    override fun onGranted(grantedData: GrantedData) {
        super.onGranted(grantedData)
        // With no seller uid, the click does nothing. The boolean tells the handler whether the
        // seller is the logged-in user, comparing against the current session uid.
        vo.userInfo?.uid?.let {
            LoginUtils.jumpToUserDetail(
                it,
                LoginUtils.isCurrentUser(vo.userInfo?.uid),
                fragment.legoParams,
                "21",
                null
            )
        }
    }
}
