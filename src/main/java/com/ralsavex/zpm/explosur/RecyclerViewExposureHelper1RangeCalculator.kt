/*
 * Supplies a RangeState built through the given tracker instance each time it is invoked.
 * PatchProxy may supply the state instead.
 */
package com.ralsavex.zpm.explosur

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import app.list.range.RangeTracker

class RecyclerViewExposureHelper1RangeCalculator(private val tracker: RangeTracker) :
    Function0<RangeTracker.RangeState> {

    companion object {
        @JvmField
        public var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? =
            null
    }

    override fun invoke(): RangeTracker.RangeState {
        // The declared return class tells the proxy what type the call yields, and the cast below
        // relies on that type.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any?>(0),
            this,
            changeQuickRedirect,
            false, 33104, arrayOfNulls<Class<*>?>(0),
            RangeTracker.RangeState::class.java
        )
        // A supported result takes the place of the normal one. The cast throws if the result is
        // null or not a RangeState.
        if (result.isSupported) {
            return result.result as RangeTracker.RangeState
        }
        // Otherwise a new state for the tracker is returned on each call, never a cached one.
        return tracker.RangeState()
    }


}
