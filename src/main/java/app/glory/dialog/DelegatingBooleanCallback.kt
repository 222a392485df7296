/*
 * Wraps an optional DialogCallback<Boolean> and passes each onResultWithTag call straight to it.
 * With a null delegate the result is dropped, and a supported PatchProxy call skips the
 * forwarding.
 */
package app.glory.dialog

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 弹窗回调
 */
class DelegatingBooleanCallback(private val delegate: DialogCallback<Boolean>?) : DialogCallback<Boolean>() {
    override fun onResultWithTag(popupInfo: PopupInfo?, middleTag: String?) {
        if (PatchProxy.proxy(arrayOf(popupInfo, middleTag), this, changeQuickRedirect, false, 16397, arrayOf(PopupInfo::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        delegate?.onResultWithTag(popupInfo, middleTag)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
