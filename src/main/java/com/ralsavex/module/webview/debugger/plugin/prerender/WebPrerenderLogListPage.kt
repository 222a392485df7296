/*
 * A debugger activity that lists prerender logs, newest on top. On setup it copies
 * PrerenderLogger's cached logs in reverse order into a local list, binds that list to a
 * RecyclerView, and registers itself as a log listener. Each new log is put at the top on the main
 * thread. onDestroy unregisters the listener. Each row shows the message with any stack trace, the
 * time, the tag and a level label.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.web.debugger.R
import com.ralsavex.module.webview.debugger.base.WebDebuggerBaseActivity
import com.ralsavex.module.webview.prerender.PrerenderLogger
import i.d0.i.f0.c.debug.LogTimeFormat

/**
 * Lists the prerender key logs cached by [PrerenderLogger], newest first, and adds new ones while
 * the page is open.
 */
class WebPrerenderLogListPage : WebDebuggerBaseActivity(), PrerenderLogger.LogListener {

    /**
     * Backing list of the adapter; index 0 holds the newest log.
     */
    private val logs = ArrayList<PrerenderLogger.LogInfo>()
    private val adapter = LogAdapter()

    /**
     * Layout resource inflated as this page's content.
     */
    override fun getContentLayoutId() = R.layout.web_debugger_activity_prerender_log_list

    override fun initContentLayout() {
        // The close button finishes the page.
        findViewById<View>(R.id.page_close).setOnClickListener { finish() }
        // asReversed gives a reversed view and addAll copies its entries, e.g. a cache of [a, b,
        // c] gives [c, b, a].
        logs.addAll(PrerenderLogger.getCacheLogs().asReversed())
        val list = findViewById<RecyclerView>(R.id.prerender_log_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Registered after the adapter is attached, so the first insert already has a list to
        // notify.
        PrerenderLogger.addLogListener(this)
    }

    override fun onLogAdded(logInfo: PrerenderLogger.LogInfo) {
        // Logs may come from a JS callback thread; the list is changed on the main thread only.
        runOnUiThread {
            // Inserted at 0 to keep the newest first, followed by a single-item notify, so rows
            // already shown are not rebound.
            logs.add(0, logInfo)
            adapter.notifyItemInserted(0)
        }
    }

    override fun onDestroy() {
        // Unregistered before super, so the logger stops calling this page as it is destroyed.
        PrerenderLogger.removeLogListener(this)
        super.onDestroy()
    }

    private inner class LogAdapter : RecyclerView.Adapter<LogViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LogViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.web_debugger_adapter_prerender_log, parent, false)
        )

        /**
         * Row count follows the local list.
         */
        override fun getItemCount() = logs.size

        override fun onBindViewHolder(holder: LogViewHolder, position: Int) = holder.bindData(logs[position])
    }

    private class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val logView: TextView = itemView.findViewById(R.id.log)
        private val timeView: TextView = itemView.findViewById(R.id.time)
        private val tagView: TextView = itemView.findViewById(R.id.tag)
        private val levelView: TextView = itemView.findViewById(R.id.level)

        fun bindData(logInfo: PrerenderLogger.LogInfo) {
            // With a throwable, the stack trace follows the message on a new line; without one,
            // only the message is shown.
            logView.text = logInfo.throwable?.let { logInfo.msg + "\n" + Log.getStackTraceString(it) } ?: logInfo.msg
            // The timestamp is formatted with the shared LogTimeFormat formatter.
            timeView.text = LogTimeFormat.formatter.format(logInfo.timestamp)
            tagView.text = logInfo.tag
            // Only Log.ERROR shows "ERROR"; any other level, e.g. Log.WARN, is shown as "DEBUG".
            levelView.text = if (logInfo.level == Log.ERROR) "ERROR" else "DEBUG"
        }
    }

    companion object {
        fun open(context: Context) {
            // Opens the page with a plain explicit intent and no extras.
            context.startActivity(Intent(context, WebPrerenderLogListPage::class.java))
        }
    }
}
