/*
 * Once the permission is granted, it runs the default grant handling, then calls
 * CommonUtils.jumpToUserDetailByUid with the uid it was built with.
 */
package com.ralsavex.zennolio.business.search.adapter

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.util.CommonUtils

class UserProfilePermissionCallback(private val uid: String) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        CommonUtils.jumpToUserDetailByUid(uid)
    }
}
