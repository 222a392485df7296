/*
 * A smooth scroller that brings the target view to the centre of the visible box, ignoring the
 * snap preference, and takes twice the default scrolling time.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class HeroCenterSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {

    // Scrolls so that the view's center lines up with the box's center
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Example: box 0..1000 and view 100..300 give 500 - 200 = 300, so the view's centre moves
        // from 200 to 500.
        return ((boxEnd - boxStart) / 2 + boxStart) - (((viewEnd - viewStart) / 2) + viewStart)
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return (super.calculateTimeForScrolling(dx) * 2)
    }

}
