/*
 * Handles taps on the promotional dialog's image: it records a click event and opens the dialog's
 * jump URL through the router when one is set. It then dismisses the dialog and returns result
 * 1000, the same code the close button sends.
 */
package app.promotional.dialog

import android.view.View

import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick

import app.router2.RouteDispatcher

class ImageClickListener(private val dialog: PromotionalDialog, private val view: View) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = this.dialog
        // view is the dialog root view given at construction. Its context starts the route, and it
        // is passed to the click instrumentation instead of the tapped v.
        val view = this.view
        NBSActionInstrumentation.onClickEventEnter(view)
        if (PatchProxy.proxy(
                arrayOf<Any?>(dialog, view, v),
                null,
                PromotionalDialog.changeQuickRedirect,
                true,
                17296,
                arrayOf<Class<*>?>(PromotionalDialog::class.java, View::class.java, View::class.java),
                Void.TYPE
            ).isSupported
        ) {
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        val vo = dialog.getVo()
        vo?.let { PromotionalDialog.track(it, 1, "") }
        // A null vo, or a null or empty jumpUrl, skips navigation, but the dialog still closes.
        if (!vo?.jumpUrl.isNullOrEmpty()) {
            RouteDispatcher.buildBusFromString(vo?.jumpUrl).start(view.context)
        }
        dialog.closeDialog()
        dialog.sendResult(1000)
        NBSActionInstrumentation.onClickEventExit()
    }
}
