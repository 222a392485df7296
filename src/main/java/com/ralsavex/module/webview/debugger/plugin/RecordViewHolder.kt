/*
 * Fills one row from a pair. The row shows a 1-based index, then the first URL as an image and as
 * text with a blue label, then the second URL the same way, with a fallback word when it is null.
 * bindData also stores each URL in the tags of its two views. onItemClick reads that tag and opens
 * the URL with an ACTION_VIEW intent, and it wraps this work in enter and exit calls to the
 * instrumentation helper.
 */
package com.ralsavex.module.webview.debugger.plugin

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick

import app.analytics.newBuilderFromString
import app.analytics.newBuilderWithChar
import app.ui.ids.ViewIds

/**
 * 缓存命中记录ViewHolder
 *
 */
@NBSInstrumented
class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val indexView: TextView = itemView.findViewById(ViewIds.index)
    private val targetImage: SimpleDraweeView = itemView.findViewById(ViewIds.target_image)
    private val targetUrl: TextView = itemView.findViewById(ViewIds.target_url)
    private val hitImage: SimpleDraweeView = itemView.findViewById(ViewIds.hit_image)
    private val hitUrl: TextView = itemView.findViewById(ViewIds.hit_url)

    init {
        // One listener serves all four views and finds the URL only through the tag on the clicked
        // view.
        val listener = View.OnClickListener { v: View -> onItemClick(v) }
        targetImage.setOnClickListener(listener)
        targetUrl.setOnClickListener(listener)
        hitImage.setOnClickListener(listener)
        hitUrl.setOnClickListener(listener)
    }

    private fun onItemClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        AutoTrackClick.autoTrackOnClick(v)
        try {
            // A null tag, such as a missing hit URL, ends the click early. The exit call must be
            // made here because the return skips the final one.
            val url = (v.tag as? String) ?: run {
                NBSActionInstrumentation.onClickEventExit()
                return
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            // Throws when no activity can handle the URI. The catch logs the error, so the exit
            // call below still runs.
            v.context.startActivity(intent)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    @SuppressLint("SetTextI18n")
    fun bindData(position: Int, record: Pair<String, String?>?) {
        record ?: return
        // Position 0 shows as #1.
        indexView.text = newBuilderWithChar('#').append(position + 1).toString()

        targetImage.setImageURI(record.first)
        // The span covers only the label characters, 0 to 5 for this five-character label, so the
        // label turns blue and the URL keeps the default colour.
        targetUrl.text = SpannableStringBuilder(
                newBuilderFromString("目标图片：").append(record.first).toString()
        ).also { it.setSpan(ForegroundColorSpan(Color.BLUE), 0, "目标图片：".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

        hitImage.setImageURI(record.second)
        hitUrl.text = SpannableStringBuilder(
                newBuilderFromString("命中图片：").append(record.second ?: "无").toString()
        ).also { it.setSpan(ForegroundColorSpan(Color.BLUE), 0, "命中图片：".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

        // Tags are set on every bind because holders are reused. Without this, a click could open
        // a URL from an earlier row.
        targetImage.tag = record.first
        targetUrl.tag = record.first
        hitImage.tag = record.second
        hitUrl.tag = record.second
    }
}
