/*
 * Shows one request record row and opens the record's detail page on tap. The click listener is
 * set on both the row and the URL text. It looks up the record at the holder's current adapter
 * position in the adapter's list and starts the detail page with that record's id. bindData fills
 * in the index, the URL path, the full URL and a status line. The status line is built from the
 * creation time, the HTTP method, an optional status code and a duration.
 */
package com.ralsavex.module.webview.debugger.plugin.netproxy

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.webview.debugger.R
import i.d0.i.f0.c.debug.LogTimeFormat
import app.request2.RequestParams2
import java.util.Locale

/**
 * 请求记录
 *
 */
@NBSInstrumented
class RequestRecordViewHolder(
        adapter: RequestRecordAdapter,
        itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val indexView: TextView = itemView.findViewById(R.id.index)
    private val urlPathView: TextView = itemView.findViewById(R.id.url_path)
    private val urlView: TextView = itemView.findViewById(R.id.url)
    private val stateView: TextView = itemView.findViewById(R.id.state)

    init {
        // One listener is shared by both views, so tapping the URL text behaves the same as
        // tapping anywhere on the row.
        val onClickListener = View.OnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(itemView)
            // When a supported patch result short-circuits the click, the exit hook still runs
            // before returning, so enter and exit calls stay paired.
            if (PatchProxy.proxy(arrayOf<Any?>(adapter, this, itemView, v), null, changeQuickRedirect, true, 27098, arrayOf<Class<*>>(RequestRecordAdapter::class.java, RequestRecordViewHolder::class.java, View::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@OnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            // getOrNull returns null for a stale or NO_POSITION (-1) adapterPosition, so such a
            // tap opens nothing.
            adapter.records?.getOrNull(adapterPosition)
                    ?.let {
                        WebProxyRequestDetailPage.start(itemView.context, it.id)
                    }
            NBSActionInstrumentation.onClickEventExit()
        }
        itemView.setOnClickListener(onClickListener)
        urlView.setOnClickListener(onClickListener)
    }

    @SuppressLint("SetTextI18n")
    fun bindData(position: Int, data: RequestParams2?) {
        if (PatchProxy.proxy(arrayOf<Any?>(position, data), this, changeQuickRedirect, false, 27097, arrayOf<Class<*>>(Int::class.java, RequestParams2::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null record leaves the recycled views showing whatever they displayed before.
        if (data != null) {
            // Position is zero-based, so the first row shows #1.
            indexView.text = "#${position + 1}"
            urlPathView.text = Uri.parse(data.url).path
            urlView.text = data.url
            val time = StringBuilder(LogTimeFormat.formatter.format(data.createTime))
            time.append(" · ").append(data.method.uppercase(Locale.getDefault()))
            data.statusCode?.let { time.append(" · $it") }
            // The duration is timeout minus createTime and is appended only when timeout is
            // positive. For example, a createTime of 1000 and a timeout of 1350 append " · 350ms".
            data.timeout.takeIf { it > 0 }?.let { time.append(" · ${it - data.createTime}ms") }
            stateView.text = time.toString()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
