/*
 * Sets the spacing and paints white backgrounds for dashboard grid items, based on each item's
 * adapter view type. When the RecyclerView lays out, getItemOffsets gives each view its insets.
 * onDraw then paints on the same canvas before the children are drawn, filling the area around
 * grid cells and the rest of a row after a run of cells. Both methods read the view type the same
 * way and treat a missing adapter as type 0. Each method runs its body only when the Robust
 * PatchProxy call does not report a patch.
 */
package com.ralsavex.zennolio.business.workspace.dashboard

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.util2.DensityUtils

/**
 * The GridLayoutManager passed in must be the one laying out this list, because its spanCount is
 * used to work out how many cells share a row.
 */
class DashboardItemDecoration(private val gridLayoutManager: GridLayoutManager) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // When a patch reports that it handles this call, the body is skipped and the patch
        // decides the offsets.
        if (PatchProxy.proxy(
                arrayOf(outRect, view, parent, state),
                this,
                changeQuickRedirect,
                false,
                11734,
                arrayOf(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // With no adapter attached, the type falls back to 0, which gets the 10dp bottom gap.
        val type = parent.adapter?.getItemViewType(position) ?: 0
        when (type) {
            0 -> {
                outRect.bottom = DensityUtils.dpToPx(10)
            }
            // Types 1 to 3 use one-pixel gaps given in raw pixels, not dp, so they stay one pixel
            // wide at every screen density.
            1 -> {
                outRect.bottom = 1
            }
            2 -> {
                outRect.left = 1
                outRect.right = 1
                outRect.bottom = 1
            }
            3 -> {
                outRect.left = 1
                outRect.right = 1
                outRect.bottom = 1
            }
            8, 15 -> {
                // This cast only works when the view is laid out by a GridLayoutManager, and it
                // throws for any other LayoutParams.
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                // span is the number of equal cells in a row and index is this cell's column. With
                // spanCount 12 and spanSize 4, span is 3, and a spanIndex of 8 gives index 2, the
                // last column.
                val span = gridLayoutManager.spanCount / layoutParams.spanSize
                val index = layoutParams.spanIndex / layoutParams.spanSize
                // The branches are tried in order, so a row holding a single cell (span 1) takes
                // the first branch. Outer cells get 12dp on the outer side and 2dp on the inner
                // side, and middle cells get 7dp on each side.
                when (index) {
                    0 -> {
                        outRect.left = DensityUtils.dpToPx(12)
                        outRect.right = DensityUtils.dpToPx(2)
                    }
                    span - 1 -> {
                        outRect.left = DensityUtils.dpToPx(2)
                        outRect.right = DensityUtils.dpToPx(12)
                    }
                    else -> {
                        outRect.left = DensityUtils.dpToPx(7)
                        outRect.right = DensityUtils.dpToPx(7)
                    }
                }
            }
            4, 5 -> {
                outRect.bottom = DensityUtils.dpToPx(8)
            }
            10, 13, 16 -> {
                outRect.bottom = DensityUtils.dpToPx(8)
            }
            else -> {
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Like getItemOffsets, the body is skipped entirely when a patch reports that it handled
        // the call.
        if (PatchProxy.proxy(
                arrayOf(c, parent, state),
                this,
                changeQuickRedirect,
                false,
                11735,
                arrayOf(Canvas::class.java, RecyclerView::class.java, RecyclerView.State::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        // One white Paint is made per frame and shared by the type 8, 15 and 3 fills.
        val whitePaint = Paint().apply { color = Color.WHITE }
        // Children are walked in layout order, so child i + 1 is the next item on screen. The last
        // child has no neighbour to compare with, so it never gets a row fill.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val type = parent.adapter?.getItemViewType(position) ?: 0
            if (type == 8 || type == 15) {
                // The rectangle covers the item plus the 12dp left and 5dp right insets around it.
                c.drawRect(
                    child.left.toFloat() - DensityUtils.dpToPx(12),
                    child.top.toFloat(),
                    child.right.toFloat() + DensityUtils.dpToPx(5),
                    child.bottom.toFloat(),
                    whitePaint
                )
                val layoutParams = child.layoutParams as GridLayoutManager.LayoutParams
                val index = layoutParams.spanIndex
                // Only cells that start before span 8 get the rest of their row filled.
                if (index < 8) {
                    val next = i + 1
                    if (next < childCount) {
                        val nextPosition = parent.getChildAdapterPosition(parent.getChildAt(next))
                        val nextViewType = parent.adapter?.getItemViewType(nextPosition) ?: 0
                        // The row fill is skipped when the next child on screen is type 3.
                        if (nextViewType != 3) {
                            // Fill the rest of the row to the right of this item
                            val spanCount = 12
                            // Because index is below 8, index + 4 is at most 11, so count is 0 and
                            // rightWidth equals parent.width. For example, spanIndex 4 gives width
                            // 8 and count 0, so the fill runs to the parent's right edge.
                            val width = index + 4
                            val count = width / spanCount
                            val rightWidth = parent.width - parent.width * count
                            c.drawRect(
                                child.right.toFloat() + DensityUtils.dpToPx(5),
                                child.top.toFloat(),
                                rightWidth.toFloat(),
                                child.bottom.toFloat(),
                                whitePaint
                            )
                        }
                    }
                }
            }
            // Type 2 cells follow the same pattern with a one-pixel gap and a limit of span 9.
            // When the next child is not type 2, the area from the cell's right edge plus one
            // pixel to the parent's edge is painted white.
            if (type == 2) {
                val layoutParams = child.layoutParams as GridLayoutManager.LayoutParams
                val index = layoutParams.spanIndex
                if (index < 9) {
                    val next = i + 1
                    if (next < childCount) {
                        val nextPosition = parent.getChildAdapterPosition(parent.getChildAt(next))
                        val nextViewType = parent.adapter?.getItemViewType(nextPosition) ?: 0
                        if (nextViewType != 2) {
                            val spanCount = 12
                            // An index below 9 keeps index + 3 under 12, so count is again 0. For
                            // example, spanIndex 6 gives width 9, and rightWidth is parent.width.
                            val width = index + 3
                            val count = width / spanCount
                            val rightWidth = parent.width - parent.width * count
                            val paint = Paint().apply { color = Color.WHITE }
                            c.drawRect(
                                child.right.toFloat() + 1,
                                child.top.toFloat(),
                                rightWidth.toFloat(),
                                child.bottom.toFloat(),
                                paint
                            )
                        }
                    }
                }
            }
            // Type 3 works like type 2, but it stops when the next child is type 3, and it reuses
            // the shared white paint.
            if (type == 3) {
                val layoutParams = child.layoutParams as GridLayoutManager.LayoutParams
                val index = layoutParams.spanIndex
                if (index < 9) {
                    val next = i + 1
                    if (next < childCount) {
                        val nextPosition = parent.getChildAdapterPosition(parent.getChildAt(next))
                        val nextViewType = parent.adapter?.getItemViewType(nextPosition) ?: 0
                        if (nextViewType != 3) {
                            val spanCount = 12
                            val width = index + 3
                            val count = width / spanCount
                            val rightWidth = parent.width - parent.width * count
                            c.drawRect(
                                child.right.toFloat() + 1,
                                child.top.toFloat(),
                                rightWidth.toFloat(),
                                child.bottom.toFloat(),
                                whitePaint
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
