/*
 * Wraps a no-argument action so that invoking this callback runs invokeNext after two PatchProxy
 * checks; if either check finds a supported patch, the action is skipped.
 */
package com.ralsavex.module.webview.container.widget

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class PermissionCheckCallback(
    private val invokeNext: () -> Unit
) : () -> Unit {

    override fun invoke() {
        val patchChecker = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26754, arrayOf(), Any::class.java)
        if (patchChecker.isSupported) {
            return
        }
        runNext()
    }

    private fun runNext() {
        val patchChecker = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 26753, arrayOf(), Void.TYPE)
        if (patchChecker.isSupported) {
            return
        }
        // This is the only work done here, and invokeNext runs on the caller's thread.
        invokeNext()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
