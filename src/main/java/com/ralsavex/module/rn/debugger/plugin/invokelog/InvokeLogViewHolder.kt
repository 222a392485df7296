/*
 * Fills one invoke log row with its number, method name, formatted start time and an error marker.
 * A click handler set up in init looks the row's record up again in the adapter and opens the
 * detail page for it, keyed by the container id and the record's startNanos.
 */
package com.ralsavex.module.rn.debugger.plugin.invokelog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.module.rn.debugger.R
import i.d0.i.f0.c.debug.LogTimeFormat
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor

/**
 * Description: 接口调用日志列表 ViewHolder
 *
 */
class InvokeLogViewHolder(adapter: InvokeLogAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val indexView = itemView.findViewById(R.id.index) as TextView
    private val methodView = itemView.findViewById(R.id.method) as TextView
    private val stateView = itemView.findViewById(R.id.state) as TextView
    private val errorView = itemView.findViewById(R.id.error) as TextView

    @SuppressLint("SetTextI18n")
    fun bindData(position: Int, log: JSInvokeLogMonitor.NativeInvokeLog?) {
        // A null entry leaves the row's views as they are.
        if (log == null) {
            return
        }
        // Rows are numbered from one, so position 0 shows "#1".
        indexView.text = '#'.toString() + "" + (position + 1)
        methodView.text = log.method
        // The state column shows startMillis as formatted by LogTimeFormat.
        stateView.text = LogTimeFormat.format(log.startMillis)
        // The marker shows only when callbackId has text; a null or empty callbackId hides it.
        if (!log.callbackId.isNullOrEmpty()) {
            errorView.visibility = View.VISIBLE
        } else {
            errorView.visibility = View.GONE
        }
    }

    init {
        itemView.setOnClickListener {
            // getOrNull skips the click when adapterPosition is -1 or points past a list that
            // setData has since shortened.
            adapter.records?.getOrNull(adapterPosition)?.run {
                WebInvokeLogDetailPage.turnTo(
                    itemView.context, adapter.webContainerLayoutId, startNanos
                )
            }
        }
    }
}
