/*
 * Feeds a RecyclerView with native invoke log records. setData swaps in the whole list and redraws
 * it. Each row is inflated into an InvokeLogViewHolder that receives the adapter itself, so a
 * click can read the records and the container id.
 */
package com.ralsavex.module.webview.debugger.plugin.invokelog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.webview.module.debugger.core.R

@NBSInstrumented
class InvokeLogAdapter(val webContainerLayoutId: String) :
    RecyclerView.Adapter<InvokeLogViewHolder>() {

    /**
     * Null means no data, and getItemCount then reports 0 rows. Outside code can replace the list
     * only through setData.
     */
    var records: MutableList<JSInvokeLogMonitor.NativeInvokeLog>? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setData(hitRecords: MutableList<JSInvokeLogMonitor.NativeInvokeLog>?) {
        this.records = hitRecords
        // The whole list is refreshed because the list object may be replaced entirely and no
        // per-item changes are tracked.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvokeLogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.web_debugger_adapter_invoke_log, parent, false
        )
        return InvokeLogViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: InvokeLogViewHolder, position: Int) {
        holder.bindData(position, records?.get(position))
    }

    override fun getItemCount(): Int {
        return records?.size ?: 0
    }

}
