/*
 * Turns the web debugging tools on or off as the hidden debugger entrance becomes visible or
 * hidden. Enabling sets the debug and container flags, enables the resource manager, registers the
 * resource and lifecycle listeners, and shows the entrance view. Disabling undoes each of these
 * steps and also clears the recorded offline and skeleton entries.
 */
package app.ui.ids

import app.module.web.resource.WebResourceManager
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.ralsavex.module.webview.container.helper.WebLifecycleMonitor
import com.ralsavex.module.webview.debugger.WebDebugger
import com.ralsavex.module.webview.debugger.plugin.WebResourceDebugger
import com.ralsavex.module.webview.debugger.widget.WebDebuggerEntranceView
import com.ralsavex.module.zzwebresource.common.monitor.WebResMonitor
import com.ralsavex.zzkit.entry.ZZKit

/**
 * debugger 的隐藏入口监听是否开启界面显示
 *
 */

class WebDebugSwitchListener : ZZKit.VisibleListener {

    override fun onVisibleChanged(visible: Boolean) {
        // Checking debugEnabled turns a repeated callback with the same visibility into a no-op,
        // so listeners are never added twice or removed when they are absent.
        if (visible && !WebDebugger.debugEnabled) {
            WebDebugger.debugEnabled = true
            WebContainer.initialized = true
            WebResourceManager.setEnabled(true)
            WebResMonitor.addWebResMonitorListener(WebResourceDebugger.webResMonitorListener)
            WebLifecycleMonitor.addCallback(WebResourceDebugger.lifecycleListener)
            JSInvokeLogMonitor.addWebLifeListener()
            WebDebuggerEntranceView.registerEntranceView()
        } else if (!visible && WebDebugger.debugEnabled) {
            WebDebugger.debugEnabled = false
            WebContainer.initialized = false
            WebResourceManager.setEnabled(false)
            WebResMonitor.removeWebResMonitorListener(WebResourceDebugger.webResMonitorListener)
            WebLifecycleMonitor.removeCallback(WebResourceDebugger.lifecycleListener)
            // The records are dropped on disable so that a later enable starts empty.
            WebResourceDebugger.offlineRecords.clear()
            WebResourceDebugger.skeletonRecords.clear()
            JSInvokeLogMonitor.removeWebLifeListener()
            WebDebuggerEntranceView.clearEntranceView()
        }
    }

}
