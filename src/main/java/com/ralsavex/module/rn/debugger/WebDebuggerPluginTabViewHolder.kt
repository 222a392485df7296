/*
 * Holds the title and indicator views of one tab row and reports each click to the click tracker
 * before passing the row's current position to the adapter.
 */
package com.ralsavex.module.rn.debugger

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.color2.ViewIds
import com.ralsavex.autotrack.sdk.AutoTrackClick

internal class WebDebuggerPluginTabViewHolder(
    adapter: WebDebuggerPluginTabAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val tabText = itemView.findViewById(ViewIds.tab_text) as TextView
    val tabIndicator = itemView.findViewById(ViewIds.tab_indicator) as View

    init {
        itemView.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            adapter.onTabClick(adapterPosition)
        }
    }
}
