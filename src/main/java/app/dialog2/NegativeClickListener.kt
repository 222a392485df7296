/*
 * Dialog negative-button listener that records the click with the autotrack SDK and then runs the
 * supplied action. The patch check passes null as the receiver and reads the redirect field of
 * MediaPickerCallbackAndUploadHandler, so a patch registered there can swallow the click before
 * tracking or the action happen.
 */
package app.dialog2

import android.content.DialogInterface
import com.meituan.robust.PatchProxy
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.media.store.web_ability.MediaPickerCallbackAndUploadHandler

class NegativeClickListener(
    @JvmField val negativeButtonAction: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val result = PatchProxy.proxy(
            arrayOf(
                negativeButtonAction,
                dialog,
                which
            ),
            null,
            MediaPickerCallbackAndUploadHandler.changeQuickRedirect,
            true,
            22153,
            arrayOf(
                Function0::class.java,
                DialogInterface::class.java,
                Int::class.javaPrimitiveType
            ),
            Void.TYPE
        )
        if (result.isSupported) return
        // Tracking runs before the action, so the click is recorded even if the action throws.
        AutoTrackClick.autoTrackDialogOnClick(dialog, which)
        negativeButtonAction()
    }
}
