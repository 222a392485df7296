/*
 * Permission listener that, once granted, opens a one-to-one chat with the poster of a peers item.
 */
package com.ralsavex.zennolio.business.search.viewholder

import app.ui.strings.ImSessionManager
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

/**
 * Im 聊天页跳转
 *
 * @property data 数据源
 */
class ImPageGrantCallback(
    private val data: PeersDataVo?
) : DefaultPermissionResultListener() {


    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // Nothing opens when the data or its uid is null.
        data?.uid?.let {
            ImSessionManager.openC2CChat(it)
        }
    }
}
