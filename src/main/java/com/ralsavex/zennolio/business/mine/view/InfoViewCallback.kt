package com.ralsavex.zennolio.business.mine.view

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2

/**
 * 靠谱认证入口的权限结果：有权限时把靠谱按钮的点击交给个人信息头部的 [MinePersonalInfoView.Callback]
 * （等待认证时发起认证，否则取消靠谱/不靠谱）；无权限时按默认处理
 */
class InfoViewCallback(private val infoView: MinePersonalInfoView) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        infoView.callback?.onReliableBtnClicked()
    }
}
