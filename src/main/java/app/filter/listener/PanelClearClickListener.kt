/*
 * Click handler for the device panel's clear action. It is bracketed by NBSActionInstrumentation
 * enter and exit calls, and a static PatchProxy check may take over the whole click.
 */
package app.filter.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemDevicePanel

/**
 * 点击后以 -1 调用 onLevelClick
 */
class PanelClearClickListener(
    private val panel: FilterItemDevicePanel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf(
                    panel, v
                ), null, FilterItemDevicePanel.changeQuickRedirect, true, 12843,
                arrayOf(
                    FilterItemDevicePanel::class.java, View::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            // The early return still calls onClickEventExit, so every onClickEventEnter is closed.
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        // Runs only on the normal path, so a click handled by the proxy is neither tracked nor
        // passed to the panel.
        AutoTrackClick.autoTrackOnClick(v)
        panel.onLevelClick(-1)
        NBSActionInstrumentation.onClickEventExit()
    }
}
