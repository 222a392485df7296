package com.ralsavex.zpm.explosur

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.list.range.RangeTracker

/**
 * Keeps the exposure state of a RangeTracker in step with scrolling of its RecyclerView.
 */
class RecyclerViewExposureHelper1ScrollListener(private val tracker: RangeTracker) :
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
                arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 33100, arrayOf(
                    androidx.recyclerview.widget.RecyclerView::class.java, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The state is checked first so the later fill step works on the current view.
        RangeTracker.resolveState(tracker).checkRecyclerView()
        // enabled is set by the data observer after an adapter change; it is cleared before
        // filling so only the first scroll after that change triggers a fill.
        if (tracker.enabled) {
            tracker.enabled = false
            RangeTracker.fillMissingIndexes(tracker)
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
                arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 33101, arrayOf(
                    androidx.recyclerview.widget.RecyclerView::class.java, Int::class.javaPrimitiveType!!
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        when (newState) {
            // Other scroll states are ignored; a full fill runs only once scrolling has stopped,
            // whatever the enabled flag holds.
            RecyclerView.SCROLL_STATE_IDLE -> {
                RangeTracker.resolveState(tracker).checkRecyclerView()
                RangeTracker.fillMissingIndexes(tracker)
            }
        }
    }


}
