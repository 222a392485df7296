/*
 * Drives a view's left margin from a ValueAnimator and asks for a new layout on every animation
 * frame.
 */
package app.rn.click

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class MarginAnimatorListener(
    val layoutParams: ViewGroup.MarginLayoutParams,
    val view: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values; any other type throws ClassCastException here.
        layoutParams.leftMargin = animation.animatedValue as Int
        view.requestLayout()
    }
}
