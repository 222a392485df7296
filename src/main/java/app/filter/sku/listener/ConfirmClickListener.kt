/*
 * Click handler for the panel's confirm control: after recording the click it raises the shared
 * reset flag, then hands "confirm" to the panel.
 */
package app.filter.sku.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.FilterItemSkuFinenessPanel
import app.filter.anim.SkuFilterEvents

class ConfirmClickListener(val panel: FilterItemSkuFinenessPanel) : View.OnClickListener {
        override fun onClick(v: View?) {
            NBSActionInstrumentation.onClickEventEnter(v)
            // A redirect that handles the call skips tracking, the reset and the panel action, but
            // still closes the instrumentation bracket.
            if (PatchProxy.proxy(arrayOf<Any?>(panel, v), null, FilterItemSkuFinenessPanel.changeQuickRedirect, true, 13147, arrayOf<Class<*>>(FilterItemSkuFinenessPanel::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(v)
            // The reset flag is set before the panel handles confirm, so the event exists by the
            // time the panel's own confirm work runs.
            SkuFilterEvents.postReset()
            panel.onAction("confirm")
            NBSActionInstrumentation.onClickEventExit()
    }
}
