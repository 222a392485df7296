/*
 * Builds each tab in code as a centered TextView, 40 dp tall and as wide as its text, and forwards
 * its taps to the adapter.
 */
package com.ralsavex.module.webview.debugger

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.autotrack.sdk.AutoTrackClick

class WebDebuggerPluginTabViewHolder(
    adapter: WebDebuggerPluginTabAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val tab: TextView = itemView as TextView

    init {
        // Multiplying by density turns dp into pixels; at density 2.0 the side padding is 40 px
        // and the height 80 px.
        val density = itemView.resources.displayMetrics.density
        val paddingHorizontal = (20 * density).toInt()
        itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            (40 * density).toInt()
        )
        tab.gravity = Gravity.CENTER
        tab.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        tab.setTextColor(Color.rgb(125, 125, 125))
        tab.typeface = Typeface.DEFAULT
        tab.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // The position is read when the click happens, so it matches the item bound at that
            // moment.
            adapter.onTabClick(adapterPosition)
        }
    }
}
