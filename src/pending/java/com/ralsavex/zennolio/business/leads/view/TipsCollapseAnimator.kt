/*
 * Builds a decelerating width animator for the tips, using the view's tips duration and update
 * listener. It schedules nothing afterwards, and the caller sets its start and end widths.
 */
package com.ralsavex.zennolio.business.leads.view

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

class TipsCollapseAnimator(
    private val view: LeadsRefreshView
) : () -> ValueAnimator {
    override fun invoke(): ValueAnimator = createAnimator()

    private fun createAnimator(): ValueAnimator = ValueAnimator().also { animator ->
        view.let { v ->
            animator.interpolator = DecelerateInterpolator()
            animator.duration = v.tipsAnimDuration

            animator.addUpdateListener(LeadsRefreshView.peekTipsAnimUpdateListener(v))
        }
    }
}
