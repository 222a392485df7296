/*
 * Adds straight divider lines to a RecyclerView that uses a LinearLayoutManager, in either
 * orientation. getItemOffsets reserves a gap lineWidth thick before each item, and after the last
 * item when drawStartAndEnd is set. onDraw then calls drawVerticalDividers or
 * drawHorizontalDividers to fill those same gaps with solid rectangles. Each method first calls
 * PatchProxy and returns at once when it reports isSupported. A lineWidth of zero or less turns
 * off both offsets and drawing, and any other layout manager gets neither.
 */
package com.ralsavex.base.adapter.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import common.lib.base.util.ext.withAlpha

/**
 * 构造分隔线
 */
class LineDivider(
    private val lineWidth: Int = 0,
    @ColorInt private val color: Int,
    private val linePadding: Int = 0,
    // 是否绘制首尾两条线属性
    private val drawStartAndEnd: Boolean = false
) : RecyclerView.ItemDecoration() {

    // 分割线画笔
    private val dividerPaint = Paint().apply {
        // One Paint is shared by every rectangle, and its color is set again before each child is
        // drawn, so one item's alpha is not carried over to the next.
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 257, arrayOf<Class<*>>(
                Rect::class.java,
                View::class.java,
                RecyclerView::class.java,
                RecyclerView.State::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        // 设置itemView 上下左右的偏移量
        if (lineWidth <= 0) return
        // Example with lineWidth 2, a vertical list of three items and drawStartAndEnd false:
        // position 0 gets no gap, and positions 1 and 2 get top 2. With drawStartAndEnd true,
        // position 0 also gets top 2 and position 2 also gets bottom 2.
        val itemPosition = parent.getChildViewHolder(view).adapterPosition
        if (!drawStartAndEnd && itemPosition == 0) return
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            // The gap is taken from the leading edge: above the item when vertical, left of
            // it when horizontal, plus the trailing edge of the last item when start and end lines
            // are wanted. drawVerticalDividers and drawHorizontalDividers paint into
            // exactly this gap.
            outRect.top = lineWidth
            // With no adapter the count falls back to 0, so the last index becomes -1, no position
            // matches it and no trailing gap is added.
            if (drawStartAndEnd && itemPosition == (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = lineWidth
        } else {
            outRect.left = lineWidth
            if (drawStartAndEnd && itemPosition == (parent.adapter?.itemCount ?: 0) - 1) outRect.right = lineWidth
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas, parent, state), this, changeQuickRedirect, false, 254, arrayOf<Class<*>>(
                Canvas::class.java,
                RecyclerView::class.java,
                RecyclerView.State::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        super.onDraw(canvas, parent, state)

        // 绘制分割线
        if (lineWidth <= 0) return
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            drawVerticalDividers(canvas, parent)
        } else {
            drawHorizontalDividers(canvas, parent)
        }
    }

    /**
     * 绘制垂直的分割线
     */
    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas, parent), this, changeQuickRedirect, false, 255, arrayOf<Class<*>>(
                Canvas::class.java,
                RecyclerView::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        for (view in parent.children) {
            val itemPosition = parent.getChildViewHolder(view).adapterPosition
            if (!drawStartAndEnd && itemPosition == 0) continue
            // view.x and view.y include translation, so the line follows a child while it
            // animates. linePadding shortens the line at both ends, and the rectangle runs from
            // lineWidth above the child's top edge down to that edge.
            val left: Float = view.x + linePadding
            val right: Float = view.x.plus(view.width) - linePadding
            val bottom: Float = view.y
            val top: Float = view.y - lineWidth
            // The line fades with its child: a view alpha of 0.5 becomes 127, which is passed to
            // withAlpha.
            dividerPaint.color = color.withAlpha((view.alpha * 255).toInt())
            canvas.drawRect(left, top, right, bottom, dividerPaint)
            if (drawStartAndEnd && itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                // This closing line under the last item fills the bottom gap that getItemOffsets
                // reserved for it.
                canvas.drawRect(left, view.y + view.height, right, view.y + view.height + lineWidth, dividerPaint)
            }
        }
    }

    /**
     * 绘制水平的分割线
     */
    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas, parent), this, changeQuickRedirect, false, 256, arrayOf<Class<*>>(
                Canvas::class.java,
                RecyclerView::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        for (view in parent.children) {
            val itemPosition = parent.getChildViewHolder(view).adapterPosition
            if (!drawStartAndEnd && itemPosition == 0) continue
            // This mirrors the vertical case: the rectangle fills the lineWidth gap left of the
            // child and is inset by linePadding at top and bottom. The last item gets a second
            // rectangle on its right.
            val left: Float = view.x - lineWidth
            val right: Float = view.x
            val bottom: Float = view.y.plus(view.height) - linePadding
            val top: Float = view.y + linePadding
            dividerPaint.color = color.withAlpha((view.alpha * 255).toInt())
            canvas.drawRect(left, top, right, bottom, dividerPaint)
            if (drawStartAndEnd && itemPosition == (parent.adapter?.itemCount ?: 0) - 1) {
                canvas.drawRect(view.x + view.width, top, view.x + view.width + lineWidth, bottom, dividerPaint)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
