/*
 * Shows a list of string pairs, each holding a target URL and an optional hit URL. It inflates one
 * row layout per pair and hands the pair and its position to RecordViewHolder.bindData, which
 * fills the row.
 */
package com.ralsavex.module.webview.debugger.plugin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import app.ui.ids.LayoutIds

/**
 * 命中记录适配器
 *
 */
@NBSInstrumented
class RecordAdapter : RecyclerView.Adapter<RecordViewHolder>() {
    /**
     * 获取所有缓存命中记录
     *
     */
    var records: List<Pair<String, String?>>? = null
        /**
         * Only setData replaces the list, so callers can read it but not assign it.
         */
        private set

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so the list stays empty until setData supplies data.
        return records?.size ?: 0
    }

    /**
     * 设置缓存命中记录数据
     *
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(hitRecords: List<Pair<String, String?>>?) {
        this.records = hitRecords
        // Refreshes the whole list, because the new list may differ from the old one in both size
        // and content.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder, position)
        // RecyclerView only asks for positions below getItemCount, so get stays in range and
        // records is not null here.
        holder.bindData(position, records?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.web_debugger_adapter_shared_image_cache_record, parent, false)
        return RecordViewHolder(view)
    }


}
