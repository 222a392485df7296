/*
 * Permission listener that first lets the default listener handle a grant, then opens a C2C chat
 * with a hard-coded ID through ImSessionManager.
 */
package com.ralsavex.zennolio.business.im

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.ui.strings.ImSessionManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 权限授予后的回调
 *
 */
class ImPermissionGrantCallback : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf<Any>(grantedData), this, changeQuickRedirect, false, 5187, arrayOf(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onGranted(grantedData)
        // Runs after super.onGranted, so the default handling finishes before the chat opens.
        ImSessionManager.openC2CChat("100000000002")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
