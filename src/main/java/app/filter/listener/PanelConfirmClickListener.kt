/*
 * Confirms the device panel's choices on click, inside an NBSActionInstrumentation enter/exit
 * pair. After tracking, a PatchProxy check on the panel instance decides whether the confirm steps
 * run at all.
 */
package app.filter.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemDevicePanel

/**
 * 点击后设置 includeLabelPath、隐藏面板并执行回调
 */
class PanelConfirmClickListener(
    private val panel: FilterItemDevicePanel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf(
                    panel, v
                ), null, FilterItemDevicePanel.changeQuickRedirect, true, 12842,
                arrayOf(
                    FilterItemDevicePanel::class.java, View::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            // Exit is called on this early return too, keeping enter and exit paired.
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // includeLabelPath is set before hide() and runConfirmCallback(), so both see it as true,
        // and the callback runs only after hide() returns. If the instance redirect handles the
        // call, none of the three steps happen.
        if (!PatchProxy.proxy(arrayOf<Any>(), panel, FilterItemDevicePanel.changeQuickRedirect, false, 12832, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            panel.includeLabelPath = true
            panel.hide()
            panel.runConfirmCallback()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
