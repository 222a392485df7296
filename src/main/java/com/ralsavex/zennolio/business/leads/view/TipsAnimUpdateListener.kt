/*
 * Builds an update listener that sets the tips layout width in the given view to each animated Int
 * value, so that a width animation resizes the tips frame by frame.
 */
package com.ralsavex.zennolio.business.leads.view

import android.animation.ValueAnimator

class TipsAnimUpdateListener(
    private val view: LeadsRefreshView
) : () -> ValueAnimator.AnimatorUpdateListener {
    companion object {
        @JvmStatic
        private fun updateTipsWidth(view: LeadsRefreshView, animator: ValueAnimator) {
            // A value that is not an Int becomes width 0, and a layout with no layout params is
            // left unchanged.
            val newWidth = (animator.animatedValue as? Int) ?: 0
            val layoutParams = view.binding.layoutTips.layoutParams ?: return
            layoutParams.width = newWidth
            view.binding.layoutTips.layoutParams = layoutParams
        }
    }

    override fun invoke(): ValueAnimator.AnimatorUpdateListener = createListener()

    private fun createListener(): ValueAnimator.AnimatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener {
            TipsAnimUpdateListener.updateTipsWidth(view, it)
        }
}
