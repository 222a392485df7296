/*
 * Handles a click on the media dialog's action button. Unless the redirect hook reports the call
 * as handled, it records the click, closes the dialog, reports result 1004 and then routes to the
 * button's jump URL.
 */
package app.dialog.module

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.uilib.dialog.module.B2CNewMediaDialogV2
import app.router2.RouteDispatcher

/** 按钮点击 */
class MediaDialogButtonClickListener(
    val dialog: B2CNewMediaDialogV2,
    val dialogParams: B2CNewMediaDialogV2.DialogParams
) : View.OnClickListener {

    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog, dialogParams, view), null, B2CNewMediaDialogV2.changeQuickRedirect, true,
                29475, arrayOf<Class<*>>(
                    B2CNewMediaDialogV2::class.java,
                    B2CNewMediaDialogV2.DialogParams::class.java,
                    View::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            // Exit is also called on this early return, so every enter call has a matching exit
            // call.
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        dialog.closeDialog()
        dialog.sendResult(1004)
        // jumpUrl is null when the params carry no buttonInfo, and that null goes straight to the
        // router.
        val jumpUrl = dialogParams.buttonInfo?.jumpUrl
        val buildBus = RouteDispatcher.buildBusFromString(jumpUrl)
        buildBus.jumpInternal(null)
        NBSActionInstrumentation.onClickEventExit()
    }
}
