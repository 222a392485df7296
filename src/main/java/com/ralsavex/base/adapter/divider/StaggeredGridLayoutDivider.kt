/*
 * Spaces the items of a StaggeredGridLayoutManager list by setting item offsets only. onDraw just
 * defers to the superclass, so the gaps show whatever lies behind the items. getItemOffsets
 * handles two kinds of spacing: main-axis spacing between rows in a vertical list (between columns
 * in a horizontal one), and cross-axis spacing between spans. Each method returns early when
 * PatchProxy reports isSupported.
 */
package com.ralsavex.base.adapter.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 瀑布流布局专用分割线
 * 分割线间距通过 getItemOffsets 方法设置
 * @param drawStartAndEnd 是否绘制首尾两根分割线
 * @param mainAxisSpace 主轴方向的间距
 * @param crossAxisSpace 交叉轴方向的间距
 */
class StaggeredGridLayoutDivider(
    private val drawStartAndEnd: Boolean = false,
    private val mainAxisSpace: Int,
    private val crossAxisSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(canvas, parent, state), this, changeQuickRedirect, false, 262, arrayOf<Class<*>>(
                Canvas::class.java,
                RecyclerView::class.java,
                RecyclerView.State::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        super.onDraw(canvas, parent, state)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf<Any>(outRect, view, parent, state), this, changeQuickRedirect, false, 263, arrayOf<Class<*>>(
                Rect::class.java,
                View::class.java,
                RecyclerView::class.java,
                RecyclerView.State::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
        // With any other layout manager or layout params, the offsets stay as the superclass set
        // them.
        val layoutManager = parent.layoutManager as? StaggeredGridLayoutManager ?: return
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val spanCount = layoutManager.spanCount
        val spanIndex = lp.spanIndex
        val itemPosition = parent.getChildAdapterPosition(view)
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            if (drawStartAndEnd) {
                // The first spanCount adapter positions are taken to be the first row and get the
                // top gap.
                if (itemPosition < spanCount) {
                    // 首行
                    outRect.top = mainAxisSpace
                }
                // Every item gets a bottom gap, so the last row also ends with mainAxisSpace.
                outRect.bottom = mainAxisSpace
            } else {
                if (itemPosition >= spanCount) {
                    // 非首行
                    outRect.top = mainAxisSpace
                }
                // 头尾不需要分割线，但是同行间的分割线还是需要的
            }
            if (drawStartAndEnd) {
                // Each item takes a full left gap and the last span also takes a right gap. Gaps
                // between spans therefore equal crossAxisSpace, and both outer edges get it too.
                outRect.left = crossAxisSpace
                if (spanIndex == spanCount - 1) {
                    // 末列
                    outRect.right = crossAxisSpace
                }
                // 首列 已经处理
            } else {
                // 满屏项不设置左右间距
                if (!lp.isFullSpan) {
                    // The outer edges get nothing, and each inner gap sums to exactly
                    // crossAxisSpace, because the right gap of span i and the left gap of span i+1
                    // use the same term (i+1)*crossAxisSpace/spanCount. Example with spanCount 3
                    // and crossAxisSpace 30: left gaps are 0, 10, 20 and right gaps are 20, 10, 0.
                    outRect.left = spanIndex * crossAxisSpace / spanCount
                    outRect.right = crossAxisSpace - (spanIndex + 1) * crossAxisSpace / spanCount
                }
            }
        } else {
            // 满屏项不设置上下间距
            if (!lp.isFullSpan) {
                // Horizontal lists apply the same cross-axis split from top to bottom, plus a
                // leading mainAxisSpace past the first spanCount positions, whatever
                // drawStartAndEnd is.
                outRect.top = spanIndex * crossAxisSpace / spanCount
                outRect.bottom = crossAxisSpace - (spanIndex + 1) * crossAxisSpace / spanCount
            }
            if (itemPosition >= spanCount) {
                // 非首列
                outRect.left = mainAxisSpace
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
