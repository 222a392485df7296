/*
 * Builds a single-turn spin for the refresh icon. The animator counts from 0 to 360 over the
 * view's refresh duration and slows toward the end. Each frame copies the value into the icon's
 * rotation. When a run ends, the listener passes control to the view's startRefreshIfLoading.
 */
package com.ralsavex.zennolio.business.leads.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

class RefreshAnimator(
    private val view: LeadsRefreshView
) : () -> ValueAnimator {
    companion object {
        @JvmStatic
        private fun updateRotation(view: LeadsRefreshView, animator: ValueAnimator) {
            // Any value that is not an Int falls back to 0 degrees.
            val rotation = animator.animatedValue as? Int ?: 0
            view.binding.imgRefresh.rotation = rotation.toFloat()
        }
    }

    override fun invoke(): ValueAnimator = createAnimator()

    private fun createAnimator(): ValueAnimator = ValueAnimator().also { animator ->
        view.let { v ->
            animator.interpolator = DecelerateInterpolator()
            animator.duration = v.refreshDuration

            animator.setIntValues(0, 360)
            animator.addUpdateListener {
                RefreshAnimator.updateRotation(v, it)
            }
            animator.addListener(RefreshAnimatorListener(v))
        }
    }

    private class RefreshAnimatorListener(
        private val view: LeadsRefreshView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        /**
         * Android also calls this after a cancel, so cancelling a spin still reaches this check.
         */
        override fun onAnimationEnd(animator: Animator) {
            LeadsRefreshView.startRefreshIfLoading(view)
        }

        override fun onAnimationCancel(animator: Animator) {
        }
    }
}
