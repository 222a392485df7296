/*
 * Lists storage entries in a RecyclerView, with one row per entry showing its key, value and time
 * text. updateData replaces the whole list and redraws every row, and onBindViewHolder fills a row
 * from the entry at its position.
 */
package com.ralsavex.module.webview.debugger.plugin.nativestorage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import lib.web.module.debugger.core.R
import debugger.plugin.storage.StorageData

@NBSInstrumented
class StorageAdapter :
    RecyclerView.Adapter<StorageAdapter.ViewHolder>() {

    /**
     * Starts empty, so no rows show until updateData is first called.
     */
    private var dataList: List<StorageData> = emptyList()

    override fun getItemCount(): Int = dataList.size

    fun updateData(newData: List<StorageData>) {
        this.dataList = newData
        // Redraws all rows without working out which entries changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.web_debugger_adapter_native_storage_item, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder, so bind only has to set the text each time the row is reused.
         */
        private val keyTextView: TextView = itemView.findViewById(R.id.item_key)
        private val valueTextView: TextView = itemView.findViewById(R.id.item_value)
        private val timestampTextView: TextView = itemView.findViewById(R.id.item_timestamp)

        fun bind(data: StorageData) {
            keyTextView.text = data.key
            valueTextView.text = data.value
            timestampTextView.text = data.getTimeString()
        }

    }
}
