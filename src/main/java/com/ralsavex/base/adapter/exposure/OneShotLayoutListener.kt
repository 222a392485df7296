/*
 * Layout listener that fires once: on its first layout change it unregisters itself from the view
 * and then asks the tracker to trace.
 */
package com.ralsavex.base.adapter.exposure

import android.view.View

internal class OneShotLayoutListener(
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
        // Removing first keeps any later layout, including one caused by doTrace, from calling
        // back again.
        view.removeOnLayoutChangeListener(this)
        tracker.doTrace()
    }
}
