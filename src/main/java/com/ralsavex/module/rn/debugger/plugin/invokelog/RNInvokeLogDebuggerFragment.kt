/*
 * Shows the native invoke logs recorded for this plugin's RN container as a vertical list, under a
 * header label that carries the log count. onCreateView builds the view and fills it once. It then
 * registers the fragment as a JSInvokeLogMonitor listener, so every log change reloads the whole
 * list. onDestroyView unregisters that listener.
 */
package com.ralsavex.module.rn.debugger.plugin.invokelog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import debugger.plugin.invokelog2.InvokeLogPlugin
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.debugger.databinding.RnDebuggerFragmentNetProxyBinding
import com.ralsavex.module.rn.debugger.plugin.IWebDebuggerFragment
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor

@NBSInstrumented
class RNInvokeLogDebuggerFragment(
    plugin: InvokeLogPlugin
) : IWebDebuggerFragment(plugin), JSInvokeLogMonitor.InvokeLogListener {
    /**
     * The container's unique id is read once here for the adapter, and refreshInvokeLogs queries
     * the monitor with the same id.
     */
    private val invokeLogAdapter = InvokeLogAdapter(plugin.rnContainer.requestUniqueId())
    private var viewBinding: RnDebuggerFragmentNetProxyBinding? = null
    private var invokeLogsRV: RecyclerView? = null

    @SuppressLint("SetTextI18n")
    private fun refreshInvokeLogs() {
        val invokeLogs = JSInvokeLogMonitor.getNativeLogs(plugin.rnContainer.requestUniqueId())
        // A null log list shows a count of 0 in the label and is handed to the adapter unchanged.
        viewBinding?.requestRecordLabel?.text = "接口调用记录(${invokeLogs?.size ?: 0})"
        invokeLogAdapter.setData(invokeLogs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = RnDebuggerFragmentNetProxyBinding.inflate(inflater, container, false)
        invokeLogsRV = viewBinding?.requestRecordList
        invokeLogsRV?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        invokeLogsRV?.adapter = invokeLogAdapter

        // The list is filled before the listener is registered, so it is current even if no change
        // event ever arrives.
        refreshInvokeLogs()
        JSInvokeLogMonitor.addCallback(this)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops change events from refreshing a destroyed view hierarchy.
        JSInvokeLogMonitor.removeCallback(this)
    }

    /**
     * The webContainerId argument is ignored, so any change event reloads this container's logs.
     */
    override fun onInvokeLogChange(webContainerId: String) {
        refreshInvokeLogs()
    }
}
