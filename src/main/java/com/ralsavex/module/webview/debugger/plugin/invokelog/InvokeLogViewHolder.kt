/*
 * Shows one invoke log row and opens its detail page on tap. bindData fills in the index, method
 * and start time. The click listener looks the record up again through the adapter when tapped, so
 * it uses the current list rather than the record that was bound.
 */
package com.ralsavex.module.webview.debugger.plugin.invokelog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.webview.module.debugger.core.R
import i.d0.i.f0.c.debug.LogTimeFormat

@NBSInstrumented
class InvokeLogViewHolder(adapter: InvokeLogAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val indexView: TextView = itemView.findViewById(R.id.index)
    private val methodView: TextView = itemView.findViewById(R.id.method)
    private val stateView: TextView = itemView.findViewById(R.id.state)
    private val errorView: TextView = itemView.findViewById(R.id.error)

    init {
        itemView.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // getOrNull covers a position that is no longer in the list, such as adapterPosition
            // -1 while the row is being removed; the tap then does nothing.
            val log = adapter.records?.getOrNull(adapterPosition)
            log?.let {
                WebInvokeLogDetailPage.startForResult(itemView.context, adapter.webContainerLayoutId, log.startNanos)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(position: Int, log: JSInvokeLogMonitor.NativeInvokeLog?) {
        if (log != null) {
            // The index is shown one-based, so position 0 displays as "#1".
            indexView.text = StringBuilder().append('#').append(position + 1).toString()
            methodView.text = log.method
            stateView.text = LogTimeFormat.formatter.format(log.startMillis)
            // Visibility is set in both branches because holders are reused. A null log updates
            // nothing and leaves the previous row's text in place.
            if (!log.callbackId.isNullOrEmpty()) {
                errorView.visibility = View.VISIBLE
            } else {
                errorView.visibility = View.GONE
            }
        }
    }
}
