/*
 * Debugger panel that lists the native invoke logs of one web container. onCreateView builds the
 * list, loads it once, then registers with JSInvokeLogMonitor. Each change notice re-reads the
 * logs for this container's uniqueId and pushes them to the adapter, and onDestroyView
 * unregisters.
 */
package com.ralsavex.module.webview.debugger.plugin.invokelog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.ralsavex.module.webview.debugger.plugin.IWebDebuggerFragment
import com.webview.module.debugger.core.R
import debugger.plugin.invokelog.InvokeLogPlugin

@NBSInstrumented
class WebInvokeLogDebuggerFragment(plugin: InvokeLogPlugin) : IWebDebuggerFragment(plugin),
        JSInvokeLogMonitor.InvokeLogListener {
    private lateinit var rootView: View
    private lateinit var invokeLogsRV: RecyclerView
    /**
     * Built at construction with the container's uniqueId, which the adapter passes to the detail
     * page on tap.
     */
    private val invokeLogAdapter = InvokeLogAdapter(plugin.container.uniqueId)

    @SuppressLint("SetTextI18n")
    private fun refreshInvokeLogs() {
        val list = JSInvokeLogMonitor.getNativeLogs(plugin.container.uniqueId)
        // The label ends with the record count in full-width parentheses, and a null list counts
        // as 0.
        rootView.findViewById<TextView>(R.id.request_record_label).text =
                StringBuilder("接口调用记录（").append(list?.size ?: 0).append('）')
                        .toString()
        invokeLogAdapter.setData(list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.web_debugger_fragment_net_proxy, container, false)
        // rootView must be set before refreshInvokeLogs, which reads it; reading the lateinit
        // field earlier would throw.
        rootView = view
        invokeLogsRV = rootView.findViewById(R.id.request_record_list)
        invokeLogsRV.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        invokeLogsRV.adapter = invokeLogAdapter
        refreshInvokeLogs()
        JSInvokeLogMonitor.addCallback(this)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        JSInvokeLogMonitor.removeCallback(this)
    }

    /**
     * Refreshes on a change for any container id, while the reload itself stays filtered to this
     * fragment's container.
     */
    override fun onInvokeLogChange(webContainerId: String) {
        refreshInvokeLogs()
    }
}
