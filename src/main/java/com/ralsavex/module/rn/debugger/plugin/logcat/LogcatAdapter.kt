/*
 * Shows the entries from RNLogcatInterceptor in a RecyclerView with the newest first. setData
 * sorts the incoming list with TimeDescComparator, stores it and redraws every row.
 * onCreateViewHolder inflates one row per LogcatViewHolder, and onBindViewHolder hands the entry
 * at a position to that holder. The holder reads the same stored list back through getLogEntries
 * when a row is clicked, so the display order and the click lookup always agree. Each method first
 * asks PatchProxy and, when it reports the call as supported, returns that result instead of
 * running its own body.
 */
package com.ralsavex.module.rn.debugger.plugin.logcat

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.rn.debug.RNLogcatInterceptor
import com.ralsavex.module.rn.debugger.R

/**
 * Logcat日志Adapter
 */
@NBSInstrumented
class LogcatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /** 日志列表 */
    private var logEntries: List<RNLogcatInterceptor.RNLogEntry> = emptyList()
    
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setData(logs: List<RNLogcatInterceptor.RNLogEntry>) {
        val patchProxyResult = PatchProxy.proxy(arrayOf(logs), this, changeQuickRedirect, false, 24041, arrayOf(MutableList::class.java), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }

        // sortedWith builds a new list, so the caller's list keeps its order. The sort is stable,
        // so entries with equal timestamps stay in the order they arrived.
        this.logEntries = logs.sortedWith(TimeDescComparator())
        // Every row is rebound because the whole list may have been reordered, not just extended.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 24045, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), RecyclerView.ViewHolder::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as RecyclerView.ViewHolder
        }
        // Delegates to the typed factory so an unpatched call creates a LogcatViewHolder, which
        // the cast in onBindViewHolder relies on.
        return onCreateLogcatViewHolder(parent, viewType)
    }

    fun onCreateLogcatViewHolder(parent: ViewGroup, viewType: Int): LogcatViewHolder {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, changeQuickRedirect, false, 24042, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), LogcatViewHolder::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as LogcatViewHolder
        }
        // The row is inflated without attaching it to parent, since RecyclerView adds it itself.
        // The holder gets this adapter so that it can look entries up on click.
        return LogcatViewHolder.changeQuickRedirect.let {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rn_debugger_adapter_logcat, parent, false)
            LogcatViewHolder(this, view)
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(holder,position)
        val patchProxyResult = PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 24046, arrayOf<Class<*>>(
            RecyclerView.ViewHolder::class.java, Integer.TYPE), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        // Forwards to the typed overload below; the cast holds for holders made by
        // onCreateViewHolder.
        onBindViewHolder(holder as LogcatViewHolder, position)
    }
    
    override fun getItemCount(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 24044, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        return logEntries.size
    }
    
    fun getLogEntries(): List<RNLogcatInterceptor.RNLogEntry> = logEntries

    fun onBindViewHolder(holder: LogcatViewHolder, position: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(holder, position), this, changeQuickRedirect, false, 24043, arrayOf<Class<*>>(LogcatViewHolder::class.java, Integer.TYPE), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        // getOrNull yields null for an out-of-range position instead of throwing, and bindData
        // then leaves the row untouched.
        val logEntry = logEntries.getOrNull(position)
        holder.bindData(position, logEntry)
    }
}
