/*
 * For an adapter position, reports an exposure on the bound holder's item view, but only when that
 * holder is a CountProvider; otherwise it does nothing.
 */
package com.ralsavex.base.adapter.exposure

import androidx.recyclerview.widget.RecyclerView
import app.count.CountProvider
import app.exposure.reportViewExposure

internal class ItemShowExposure(
    private val recyclerView: RecyclerView
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        if (holder is CountProvider) {
            holder.itemView.reportViewExposure()
        }
    }

}
