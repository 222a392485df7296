/*
 * Feeds a list of log entries into a RecyclerView. setData stores the list and redraws every row,
 * and getItemCount sizes the list from it. Each bound row passes its position and entry to
 * RNLoggerViewHolder, which fills the row's views.
 */
package com.ralsavex.module.rn.debugger.plugin.rnlogger

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.color2.LayoutRes2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.debug.RNLoggerMonitor

@NBSInstrumented
class RNLoggerAdapter : RecyclerView.Adapter<RNLoggerViewHolder>() {

    /**
     * Kept as the reference given to setData, and only setData can replace it. Null counts as an
     * empty list.
     */
    var logs: List<RNLoggerMonitor.RNLogEntry>? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RNLoggerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes2.rn_debugger_adapter_rn_logger, parent, false)
        return RNLoggerViewHolder(view)
    }

    override fun onBindViewHolder(holder: RNLoggerViewHolder, position: Int) {
        // When logs is null, the holder gets null and leaves the row as it was.
        holder.bindData(position, logs?.get(position))
    }

    override fun getItemCount(): Int = logs?.size ?: 0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(logs: List<RNLoggerMonitor.RNLogEntry>?) {
        this.logs = logs
        notifyDataSetChanged()
    }
}
