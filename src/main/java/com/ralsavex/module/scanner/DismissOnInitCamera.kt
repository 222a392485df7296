/*
 * Singleton CommonDialog callback that dismisses the dialog passed to it, unless the PatchProxy
 * check handles the call first.
 */
package com.ralsavex.module.scanner

import com.meituan.robust.PatchProxy

internal object DismissOnInitCamera : (CommonDialog) -> Unit {
    override fun invoke(result: CommonDialog) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 24610, arrayOf(CommonDialog::class.java), Void.TYPE).isSupported) return
        result.dismiss()
    }
    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

}
