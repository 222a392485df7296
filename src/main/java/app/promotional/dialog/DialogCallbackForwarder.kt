/*
 * Wraps a DialogCallback of nullable Boolean and hands each PopupInfo result unchanged to the
 * wrapped callback, unless the redirect hook on changeQuickRedirect claims the call first.
 */
package app.promotional.dialog

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.dialog3.DialogCallback
import app.dialog.model2.PopupInfo

/**
 * 复写onResult，将结果转发给 delegate
 */
class DialogCallbackForwarder(private val delegate: DialogCallback<Boolean?>) :
    DialogCallback<Boolean?>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Only onResult is overridden, so any other DialogCallback behaviour comes from the base
     * class, not from the delegate.
     */
    override fun onResult(dialogCallBackEntity: PopupInfo) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialogCallBackEntity),
                this,
                changeQuickRedirect,
                false,
                17303,
                arrayOf<Class<*>?>(PopupInfo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        delegate.onResult(dialogCallBackEntity)
    }
}
