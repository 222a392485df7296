/*
 * Lists native invoke log records in a RecyclerView, one row per record. setData replaces the
 * whole list and redraws every row. Each InvokeLogViewHolder reads records and
 * webContainerLayoutId back from this adapter when its row is clicked.
 */
package com.ralsavex.module.rn.debugger.plugin.invokelog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.module.rn.debugger.R
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor

/**
 * Description: 接口调用日志列表适配器
 */
class InvokeLogAdapter(val webContainerLayoutId: String) :
    RecyclerView.Adapter<InvokeLogViewHolder>() {

    /**
     * Writes go only through setData, so a list change is always followed by a notify.
     */
    var records: List<JSInvokeLogMonitor.NativeInvokeLog>? = null
        private set

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return records?.size ?: 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(hitRecords: List<JSInvokeLogMonitor.NativeInvokeLog>?) {
        this.records = hitRecords
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InvokeLogViewHolder, position: Int) {
        // The position is below the size because the count comes from the same list.
        holder.bindData(position, records?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvokeLogViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.rn_debugger_adapter_invoke_log, parent, false
            )
        return InvokeLogViewHolder(this, itemView)
    }
}
