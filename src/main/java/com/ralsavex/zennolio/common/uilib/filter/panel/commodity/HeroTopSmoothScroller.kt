/*
 * A smooth scroller that aligns the target view with the start edge on both axes and scrolls
 * faster than the default.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class HeroTopSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        // Takes 30% of the default duration, clamped to 100–500 ms; a 2000 ms default gives 600,
        // which is capped to 500.
        return (super.calculateTimeForScrolling(dx) * 0.3).toInt().coerceIn(100, 500)
    }
}
