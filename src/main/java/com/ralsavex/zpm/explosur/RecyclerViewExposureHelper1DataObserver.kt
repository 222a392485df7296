/*
 * Reacts to adapter data changes for a RangeTracker. onChanged sets the tracker's enabled flag and
 * posts work to its RecyclerView, which later re-checks the view and fills missing indexes. The
 * flag stays set until the scroll listener's onScrolled clears it and runs one more fill.
 */
package com.ralsavex.zpm.explosur

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.list.range.RangeTracker

class RecyclerViewExposureHelper1DataObserver(private val tracker: RangeTracker) :
    RecyclerView.AdapterDataObserver() {

    companion object {
        @JvmField
        public var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? =
            null

        /**
         * One shared instance serves every observer because the tracker is passed in as an
         * argument. It checks the view before filling indexes.
         */
        private val onChangedLambda: (RangeTracker) -> Unit = lambda@{
            if (PatchProxy.proxy(
                    arrayOf(it), null, changeQuickRedirect, true, 33103, arrayOf(RangeTracker::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@lambda
            }
            RangeTracker.resolveState(it).checkRecyclerView()
            RangeTracker.fillMissingIndexes(it)
        }
    }


    override fun onChanged() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any?>(0), this, changeQuickRedirect, false, 33102, arrayOfNulls<Class<*>?>(
                    0
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        tracker.enabled = true
        // Posting defers the check to a later pass of the view's message queue, so it runs after
        // the change notification has returned rather than inside it.
        tracker.recyclerView.post { onChangedLambda(tracker) }
    }


}
