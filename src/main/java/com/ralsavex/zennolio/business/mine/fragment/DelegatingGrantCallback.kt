/*
 * Wraps an optional permission listener. On grant it runs the base DefaultPermissionResultListener
 * handling first and then forwards the same granted data to the delegate, if one was given. With a
 * null delegate it behaves like the base listener alone.
 */
package com.ralsavex.zennolio.business.mine.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DelegatingGrantCallback(
    private val delegate: DefaultPermissionResultListener?
) : DefaultPermissionResultListener() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf(grantedData), this, changeQuickRedirect, false, 7580,
                arrayOf(UserPermissionGrantedVo2::class.java), Void.TYPE).isSupported) return
        super.onGranted(grantedData)
        // Forwarding comes after super, so the base handling finishes before the delegate sees the
        // grant.
        delegate?.onGranted(grantedData)
    }
}
