/*
 * Singleton CommonDialog callback that dismisses whatever dialog it is given. CaptureCallback uses
 * it for the no-QR-code dialog.
 */
package com.ralsavex.module.scanner

import com.meituan.robust.PatchProxy

internal object DismissOnDecodeImage : (CommonDialog) -> Unit {
    override fun invoke(result: CommonDialog) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 24608, arrayOf(CommonDialog::class.java), Void.TYPE).isSupported) return
        result.dismiss()
    }

    var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
}
