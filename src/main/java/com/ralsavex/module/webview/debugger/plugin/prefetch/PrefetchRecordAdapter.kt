/*
 * Feeds a RecyclerView list of captured requests, each stored as a pair of the request record and
 * a flag passed to the row for marking. setData replaces the whole list and triggers a full
 * rebind. Each view holder keeps a reference to this adapter, so a click reads records at click
 * time rather than from a copy made when the row was bound.
 */
package com.ralsavex.module.webview.debugger.plugin.prefetch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.request2.RequestParams2
import com.ralsavex.module.webview.debugger.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class PrefetchRecordAdapter : RecyclerView.Adapter<PrefetchRecordViewHolder>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * A null list counts as empty; the list can only be replaced through setData.
     */
    var records: List<Pair<RequestParams2, Boolean>>? = null
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun setData(hitRecords: List<Pair<RequestParams2, Boolean>>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(hitRecords), this, changeQuickRedirect, false, 27111, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        records = hitRecords
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27114, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        // A null list gives 0 rows.
        return records?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrefetchRecordViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 27112, arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.javaPrimitiveType), PrefetchRecordViewHolder::class.java)
        if (result.isSupported) {
            return result.result as PrefetchRecordViewHolder
        }
        // The adapter is passed in so the holder's click handler can read the current records.
        return PrefetchRecordViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.web_debugger_adapter_request_record, parent, false))
    }

    override fun onBindViewHolder(holder: PrefetchRecordViewHolder, position: Int) {
        // The row tag is set before the patch check, so it runs even when a patch takes over the
        // bind.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 27113, arrayOf<Class<*>?>(PrefetchRecordViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // If records is null this passes null, and bindData returns without touching the row.
        holder.bindData(position, records?.get(position))
    }
}
