/*
 * Looks up the holder bound at an adapter position and returns its CountProvider count; a position
 * with no holder, or a holder that is not a CountProvider, gives null.
 */
package com.ralsavex.base.adapter.exposure

import androidx.recyclerview.widget.RecyclerView
import app.count.CountProvider

internal class ItemShowCount (
    private val recyclerView: RecyclerView
) : (Int) -> Int? {

    override fun invoke(position: Int): Int? {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        return if (holder is CountProvider) holder.getCount() else null
    }

}
