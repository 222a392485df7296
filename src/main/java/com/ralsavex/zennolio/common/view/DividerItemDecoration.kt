/*
 * Reserves space after each list item and, for vertical lists, paints that space with a drawable
 * or a solid colour. hasDivider decides per adapter position: it excludes NO_POSITION, position 0
 * when skipFirstItem is set, and any ignored position. getItemOffsets and onDraw both use it, so
 * painted strips line up with reserved space. The static create variants differ only in colour and
 * drawable.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：每个条目下方留出 dividerHeight 高的色块，左右各缩进 paddingHorizontal；横向列表只在条目右侧留间距
 */
class DividerItemDecoration(
    @ColorInt color: Int,
    private val dividerHeight: Int,
    private val paddingHorizontal: Int
) : RecyclerView.ItemDecoration() {

    constructor(context: Context, @ColorRes colorRes: Int, dividerHeight: Int, paddingHorizontal: Int) :
        this(ContextCompat.getColor(context, colorRes), dividerHeight, paddingHorizontal)

    /**
     * 第一个条目不加分割线
     */
    var skipFirstItem = false

    /**
     * 首个条目前（横向为左侧，纵向为上方）也留出间距
     */
    var isIncludeEdge = false

    /** 设置后以它画分割线，代替纯色 */
    private var drawable: Drawable? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
    }

    /** 不加分割线的条目位置（如列表头、空态条目） */
    private val ignoredPositions = mutableSetOf<Int>()

    /**
     * Replaces the whole ignored set; duplicate positions collapse because it is a set.
     */
    fun setIgnoredPositionList(positions: List<Int>) {
        ignoredPositions.clear()
        ignoredPositions.addAll(positions)
    }

    fun clearIgnoredPositionList() {
        ignoredPositions.clear()
    }

    private fun hasDivider(position: Int) = position != RecyclerView.NO_POSITION && !(skipFirstItem && position == 0) &&
        position !in ignoredPositions

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            // 横向列表留在条目右侧
            val edge = if (isIncludeEdge && parent.getChildAdapterPosition(view) == 0) dividerHeight else 0
            if (isHorizontal(parent)) outRect.set(edge, 0, dividerHeight, 0) else outRect.set(0, edge, 0, dividerHeight)
        } else {
            outRect.setEmpty()
        }
    }

    /**
     * Layout managers that are not a LinearLayoutManager count as vertical.
     */
    private fun isHorizontal(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Horizontal lists get spacing only; nothing is painted.
        if (isHorizontal(parent)) return
        // paddingHorizontal narrows only the painted strip, not the reserved space.
        val left = parent.paddingLeft + paddingHorizontal
        val right = parent.width - parent.paddingRight - paddingHorizontal
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent.getChildAdapterPosition(child))) continue
            // The strip starts below the child's bottom margin and is dividerHeight tall, filling
            // the bottom inset from getItemOffsets. The isIncludeEdge gap above position 0 is
            // never painted.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            val d = drawable
            if (d != null) {
                d.setBounds(left, top, right, top + dividerHeight)
                d.draw(c)
            } else if (paint.color != Color.TRANSPARENT) {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + dividerHeight).toFloat(), paint)
            }
        }
    }

    companion object {
        /** 只留间距、不画色块 */
        @JvmStatic
        fun create(spacing: Int) = DividerItemDecoration(Color.TRANSPARENT, spacing, 0)

        /** 高 spacing 的纯色分割线 */
        @JvmStatic
        fun create(spacing: Int, @ColorInt color: Int) = DividerItemDecoration(color, spacing, 0)

        /** 高 spacing、以 drawable 绘制的分割线 */
        @JvmStatic
        fun create(spacing: Int, drawable: Drawable?) =
            DividerItemDecoration(Color.TRANSPARENT, spacing, 0).also { it.drawable = drawable }

        /**
         * ofSpacing, withSpace and createDivider all return the same as create(spacing).
         */
        @JvmStatic
        fun ofSpacing(spacing: Int) = create(spacing)

        @JvmStatic
        fun withSpace(spacing: Int) = create(spacing)

        @JvmStatic
        fun createDivider(spacing: Int) = create(spacing)
    }
}
