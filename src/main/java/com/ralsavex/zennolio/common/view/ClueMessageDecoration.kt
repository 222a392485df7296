/*
 * Sets only a left inset: items at adapter position 1 and later get spacing, while position 0 and
 * NO_POSITION items get none.
 */
package com.ralsavex.zennolio.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向标签列表的间距：除第一个外，每个条目左侧留 spacing
 */
class ClueMessageDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(if (position > 0) spacing else 0, 0, 0, 0)
    }
}
