/*
 * Closes the device panel on click, inside an NBSActionInstrumentation enter/exit pair. It makes
 * two PatchProxy checks: a static one that can take over the whole click, and one against the
 * panel instance that can take over only the hide step.
 */
package app.filter.listener

import android.view.View
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.common.uilib.filter.panel.FilterItemDevicePanel

/**
 * 点击后隐藏面板
 */
class PanelClickListener(
    private val panel: FilterItemDevicePanel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (PatchProxy.proxy(
                arrayOf(
                    panel, v
                ), null, FilterItemDevicePanel.changeQuickRedirect, true, 12844,
                arrayOf(
                    FilterItemDevicePanel::class.java, View::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            // Leaving here still closes the enter made at the start.
            NBSActionInstrumentation.onClickEventExit()
            return
        }
        AutoTrackClick.autoTrackOnClick(v)
        // This check is made against panel itself rather than null. If this redirect handles it,
        // hide() is skipped, but the click has already been tracked and the exit call below still
        // runs.
        if (!PatchProxy.proxy(arrayOf<Any>(), panel, FilterItemDevicePanel.changeQuickRedirect, false, 12838, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            panel.hide()
        }
        NBSActionInstrumentation.onClickEventExit()
    }
}
