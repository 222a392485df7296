/*
 * Once the permission is granted, it runs the default grant handling and then calls
 * ImSessionManager.openC2CChat with the uid it was built with.
 */
package com.ralsavex.zennolio.business.search.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.ui.strings.ImSessionManager

class ChatPermissionCallback(private val uid: String) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        ImSessionManager.openC2CChat(uid)
    }
}
