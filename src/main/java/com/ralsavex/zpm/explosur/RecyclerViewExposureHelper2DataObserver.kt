/*
 * Reacts to adapter data changes for a DiffRangeTracker by posting work to its RecyclerView that
 * re-checks the view and fills diff gaps. Unlike the RangeTracker observer, onChanged leaves the
 * enabled flag alone, so a later onScrolled fills gaps only if something else set that flag.
 */
package com.ralsavex.zpm.explosur

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import app.list.range.DiffRangeTracker

class RecyclerViewExposureHelper2DataObserver(private val tracker: DiffRangeTracker) : RecyclerView.AdapterDataObserver() {

    companion object {
        @JvmField
        public var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? =
            null

        /**
         * One shared instance serves every observer because the tracker arrives as an argument. It
         * checks the view before filling gaps.
         */
        private val onChangedLambda: (DiffRangeTracker) -> Unit = lambda@{
            if (PatchProxy.proxy(
                    arrayOf(it), null, changeQuickRedirect, true, 33122, arrayOf(DiffRangeTracker::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return@lambda
            }
            DiffRangeTracker.resolveState(it).checkRecyclerView()
            DiffRangeTracker.fillDiffGaps(it)
        }
    }


    override fun onChanged() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any?>(0), this, changeQuickRedirect, false, 33121, arrayOfNulls<Class<*>?>(
                    0
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The posted work runs on a later pass of the view's message queue, after this
        // notification has returned.
        tracker.recyclerView.post { onChangedLambda(tracker) }
    }

}
