/*
 * Click handler for the SKU fineness panel's cancel control: it records the click for
 * auto-tracking and passes the action "cancel" to the panel, leaving the shared filter events
 * untouched.
 */
package app.filter.sku.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.skufineness.FilterItemSkuFinenessPanel

class CancelClickListener(val panel: FilterItemSkuFinenessPanel) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Enter and exit stay paired: exit runs on the early-return path as well as after the
            // action.
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(arrayOf<Any?>(panel, v), null, FilterItemSkuFinenessPanel.changeQuickRedirect, true, 13145, arrayOf<Class<*>>(FilterItemSkuFinenessPanel::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            AutoTrackClick.autoTrackOnClick(v)
            panel.onAction("cancel")
            NBSActionInstrumentation.onClickEventExit()
    }
}
