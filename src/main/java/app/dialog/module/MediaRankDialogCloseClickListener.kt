/*
 * Handles a click on the rank dialog's close button. Unless the redirect hook reports the call as
 * handled, it records the click, closes the dialog and sends result 1000, the same as the media
 * dialog's close listener.
 */
package app.dialog.module

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.uilib.dialog.module.B2CNewMediaRankDialog
import app.dialog3.DialogPresenter

/** 关闭按钮点击 */
class MediaRankDialogCloseClickListener(
    val dialog: B2CNewMediaRankDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog, view),
                null,
                B2CNewMediaRankDialog.changeQuickRedirect,
                true,
                29481,
                arrayOf<Class<*>>(B2CNewMediaRankDialog::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        // The upcast local shadows the property, so both of the following calls go through the
        // DialogPresenter type.
        val dialog: DialogPresenter<*> = dialog
        dialog.closeDialog()
        dialog.sendResult(1000)
        NBSActionInstrumentation.onClickEventExit()
    }
}
