/*
 * Dialog callback that ignores the user's choice: once the patch hook declines, onResult only
 * reads the result code and acts on nothing. The certificate details dialog in
 * WebViewClientDelegate uses it for its single button.
 */
package app.webview.bridge

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EmptyDialogCallback : DialogCallback<Any>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    open override fun onResult(popupInfo: PopupInfo) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(popupInfo),
                this,
                changeQuickRedirect,
                false,
                18302,
                arrayOf<Class<*>>(
                    PopupInfo::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val code = popupInfo.code
    }
}
