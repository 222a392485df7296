/*
 * Permission result listener that runs the default granted handling and then routes to the stored
 * jump URL with the stored context.
 */
package com.ralsavex.zennolio.promotional.view

import android.content.Context
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.router2.RouteDispatcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GrantedJumpCallback(private val jumpUrl: String, private val context: Context) : DefaultPermissionResultListener() {

    companion object {

        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect? = null
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf(grantedData), this, changeQuickRedirect, false, 17312, arrayOf(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) {
            return
        }
        // The base handling runs before navigation. Only onGranted triggers the jump.
        super.onGranted(grantedData)
        RouteDispatcher.buildBusFromString(jumpUrl).navigate(context)
    }

}
