/*
 * Supplies a new, empty StringBuilder on every call, unless a loaded Robust patch takes over the
 * call and returns its own builder.
 */
package com.ralsavex.zennolio.userpermission

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object LogStrBuilderInitializer : () -> StringBuilder {
    // Assigned by the Robust hot-patch runtime when a patch is loaded
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override fun invoke(): StringBuilder {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 17672, arrayOf(), StringBuilder::class.java)
        // When a patch handles this method, its result replaces the default builder.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as StringBuilder
        }
        return StringBuilder()
    }

}
