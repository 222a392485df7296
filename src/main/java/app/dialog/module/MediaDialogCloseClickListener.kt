/*
 * Handles a click on the media dialog's close button. Unless the redirect hook reports the call as
 * handled, it records the click, closes the dialog and reports result 1000, not the 1004 sent by
 * the action button.
 */
package app.dialog.module

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.uilib.dialog.module.B2CNewMediaDialogV2

/** 关闭按钮点击 */
class MediaDialogCloseClickListener(
    val dialog: B2CNewMediaDialogV2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog,view), null, B2CNewMediaDialogV2.changeQuickRedirect,
                true, 29474,
                arrayOf<Class<*>>(B2CNewMediaDialogV2::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // Exit is called here as well, so the enter and exit instrumentation calls stay
            // paired.
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        dialog.closeDialog()
        dialog.sendResult(1000)
        NBSActionInstrumentation.onClickEventExit()
    }
}
