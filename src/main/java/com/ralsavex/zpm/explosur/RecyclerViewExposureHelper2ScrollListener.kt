package com.ralsavex.zpm.explosur

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.list.range.DiffRangeTracker

/**
 * Keeps the exposure state of a DiffRangeTracker in step with scrolling of its RecyclerView.
 */
class RecyclerViewExposureHelper2ScrollListener(private val tracker: DiffRangeTracker) :
    RecyclerView.OnScrollListener() {

    companion object {
        @JvmField
        public var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? =
            null
    }

    /**
     * Callback method to be invoked when the RecyclerView has been scrolled. This will be
     * called after the scroll has completed.
     *
     * This callback will also be called if visible item range changes after a layout
     * calculation. In that case, dx and dy will be 0.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx           The amount of horizontal scroll.
     * @param dy           The amount of vertical scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A supported proxy result means the patched version of this method already ran.
        if (PatchProxy.proxy(
                arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 33119, arrayOf(
                    androidx.recyclerview.widget.RecyclerView::class.java, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The state is checked first so the later gap fill works on the current view.
        DiffRangeTracker.resolveState(tracker).checkRecyclerView()
        // No code in this set sets enabled to true, so this fill runs only if something else sets
        // the flag; it is cleared first so it runs once per setting.
        if (tracker.enabled) {
            tracker.enabled = false
            DiffRangeTracker.fillDiffGaps(tracker)
        }
    }


    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of [.SCROLL_STATE_IDLE],
     * [.SCROLL_STATE_DRAGGING] or [.SCROLL_STATE_SETTLING].
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(
                arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 33120, arrayOf(
                    androidx.recyclerview.widget.RecyclerView::class.java, Int::class.javaPrimitiveType!!
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        when (newState) {
            // Other scroll states are ignored; gaps are filled once scrolling has stopped.
            RecyclerView.SCROLL_STATE_IDLE -> {
                DiffRangeTracker.resolveState(tracker).checkRecyclerView()
                DiffRangeTracker.fillDiffGaps(tracker)
            }
        }
    }

}
