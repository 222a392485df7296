/*
 * Builds the tips expand animator, which decelerates, lasts the view's tips duration and resizes
 * the tips through the view's update listener. Its listener clears any pending collapse at start
 * and posts one after the view's collapse delay at end.
 */
package com.ralsavex.zennolio.business.leads.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

class TipsExpandAnimator(
    private val view: LeadsRefreshView
) : () -> ValueAnimator {
    override fun invoke(): ValueAnimator = createAnimator()

    private fun createAnimator(): ValueAnimator = ValueAnimator().also { animator ->
        view.let { v ->
            animator.interpolator = DecelerateInterpolator()
            animator.duration = v.tipsAnimDuration

            animator.addUpdateListener(LeadsRefreshView.peekTipsAnimUpdateListener(v))
            animator.addListener(TipsExpandAnimatorListener(v))
        }
    }

    private class TipsExpandAnimatorListener(
        private val view: LeadsRefreshView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            // Removal matches only the Runnable instance that was posted, so this depends on the
            // view returning the same one each time.
            view.removeCallbacks(LeadsRefreshView.peekTipsCollapseRunnable(view))
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        // Schedules the tips to collapse again after the expand finishes.
        override fun onAnimationEnd(animator: Animator) {
            // Android also calls onAnimationEnd after a cancel, so a cancelled expand still
            // schedules the collapse.
            view.postDelayed(
                LeadsRefreshView.peekTipsCollapseRunnable(view),
                view.tipsCollapseDelay
            )
        }

        override fun onAnimationCancel(animator: Animator) {
        }
    }
}
