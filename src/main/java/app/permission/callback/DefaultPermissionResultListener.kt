/*
 * Provides an open, do-nothing PermissionResultListener so callers can subclass it and override
 * only the outcome they care about.
 */
package app.permission.callback

import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Neither method has any effect beyond its PatchProxy gate. An instance used unchanged therefore
 * silently ignores both results.
 */
open class DefaultPermissionResultListener : PermissionResultListener {
    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        if (PatchProxy.proxy(arrayOf<Any?>(deniedData),
                this, changeQuickRedirect, false, 17781,
                arrayOf<Class<*>>(
                    UserPermissionDeniedVo2::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    /**
     * Like onDenied, this returns after the gate with no further work, whatever grantedData holds.
     */
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        if (PatchProxy.proxy(arrayOf<Any?>(grantedData),
                this, changeQuickRedirect, false, 17780,
                arrayOf<Class<*>>(
                    UserPermissionGrantedVo2::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
