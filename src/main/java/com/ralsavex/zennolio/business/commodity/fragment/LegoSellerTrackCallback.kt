package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import app.permission.callback.DefaultPermissionResultListener as PermissionGrantCallback
import app.permission.model.UserPermissionGrantedVo2 as GrantedData
import lib.base.common.user.LoginUtils
import lib.base.account.core.session.UserSession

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
            LoginUtils.handleUserClick(
                it,
                vo.userInfo?.uid == UserSession.getInstance().currentUid(),
                fragment.legoParams,
                "21",
                null
            )
        }
    }
}
