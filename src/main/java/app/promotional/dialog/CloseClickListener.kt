/*
 * Handles taps on the promotional dialog's close button: it records a close event for the dialog's
 * data, dismisses the dialog and hands result 1000 back to the presenter.
 */
package app.promotional.dialog

import android.view.View

import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick

class CloseClickListener(private val dialog: PromotionalDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = this.dialog
        NBSActionInstrumentation.onClickEventEnter(v)
        // If the redirect hook on changeQuickRedirect claims this click, its handler replaces
        // everything below.
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog, v),
                null,
                PromotionalDialog.changeQuickRedirect,
                true,
                17297,
                arrayOf<Class<*>?>(PromotionalDialog::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            // Exit is still called on this early return, so every Enter has a matching Exit.
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        val vo = dialog.getVo()
        // Type 2 marks a close, while ImageClickListener uses 1 for the image tap.
        vo?.let { PromotionalDialog.track(it, 2, "") }
        dialog.closeDialog()
        dialog.sendResult(1000)
        NBSActionInstrumentation.onClickEventExit()
    }
}
