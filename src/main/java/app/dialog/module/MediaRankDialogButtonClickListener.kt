/*
 * Handles a click on the rank dialog's action button. After the redirect hook check, it records
 * the click, closes the dialog, sends result 1004 and routes to the button's jump URL. Unlike the
 * media dialog listener, routing starts from the context of the dialog's jumpView.
 */
package app.dialog.module

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.uilib.dialog.module.B2CNewMediaRankDialog
import app.dialog3.DialogPresenter
import app.router2.RouteDispatcher

/** 按钮点击 */
class MediaRankDialogButtonClickListener(
    val dialog: B2CNewMediaRankDialog,
    val dialogParams: B2CNewMediaRankDialog.DialogParams
) : View.OnClickListener {
    override fun onClick(view: View?) {
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog, dialogParams, view),
                null,
                B2CNewMediaRankDialog.changeQuickRedirect,
                true,
                29482,
                arrayOf<Class<*>>(
                    B2CNewMediaRankDialog::class.java,
                    B2CNewMediaRankDialog.DialogParams::class.java,
                    View::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(view)
        // This local shadows the property, so closeDialog and sendResult are called through the
        // DialogPresenter type. The property is still reached below as this.dialog.
        val dialog: DialogPresenter<*> = dialog
        dialog.closeDialog()
        dialog.sendResult(1004)
        val buttonInfo = dialogParams.buttonInfo
        val buildBustFromString = RouteDispatcher.buildBusFromString(buttonInfo?.jumpUrl)
        // If jumpView is null, the context passed to the router is null.
        buildBustFromString.jumpFromContext(this.dialog.jumpView?.context)
        NBSActionInstrumentation.onClickEventExit()
    }
}
