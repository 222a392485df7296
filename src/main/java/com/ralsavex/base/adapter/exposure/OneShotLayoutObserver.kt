/*
 * Layout listener that fires once: on its first layout change it unregisters itself from the view
 * and then runs the tracker's trace.
 */
package com.ralsavex.base.adapter.exposure

import android.view.View

/**
 * 只被 [ItemShowTracker] 使用
 */
internal class OneShotLayoutObserver(
    private val tracker: ItemShowTracker
) : View.OnLayoutChangeListener{
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing before tracing means any later layout, including one caused by doTrace, does
        // not call back again.
        view.removeOnLayoutChangeListener(this)
        tracker.doTrace()
    }
}
