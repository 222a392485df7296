/*
 * Backs a RecyclerView of prerender log entries with one adapter-owned list, logs, that every
 * method reads or changes. setData replaces the whole list and redraws everything. appendData adds
 * one entry and reports only that insertion. The framework's create and bind callbacks forward to
 * typed helpers, which inflate the log row and pass the entry at each position to
 * PrerenderLogViewHolder. Each method first offers the call to the patch proxy and returns its
 * result when the call is handled.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.prerender.PrerenderLogger.LogInfo
import app.ui.ids.LayoutIds

@NBSInstrumented
class PrerenderLogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData copies entries into this list and keeps no reference to the caller's list, so later
     * changes to that list do not show up until setData is called again.
     */
    val logs: MutableList<LogInfo> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(logs: MutableList<LogInfo>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(logs), this, changeQuickRedirect, false, 27138, arrayOf<Class<*>>(MutableList::class.java), Void.TYPE).isSupported) return
        // Clearing first means a null argument leaves the adapter empty rather than unchanged.
        this.logs.clear()
        logs?.apply {
            this@PrerenderLogAdapter.logs.addAll(this)
        }

        // A full refresh is used because any number of rows may have been replaced.
        this@PrerenderLogAdapter.notifyDataSetChanged()
    }

    fun appendData(logInfo: LogInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(logInfo), this, changeQuickRedirect, false, 27139, arrayOf<Class<*>>(LogInfo::class.java), Void.TYPE).isSupported) return
        logs.add(logInfo)
        // After the add, the new item's index is size - 1, e.g. a list that grows to 3 entries
        // reports an insertion at position 2.
        this.notifyItemInserted(logs.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 27143, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), RecyclerView.ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        } else {
            return createPrerenderLogViewHolder(parent, viewType)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row tagging runs before the patch check, so it still happens when a patch takes over
        // binding.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (PatchProxy.proxy(arrayOf<Any>(holder, position), this@PrerenderLogAdapter, changeQuickRedirect, false, 27144, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.java), Void.TYPE).isSupported) return
        // This cast relies on onCreateViewHolder producing PrerenderLogViewHolder instances, and
        // any other holder type throws ClassCastException here.
        onBindViewHolder(holder as PrerenderLogViewHolder, position)
    }

    fun onBindViewHolder(holder: PrerenderLogViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(holder, position), this@PrerenderLogAdapter, changeQuickRedirect, false, 27141, arrayOf<Class<*>>(PrerenderLogViewHolder::class.java, Int::class.java), Void.TYPE).isSupported) return
        // The position must lie within the current size of logs, since the entry is read directly
        // from the list.
        holder.bindData(logs[position])
    }

    fun createPrerenderLogViewHolder(parent: ViewGroup, viewType: Int): PrerenderLogViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this@PrerenderLogAdapter, changeQuickRedirect, false, 27140, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.java), PrerenderLogViewHolder::class.java)
        if (result.isSupported) {
            return result.result as PrerenderLogViewHolder
        } else {
            // With attachToRoot set to false, the row gets the parent's layout parameters but is
            // left for the RecyclerView to attach.
            return PrerenderLogViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.web_debugger_adapter_prerender_log, parent, false))
        }

    }


    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 27142, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        } else {
            // The count reads logs directly, so it stays consistent with the notify calls in
            // setData and appendData.
            return logs.size
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
