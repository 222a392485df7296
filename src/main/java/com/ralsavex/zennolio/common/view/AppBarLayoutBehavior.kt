/*
 * Lets an AppBarLayout skip nested scroll handling whenever FilterViewUtils.isFilterTouchable
 * accepts the scrolling target and vertical delta. Otherwise every callback goes to the stock
 * AppBarLayout.Behavior. The pre-scroll check uses dy before the child scrolls, and the
 * post-scroll check uses the unconsumed remainder. Starting a nested scroll is never filtered.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.util2.FilterViewUtils

/**
 *
 * AppBarLayout滚动时用的Behaviour
 */
class AppBarLayoutBehavior(context: Context?, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Returning early leaves consumed unchanged, so the scrolling child receives the whole dy
        // and the bar does not move on this step.
        if (FilterViewUtils.isFilterTouchable(target, dy)) {
            return
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Here the check sees only dyUnconsumed; for example, when a list absorbs the whole
        // gesture, it is passed 0.
        if (FilterViewUtils.isFilterTouchable(target, dyUnconsumed)) {
            return
        }
        super.onNestedScroll(
            coordinatorLayout,
            child,
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        )
    }
}
