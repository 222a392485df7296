/*
 * Draws a row of plugin tabs, titling each from its plugin and marking the one at currentTabIndex
 * with the primary color and a visible indicator while the others turn gray. Clicks come in from
 * the view holder through onTabClick and go on to tabClickCallback. The adapter never changes
 * currentTabIndex itself, so whoever handles the callback must set it to move the highlight.
 */
package com.ralsavex.module.rn.debugger

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.color2.ColorRes2
import app.res.color2.IntCallback
import app.res.color2.LayoutRes2
import debugger.plugin2.DebuggerPlugin

internal class WebDebuggerPluginTabAdapter : RecyclerView.Adapter<WebDebuggerPluginTabViewHolder>() {
    val plugins = mutableListOf<DebuggerPlugin>()

    internal var tabClickCallback: IntCallback? = null

    override fun getItemCount(): Int {
        return plugins.size
    }

    fun onTabClick(position: Int) {
        // With no callback set, a click does nothing.
        tabClickCallback?.accept(position)
    }

    var currentTabIndex: Int = 0
        set(value) {
            // Both the old and the new row are rebound so the highlight moves, e.g. going from 0
            // to 2 refreshes rows 0 and 2; setting the same index refreshes that one row twice.
            notifyItemChanged(field)
            field = value
            notifyItemChanged(field)
        }

    override fun onBindViewHolder(holder: WebDebuggerPluginTabViewHolder, position: Int) {
        val plugin = plugins[position]
        val context = holder.itemView.context
        when (position) {
            currentTabIndex -> {
                holder.tabText.setTextColor(ContextCompat.getColor(context, ColorRes2.rn_debugger_primary))
                holder.tabText.setTypeface(Typeface.DEFAULT)
                holder.tabIndicator.visibility = View.VISIBLE
            }

            else -> {
                holder.tabText.setTextColor(ContextCompat.getColor(context, ColorRes2.rn_debugger_gray_500))
                holder.tabText.setTypeface(Typeface.DEFAULT)
                holder.tabIndicator.visibility = View.GONE
            }
        }
        holder.tabText.text = plugin.getTitle()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebDebuggerPluginTabViewHolder {
        return WebDebuggerPluginTabViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(
                LayoutRes2.rn_debugger_tab_item,
                parent,
                false
            )
        )
    }

}
