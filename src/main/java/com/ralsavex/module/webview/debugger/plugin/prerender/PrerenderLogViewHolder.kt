/*
 * Shows one PrerenderLogger.LogInfo in a list row: its message, formatted timestamp and tag, plus
 * a level label whose text and color come from the android.util.Log priority constants. The four
 * TextViews are looked up once at construction and reused on every bind.
 */
package com.ralsavex.module.webview.debugger.plugin.prerender

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.prerender.PrerenderLogger
import app.ui.ids.ViewIds
import i.d0.i.f0.c.debug.LogTimeFormat

class PrerenderLogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val logView: TextView = itemView.findViewById(ViewIds.log)
    private val timeView: TextView = itemView.findViewById(ViewIds.time)
    private val tagView: TextView = itemView.findViewById(ViewIds.tag)
    private val levelView: TextView = itemView.findViewById(ViewIds.level)

    @SuppressLint("SetTextI18n")
    fun bindData(logInfo: PrerenderLogger.LogInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(logInfo), this, changeQuickRedirect, false, 27145, arrayOf<Class<*>>(PrerenderLogger.LogInfo::class.java), Void.TYPE).isSupported) return
        this.logView.text = logInfo.msg
        this.timeView.text = "# " + LogTimeFormat.format(logInfo.timestamp)

        this.tagView.text = "TAG:" + logInfo.tag
        // Only DEBUG, INFO, WARN and ERROR have names. VERBOSE, ASSERT and any other value show
        // UNKNOWN.
        levelView.text = when (logInfo.level) {
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            else -> "UNKNOWN"
        }
        // Colors use a separate mapping that has no INFO case, so INFO falls to black like unknown
        // levels, e.g. Log.INFO (4) shows "INFO" in black while Log.WARN shows yellow.
        levelView.setTextColor(
            when (logInfo.level) {
                Log.DEBUG -> Color.GRAY
                Log.WARN -> Color.YELLOW
                Log.ERROR -> Color.RED
                else -> Color.BLACK
            }
        )

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
