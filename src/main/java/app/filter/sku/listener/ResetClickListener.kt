/*
 * Click handler for the panel's reset control: it records the click, sets the shared reset flag,
 * then passes "reset" to the panel, with the same instrumentation pairing as the other panel
 * listeners.
 */
package app.filter.sku.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.FilterItemSkuFinenessPanel
import app.filter.anim.SkuFilterEvents

class ResetClickListener(val panel: FilterItemSkuFinenessPanel) : View.OnClickListener {
        override fun onClick(v: View?) {
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(arrayOf<Any?>(panel, v), null, FilterItemSkuFinenessPanel.changeQuickRedirect, true, 13146, arrayOf<Class<*>>(FilterItemSkuFinenessPanel::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(v)
            // Reset and confirm both set the reset flag before the panel acts; cancel does not.
            SkuFilterEvents.postReset()
            panel.onAction("reset")
            NBSActionInstrumentation.onClickEventExit()
    }
}
