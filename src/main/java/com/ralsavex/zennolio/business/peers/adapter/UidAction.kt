/*
 * Permission listener that, once the permission is granted, opens a one-to-one chat with the uid
 * of the given peers item through ImSessionManager.
 */
package com.ralsavex.zennolio.business.peers.adapter

import app.ui.strings.ImSessionManager
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo

class UidAction(private val vo: PeersDataVo) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        ImSessionManager.openC2CChat(vo.uid);
    }
}
