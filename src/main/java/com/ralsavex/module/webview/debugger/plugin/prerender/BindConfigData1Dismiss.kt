/*
 * Provides a no-argument callback that closes a loading dialog and then asks the owning debugger
 * fragment to rebind its configuration data. invoke forwards to dismissAndRebind unless the patch
 * proxy claims the call, and dismissAndRebind can be claimed separately.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.widget.InternalCommonDialog
import kotlin.jvm.internal.Lambda

internal class BindConfigData1Dismiss(
    private val loadingDialog: InternalCommonDialog,
    private val fragment: WebPrerenderDebuggerFragment,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27177, arrayOf<Class<*>>(), Any::class.java).isSupported) {
            return
        } else {
            dismissAndRebind()
        }

    }

    fun dismissAndRebind() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27176, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        // The dialog is closed before bindConfigData runs, so the rebind starts with the loading
        // dialog already gone.
        loadingDialog.dismissAllowingStateLoss()
        fragment.bindConfigData()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
