/*
 * Once permission is granted, opens the user page of the item's publisher, carrying search context
 * taken from the fragment.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.util.CommonUtils

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.config.callback.LoginInfoService

/**
 * 权限校验通过后，跳转到发布者的用户主页
 */
class ViewUserProfileCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: CommoditySearchResultFragment,
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // 获取用户id
        vo.userInfo?.uid?.let {
            // Nothing happens when the user info or its uid is null. isMe is true when the
            // publisher's uid equals the logged-in user's uid, and fromPage is fixed at 25, the
            // same value the detail callback sends.
            CommonUtils.jumpToUserDetail(
                uid = it,
                isMe = vo.userInfo.uid == LoginInfoService.getInstance().uid,
                legoParams = fragment.legoParams,
                fromPage = "25",
                searchId = fragment.mSearchID,
            )
        }


    }


}
