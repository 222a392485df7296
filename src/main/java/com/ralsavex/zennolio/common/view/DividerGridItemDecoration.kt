/*
 * Gives each grid item its share of the column gap, plus a top gap once past the first row. The
 * span count comes from a GridLayoutManager or StaggeredGridLayoutManager, and any other manager
 * counts as a single column. create and newInstance build the same decoration.
 */
package com.ralsavex.zennolio.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格间距：列与列之间留 horizontalSpacing，行与行之间留 verticalSpacing，四周不留
 */
class DividerGridItemDecoration private constructor(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 1
        }
        // Assumes each item takes one span. Spacing 30 over 3 columns gives left/right insets of
        // 0/20, 10/10 and 20/0, so every inner gap adds up to 30 and the outer edges stay 0.
        val column = position % spanCount
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }

    companion object {
        @JvmStatic
        fun create(horizontalSpacing: Int, verticalSpacing: Int) =
            DividerGridItemDecoration(horizontalSpacing, verticalSpacing)

        @JvmStatic
        fun newInstance(horizontalSpacing: Int, verticalSpacing: Int) = create(horizontalSpacing, verticalSpacing)
    }
}
