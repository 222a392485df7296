/*
 * Renders one text tab per plugin title and highlights the tab at currentTabIndex; taps reach
 * onTabClick from the view holder and are only forwarded to tabClickCallback, leaving the owner to
 * move the selection.
 */
package com.ralsavex.module.webview.debugger

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ids.ProgressCallback
import debugger.plugin.DebuggerPlugin

class WebDebuggerPluginTabAdapter : RecyclerView.Adapter<WebDebuggerPluginTabViewHolder>() {

    val plugins: MutableList<DebuggerPlugin> = ArrayList()

    var currentTabIndex = 0
        set(value) {
            // Marks both the old and new positions changed so each restyles on rebind; going from
            // 0 to 2 redraws tabs 0 and 2 only.
            notifyItemChanged(field)
            field = value
            notifyItemChanged(value)
        }

    override fun getItemCount(): Int {
        return plugins.size
    }

    internal var tabClickCallback: ProgressCallback? = null

    fun onTabClick(position: Int) {
        tabClickCallback?.onProgress(position)
    }

    override fun onBindViewHolder(holder: WebDebuggerPluginTabViewHolder, position: Int) {
        val plugin = plugins[position]

        // Both branches set background, colour and typeface, because a recycled holder keeps the
        // styling of its previous tab.
        if (position == currentTabIndex) {
            holder.tab.setBackgroundColor(Color.argb(20, 0, 0, 0))
            holder.tab.setTextColor(Color.rgb(0, 0, 0))
            holder.tab.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.tab.setBackgroundColor(Color.TRANSPARENT)
            holder.tab.setTextColor(Color.rgb(125, 125, 125))
            holder.tab.typeface = Typeface.DEFAULT
        }

        holder.tab.text = plugin.getTitle()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebDebuggerPluginTabViewHolder {
        return WebDebuggerPluginTabViewHolder(this, TextView(parent.context))
    }
}
