/*
 * Binds one row of the captured-request list and opens the request detail page when the row is
 * tapped. bindData writes a 1-based index, the URL path, the full URL and a summary line of time,
 * method, status and duration, and shows a label only on marked rows. The click handler, attached
 * once in init, looks up the row's current adapter position in the adapter's records and starts
 * WebProxyRequestDetailPage with that record's id.
 */
package com.ralsavex.module.webview.debugger.plugin.prefetch

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.request2.RequestParams2
import com.ralsavex.module.webview.debugger.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.debugger.plugin.netproxy.WebProxyRequestDetailPage
import i.d0.i.f0.c.debug.LogTimeFormat
import java.util.Locale

@NBSInstrumented
class PrefetchRecordViewHolder(adapter: PrefetchRecordAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The views are found once per holder and reused each time a recycled holder is bound again.
     */
    private val indexView: TextView = itemView.findViewById<TextView>(R.id.index)
    private val urlPathView: TextView = itemView.findViewById<TextView>(R.id.url_path)
    private val urlView: TextView = itemView.findViewById<TextView>(R.id.url)
    private val stateView: TextView = itemView.findViewById<TextView>(R.id.state)
    private val markView: TextView = itemView.findViewById<TextView>(R.id.mark)

    init {
        // A single listener serves both the whole row and the URL text, so a tap on either one
        // opens the same detail page.
        val onClickListener = View.OnClickListener {
            NBSActionInstrumentation.onClickEventEnter(itemView)
            if (PatchProxy.proxy(arrayOf<Any?>(adapter, this, itemView, it), null, changeQuickRedirect, true, 27118, arrayOf<Class<*>>(PrefetchRecordAdapter::class.java, PrefetchRecordViewHolder::class.java, View::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@OnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            // The position is read at click time and getOrNull is used, so a stale or missing
            // position such as -1 yields null and the click does nothing.
            val pair = adapter.records?.getOrNull(adapterPosition)
            if (pair != null) {
                WebProxyRequestDetailPage.start(itemView.context, pair.first.id)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        itemView.setOnClickListener(onClickListener)
        urlView.setOnClickListener(onClickListener)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(position: Int, data: Pair<RequestParams2, Boolean>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(position, data), this, changeQuickRedirect, false, 27117, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Pair::class.java), Void.TYPE).isSupported) {
            return
        }
        if (data == null) {
            return
        }
        // Rows are shown 1-based, so position 0 shows as "#1".
        indexView.text = "#${position + 1}"
        // The path comes from Uri.parse, so a URL with no path leaves this text null.
        val path = Uri.parse(data.first.url).path
        urlPathView.text = path
        urlView.text = data.first.url
        // For example, a GET with status 200, created at 1000 with timeout 1250, shows as the
        // formatted time followed by " · GET · 200 · 250ms"; the status and duration parts are
        // left out when absent or when timeout is 0 or less.
        val stateText = StringBuilder(LogTimeFormat.format2(data.first.createTime)).apply {
            append(" · ")
            append(data.first.method.uppercase(Locale.getDefault()))
            if (data.first.statusCode != null) {
                append(" · ")
                append(data.first.statusCode)
            }
            if (data.first.timeout > 0L) {
                append(" · ")
                append(data.first.timeout - data.first.createTime)
                append("ms")
            }
        }.toString()
        stateView.text = stateText
        val mark = data.second
        if (mark) {
            // The label text and green color are set only on marked rows.
            markView.text = "命中"
            markView.setTextColor(Color.GREEN)
        }
        // Unmarked rows hide the label, so text left over from a recycled marked row is not seen;
        // INVISIBLE keeps its space in the layout.
        markView.visibility = if (mark) View.VISIBLE else View.INVISIBLE
    }
}
