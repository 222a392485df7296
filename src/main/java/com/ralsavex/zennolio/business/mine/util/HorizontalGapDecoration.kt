/*
 * Gives every item after the first a left offset of gap, so items are spaced apart with no space
 * at either end.
 */
package com.ralsavex.zennolio.business.mine.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表条目之间留 gap，首尾不留
 */
class HorizontalGapDecoration(private val gap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed can report -1, which, like position 0, gets no gap.
        outRect.set(if (position > 0) gap else 0, 0, 0, 0)
    }
}
