/*
 * Switches the React Native debugger with ZZKit visibility: becoming visible sets the debug flag,
 * adds the web lifecycle listener and starts the entrance view, and becoming hidden reverses each
 * step.
 */
package app.res.color2

import com.ralsavex.module.rn.debugger.RNDebugger
import com.ralsavex.module.rn.debugger.widget.RNDebuggerEntranceView
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.ralsavex.zzkit.entry.ZZKit

internal class DebuggerSwitchListener : ZZKit.VisibleListener {
    override fun onVisibleChanged(visible: Boolean) {
        if (visible) {
            // The flag check turns repeated calls with the same visibility into no-ops, so
            // listeners are never added or removed twice.
            if (!RNDebugger.debugEnabled) {
                RNDebugger.debugEnabled = true
                // 在调试器可见后start
                JSInvokeLogMonitor.addWebLifeListener()
                RNDebuggerEntranceView.start()
            }
        } else {
            if (RNDebugger.debugEnabled) {
                RNDebugger.debugEnabled = false
                // 在调试器不可见后stop
                JSInvokeLogMonitor.removeWebLifeListener()
                RNDebuggerEntranceView.stop()
            }
        }
    }
}
