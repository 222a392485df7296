/*
 * Reports each adapter position once when its item view becomes at least a given percentage
 * visible inside a RecyclerView, rechecking after scrolls, re-attachment and adapter changes. A
 * BooleanArray with one slot per adapter position records which positions were already reported.
 * DataObserver keeps that array aligned with the adapter by clearing, resizing or shifting slots,
 * and detach callbacks clear slots when needReshow is set. attachToRecyclerView needs the adapter
 * already set, and registers the tracker as scroll listener on the RecyclerView and every
 * enclosing RecyclerView, so scrolling an outer list also triggers checks.
 */
package com.ralsavex.base.adapter.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.color.ViewIds
import app.log.Logger2
import app.log2.LogHolder

/**
 * @Description: 列表元素**可见性**统一监听器
 */
class ItemShowTracker @JvmOverloads constructor(
    private val onShow: (position: Int) -> Unit,
    private val percentageDelegate: (position: Int) -> Int? = { 50 },
    private val ignoreFlipping: Boolean = true,
    private val needReshow: Boolean = false
) : RecyclerView.OnScrollListener() {

    fun getOnShow(): (position: Int) -> Unit = onShow
    fun getPercentageDelegate(): (position: Int) -> Int? = percentageDelegate
    fun getIgnoreFlipping(): Boolean = ignoreFlipping
    fun getNeedReshow(): Boolean = needReshow

    // True means onShow already fired for that position; starts empty and is sized from the
    // adapter's itemCount in attachToRecyclerView.
    private var flag = BooleanArray(0)
    private var recyclerView: RecyclerView? = null

    private val dataChangeObserver = DataObserver()

    private val itemAttachStateChangeListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
        }

        // getChildLayoutPosition may return NO_POSITION (-1), which the indices check skips;
        // clearing the slot lets the item be reported again when it scrolls back.
        override fun onChildViewDetachedFromWindow(view: View) {
            if (!needReshow) {
                return
            }
            recyclerView?.getChildLayoutPosition(view)?.let {
                if (it in flag.indices) {
                    flag[it] = false
                }
            }
        }
    }

    private val recyclerViewAttachStateChangeListener = ViewAttachStateListener()

    // Binds to one RecyclerView at a time: another view is ignored until detachFromRecyclerView
    // runs, and a RecyclerView without an adapter is ignored too. Scroll listeners are added here
    // only if already attached to a window; otherwise ViewAttachStateListener adds them on attach.
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView == recyclerView) {
            return
        }
        if (this.recyclerView != null) {
            return
        }
        val adapter = recyclerView.adapter ?: return
        this.recyclerView = recyclerView
        flag = BooleanArray(adapter.itemCount)
        adapter.registerAdapterDataObserver(dataChangeObserver)

        recyclerView.addOnChildAttachStateChangeListener(itemAttachStateChangeListener)
        // 用于RV重新Attach的回调
        recyclerView.addOnAttachStateChangeListener(recyclerViewAttachStateChangeListener)

        if (recyclerView.isAttachedToWindow) {
            addScrollListenerIncludeAncestors()
        }
    }

    fun detachFromRecyclerView() {
        val rv = recyclerView ?: return
        rv.removeOnChildAttachStateChangeListener(itemAttachStateChangeListener)
        rv.removeOnAttachStateChangeListener(recyclerViewAttachStateChangeListener)
        // When not attached, ViewAttachStateListener already removed the scroll listeners on
        // window detach.
        if (rv.isAttachedToWindow) {
            removeScrollListenerIncludeAncestors()
        }

        rv.adapter?.unregisterAdapterDataObserver(dataChangeObserver)
        recyclerView = null
    }

    // True while a fling settles; with ignoreFlipping, onScrolled skips checks then and the check
    // runs once the state returns to idle.
    private var isFlipping = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        isFlipping = newState == RecyclerView.SCROLL_STATE_SETTLING
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            doTrace()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (ignoreFlipping && isFlipping) {
            return
        }
        doTrace()
    }

    // Clips the child's bounds to the parent size and compares the visible share of its area with
    // percentage. Example: a 100x200 view with top -50 in a 400-tall parent keeps 150 rows, 15000
    // of 20000 pixels, 75%, so it passes at 50. A negative visible height or width means the view
    // lies fully outside.
    private fun boundsCheck(parentHeight: Int, parentWidth: Int, view: View, percentage: Int): Boolean {
        val top = view.top.coerceAtLeast(0)
        val bottom = view.bottom.coerceAtMost(parentHeight)
        val left = view.left.coerceAtLeast(0)
        val right = view.right.coerceAtMost(parentWidth)
        val visibleHeight = bottom - top
        val visibleWidth = right - left
        if (visibleHeight >= 0 && visibleWidth >= 0) {
            val visibleArea = visibleHeight * visibleWidth
            val percentageVisible = (visibleArea * 100f / (view.width * view.height))
            return percentageVisible >= percentage
        }
        return false
    }

    // Reports every position in the visible range that is unreported, has a non-null percentage
    // and a laid-out view passing boundsCheck. Returns early when getLocalVisibleRect says no part
    // of the list is visible.
    fun doTrace() {
        val rv = recyclerView ?: return
        val layoutManager = rv.layoutManager ?: return

        // 计算当前RV的可视区域
        val parentRvRect = Rect()
        if (!rv.getLocalVisibleRect(parentRvRect)) {
            return
        }

        // The visible rect size, not the full view size, bounds the check, so a list cut off by an
        // ancestor is measured against the part shown.
        val visibleHeight = parentRvRect.bottom - parentRvRect.top
        val visibleWidth = parentRvRect.right - parentRvRect.left

        val range = getRange(layoutManager)
        for (i in range.first..range.second) {
            // A null percentage excludes that position from tracking.
            val percentage = percentageDelegate(i)
            val view = layoutManager.findViewByPosition(i)
            if (i in flag.indices && !flag[i] && percentage != null && view != null
                && boundsCheck(visibleHeight, visibleWidth, view, percentage)
            ) {
                // The flag is set before onShow so the position fires only once until reset, a
                // data change or a reshow clears it.
                flag[i] = true
                onShow(i)
            }
        }
    }

    // For staggered grids takes the minimum of per-span first positions and maximum of per-span
    // last positions; firsts [4, 2] and lasts [9, 11] give (2, 11). Other layout managers give
    // (-1, -1), which the flag indices check in doTrace rejects.
    private fun getRange(layoutManager: RecyclerView.LayoutManager): Pair<Int, Int> {
        var min: Int
        var max: Int
        when (layoutManager) {
            is LinearLayoutManager -> {
                min = layoutManager.findFirstVisibleItemPosition()
                max = layoutManager.findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val minArray = IntArray(layoutManager.spanCount)
                val maxArray = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(minArray)
                layoutManager.findLastVisibleItemPositions(maxArray)
                min = minArray[0]
                max = maxArray[0]
                for (i in 1 until minArray.size) {
                    if (min > minArray[i]) {
                        min = minArray[i]
                    }
                }
                for (i in 1 until maxArray.size) {
                    if (max < maxArray[i]) {
                        max = maxArray[i]
                    }
                }
            }
            else -> {
                min = -1
                max = -1
            }
        }
        return Pair(min, max)
    }

    // Clears all flags and checks at once, so items visible now are reported again.
    fun reset() {
        Logger2.trace("reset")
        flag.fill(false)
        doTrace()
    }

    /**
     * 用于[RecyclerView]重新Attach时重新加入滚动监听，Detach时移除
     * 仅在需要[needReshow]参数为true时才重置flag
     */
    private inner class ViewAttachStateListener : View.OnAttachStateChangeListener {
        /**
         * Items may be visible without any scroll, so visibility is rechecked right after
         * listeners are re-added.
         */
        override fun onViewAttachedToWindow(v: View) {
            addScrollListenerIncludeAncestors()
            doTrace()
        }

        override fun onViewDetachedFromWindow(v: View) {
            if (needReshow) {
                // Flags of all children laid out at detach are cleared so they are reported again
                // after the list returns to a window.
                recyclerView?.children?.forEach {
                    recyclerView?.getChildLayoutPosition(it)?.let { position ->
                        if (position in flag.indices) {
                            flag[position] = false
                        }
                    }
                }
            }
            removeScrollListenerIncludeAncestors()
        }
    }

    // Adds this tracker as scroll listener on each RecyclerView up the chain and stores each one's
    // parent RecyclerView in a tag, so removal retraces the same chain even if the hierarchy
    // changed.
    private fun addScrollListenerIncludeAncestors() {
        var current: RecyclerView? = recyclerView
        while (current != null) {
            current.addOnScrollListener(this)
            val parent = findParentRecyclerView(current)
            current.setTag(ViewIds.recyclerview, parent)
            current = parent
        }
    }

    private fun removeScrollListenerIncludeAncestors() {
        var current: RecyclerView? = recyclerView
        while (current != null) {
            current.removeOnScrollListener(this)
            // Follows the stored tags rather than current parents, clearing each tag on the way.
            val parent = current.getTag(ViewIds.recyclerview) as? RecyclerView
            current.setTag(ViewIds.recyclerview, null)
            current = parent
        }
    }

    private fun findParentRecyclerView(view: View): RecyclerView? {
        // Stops with null at a parent that is not a ViewGroup, such as the view root.
        var current = view.parent
        while (current is ViewGroup) {
            if (current is RecyclerView) {
                return current
            }
            current = current.parent
        }
        return null
    }

    inner class DataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Rebuilds the array with the new item count, all unreported, then reuses
            // onItemRangeChanged to schedule the recheck.
            flag = BooleanArray(recyclerView?.adapter?.itemCount ?: 0)
            onItemRangeChanged(0, flag.size)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Ranges outside the array are ignored; changed items lose their reported flag.
            if (positionStart < 0 || positionStart + itemCount > flag.size) {
                return
            }
            try {
                flag.fill(false, positionStart, positionStart + itemCount)
            } catch (e: Exception) {
                flag = BooleanArray(recyclerView?.adapter?.itemCount ?: 0)
                LogHolder.logger.logError("ItemShowTracker_onItemRangeChanged_Exception", e)
            }

            // Waits for the next layout, since child views do not yet reflect the change when the
            // observer fires.
            recyclerView?.doOnNextLayout { doTrace() }
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart < 0 || positionStart > flag.size) {
                return
            }
            // Opens itemCount unreported slots at positionStart and shifts the rest right; [T, T,
            // F] with 2 inserted at 1 becomes [T, F, F, T, F].
            val newFlags = BooleanArray(flag.size + itemCount)
            System.arraycopy(flag, 0, newFlags, 0, positionStart)
            System.arraycopy(flag, positionStart, newFlags, positionStart + itemCount, flag.size - positionStart)
            flag = newFlags
            recyclerView?.doOnNextLayout { doTrace() }
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (fromPosition == toPosition) {
                return
            }
            if (fromPosition < 0 || toPosition < 0) {
                return
            }
            if (fromPosition >= flag.size || toPosition >= flag.size) {
                return
            }
            // assume itemCount == 1
            val step = toPosition.compareTo(fromPosition)
            // Swapping along the path carries the moved flag to toPosition and shifts the ones
            // between toward fromPosition; moving 0 to 2 in [T, F, F] gives [F, F, T].
            var previous = fromPosition
            for (i in IntProgression.fromClosedRange(fromPosition, toPosition, step)) {
                val temp = flag[previous]
                flag[previous] = flag[i]
                flag[i] = temp
                previous = i
            }
            recyclerView?.doOnNextLayout { doTrace() }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            if (positionStart < 0 || positionStart + itemCount > flag.size) {
                return
            }
            // Drops itemCount slots at positionStart and shifts later flags left; [T, F, T, F]
            // with 2 removed at 1 becomes [T, F].
            val newFlags = BooleanArray(flag.size - itemCount)
            System.arraycopy(flag, 0, newFlags, 0, positionStart)
            System.arraycopy(flag, positionStart + itemCount, newFlags, positionStart, flag.size - positionStart - itemCount)
            flag = newFlags
            recyclerView?.doOnNextLayout { doTrace() }
        }
    }
}
