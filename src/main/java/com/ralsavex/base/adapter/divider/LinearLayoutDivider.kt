/*
 * Reserves space around the items of a RecyclerView that uses a LinearLayoutManager and paints
 * colored bands into that space. getItemOffsets sizes the gaps from the holder's top() and
 * right(), and onDraw picks a drawing routine by orientation that reads the same values, so the
 * bands fill exactly the reserved space. Children whose holder is not an Insets, or whose top()
 * and right() are both zero, get no space and no paint. Any other layout manager gets nothing.
 */
package com.ralsavex.base.adapter.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layout.Insets
import app.view.ColorUtils

/**
 * Draws colored dividers before and after children whose view holder is an [Insets].
 */
class LinearLayoutDivider : RecyclerView.ItemDecoration() {

    /**
     * One Paint is shared by every rectangle, and its color is set again before each drawRect.
     */
    private val dividerPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    /**
     * Horizontal lists get bands to the left and right of each child, spanning its full height,
     * placed from its layout bounds.
     */
    private fun drawHorizontalDividers(
            canvas: Canvas,
            parent: RecyclerView,
    ) {
        parent.children.forEach { child ->
            parent.getChildViewHolder(child).takeIf { it is Insets }?.let { it as Insets }?.let { item ->
                if (item.top() == 0 && item.right() == 0) return@let
                child.top.toFloat().let { top ->
                    child.bottom.toFloat().let { bottom ->
                        dividerPaint.color = item.left()
                        // The left band is top() wide and colored left(); for example, with
                        // child.left 100 and top() 8 it covers 92 to 100.
                        canvas.drawRect(child.left.toFloat() - item.top(), top, child.left.toFloat(), bottom, dividerPaint)
                        dividerPaint.color = item.bottom()
                        // The right band is right() wide and colored bottom().
                        canvas.drawRect(child.right.toFloat(), top, child.right.toFloat() + item.right(), bottom, dividerPaint)
                    }
                }
            }
        }
    }

    private fun drawVerticalDividers(
            canvas: Canvas,
            parent: RecyclerView,
    ) {
        parent.children.forEach { child ->
            parent.getChildViewHolder(child).takeIf { it is Insets }?.let { it as Insets }?.let { item ->
                if (item.top() == 0 && item.right() == 0) return@let
                // x and y include translation, so the bands move with a child while it animates.
                child.x.let { left ->
                    (child.x + child.width).let { right ->
                        // divider colors follow the child's current alpha
                        (child.alpha * 255).toInt().let { a ->
                            child.y.let { top ->
                                (child.y + child.height).let { bottom ->
                                    dividerPaint.color = ColorUtils.withAlpha(item.left(), a)
                                    // The band above is top() tall, matching outRect.top from
                                    // getItemOffsets.
                                    canvas.drawRect(left, top - item.top(), right, top, dividerPaint)
                                    dividerPaint.color = ColorUtils.withAlpha(item.bottom(), a)
                                    // The band below is right() tall, matching outRect.bottom.
                                    canvas.drawRect(left, bottom, right, bottom + item.right(), dividerPaint)
                                    println("child.alpha---${child.alpha}----")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only a LinearLayoutManager is handled, and its orientation decides which sides top() and
        // right() apply to.
        parent.layoutManager.takeIf { it is LinearLayoutManager }?.let { it as LinearLayoutManager }?.apply {
            parent.getChildViewHolder(view).takeIf { it is Insets }?.let { it as Insets }?.let { item ->
                if (item.top() == 0 && item.right() == 0) return
                if (this.orientation == LinearLayoutManager.VERTICAL) {
                    outRect.top = item.top()
                    outRect.bottom = item.right()
                } else {
                    outRect.left = item.top()
                    outRect.right = item.right()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // onDraw runs before the children are drawn, and the bands lie in the offset space, so the
        // children do not cover them.
        parent.layoutManager.takeIf { it is LinearLayoutManager }?.let { it as LinearLayoutManager }?.apply {
            if (orientation == LinearLayoutManager.VERTICAL) {
                drawVerticalDividers(canvas, parent)
            } else {
                drawHorizontalDividers(canvas, parent)
            }
        }
    }
}
