/*
 * Reserves space below each row of a vertical LinearLayoutManager list and paints that space
 * according to the row's CompositeItemType from the adapter. getItemOffsets sets the bottom inset,
 * and onDraw paints a drawable of the same height just under the child. Both run the same three
 * checks in the same order, so the painted areas match the reserved gaps. A row gets a group
 * divider if it is a group footer, a thin divider if it is an ordinary row, or a tall transparent
 * footer if it is the adapter's last item. Other layout managers and horizontal lists get no
 * insets and no drawing.
 */
package com.ralsavex.zennolio.business.search.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ServiceRegistry
import app.util2.fragmentDrawable
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeItemType

class CompositeDecoration(private val mFragment: Fragment, private val mAdapter: CompositeAdapter) : RecyclerView.ItemDecoration() {

    /**
     * The dp heights are converted once, on the first decoration pass that needs them, and reused
     * after that.
     */
    private val mGroupDividerHeight by lazy {
        ServiceRegistry.dpConverter.dpToPx(8f)
    }
    private val mGroupDivider by lazy {
        ColorDrawable(0xFFF7F6F6.toInt())
    }

    private val mGroupItemDividerHeight by lazy {
        ServiceRegistry.dpConverter.dpToPx(0.5f)
    }
    /**
     * Falls back to a transparent drawable when the resource lookup returns null, so the thin gap
     * is still reserved but nothing shows in it.
     */
    private val mGroupItemDivider: Drawable by lazy {
        mFragment.fragmentDrawable(R.drawable.divider_composite_group_item)
            ?: mDividerDefault
    }

    private val mFooterHeight by lazy {
        ServiceRegistry.dpConverter.dpToPx(80f)
    }
    /**
     * The footer is only empty space. The lazy delegate keeps one instance, while each read of
     * mDividerDefault creates a new ColorDrawable.
     */
    private val mFooter: Drawable by lazy {
        mDividerDefault
    }

    // Transparent fallback divider
    private val mDividerDefault: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    /**
     * The -1 matches no branch in getItemOffsets or onDraw, which turns the decoration off for
     * non-linear layout managers.
     */
    private fun getOrientation(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        return if (layoutManager is LinearLayoutManager) {
            layoutManager.orientation
        } else {
            -1
        }
    }

    private fun getViewPosition(parent: RecyclerView, view: View): Int = parent.getChildLayoutPosition(view)

    /**
     * The last row is excluded here so it falls through to the footer check instead.
     */
    private fun isShowGroupDivider(parent: RecyclerView, view: View): Boolean {
        if (isViewLast(parent, view)) return false

        val position = getViewPosition(parent, view)
        val itemData = mAdapter.getItem(position)
        return itemData?.itemType == CompositeItemType.GROUP_FOOTER
    }

    private fun isShowGroupItemDivider(parent: RecyclerView, view: View): Boolean {
        if (isViewLast(parent, view)) return false

        val position = getViewPosition(parent, view)
        val itemData = mAdapter.getItem(position)
        // A null item or a null type reaches else, so that row gets the thin divider.
        return when (itemData?.itemType) {
            CompositeItemType.FIND_PEER_AI_SEARCH_RESULT,
            CompositeItemType.GROUP_HEADER,
            CompositeItemType.GROUP_FOOTER -> false
            else -> true
        }
    }

    private fun isShowFooter(parent: RecyclerView, view: View): Boolean {
        return isViewLast(parent, view)
    }

    private fun isViewLast(parent: RecyclerView, view: View): Boolean {
        // With no adapter the count is 0, and positions are compared against -1.
        return getViewPosition(parent, view) == (parent.adapter?.itemCount ?: 0) - 1
    }

    private fun drawDividerByVertical(canvas: Canvas, parent: RecyclerView) {
        val parentWidth = parent.width
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            // Bounds start at the child's bottom edge, inside the inset from getItemOffsets. For
            // example, a child bottom of 300 with a 1px divider gives bounds (0, 300, width, 301).
            val top = child.bottom

            if (isShowGroupDivider(parent, child)) {
                val bottom = top + mGroupDividerHeight
                mGroupDivider.setBounds(0, top, parentWidth, bottom)
                mGroupDivider.draw(canvas)
                // Each continue draws at most one drawable per row, mirroring the early returns in
                // getItemOffsetsByVertical.
                continue
            }

            if (isShowGroupItemDivider(parent, child)) {
                val bottom = top + mGroupItemDividerHeight
                mGroupItemDivider.setBounds(0, top, parentWidth, bottom)
                mGroupItemDivider.draw(canvas)
                continue
            }

            if (isShowFooter(parent, child)) {
                val bottom = top + mFooterHeight
                mFooter.setBounds(0, top, parentWidth, bottom)
                mFooter.draw(canvas)
                continue
            }
        }
    }

    private fun getItemOffsetsByVertical(outRect: Rect, view: View, parent: RecyclerView) {
        // Only the bottom inset is set. The other sides keep the zeros written by super.
        if (isShowGroupDivider(parent, view)) {
            outRect.bottom = mGroupDividerHeight
            return
        }

        if (isShowGroupItemDivider(parent, view)) {
            outRect.bottom = mGroupItemDividerHeight
            return
        }

        if (isShowFooter(parent, view)) {
            outRect.bottom = mFooterHeight
            return
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Resets outRect to zero, so a row that matches no case gets no inset.
        super.getItemOffsets(outRect, view, parent, state)

        when(getOrientation(parent)) {
            RecyclerView.VERTICAL -> getItemOffsetsByVertical(outRect, view, parent)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        when(getOrientation(parent)) {
            RecyclerView.VERTICAL -> drawDividerByVertical(canvas, parent)
        }
    }
}
