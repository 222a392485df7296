/*
 * Base class for cards that can show an overlay stretched over all of their content. The overlay
 * view is created on the first call to setIsNeedAndShow. It becomes a child only when isNeed and
 * isAdd are both true, and later calls toggle its visibility instead of adding it again.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ralsavex.zennolio.common.view.BaseConstraintLayout

/**
 * 业务蒙层布局
 */
abstract class BusinessMaskLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseConstraintLayout(context, attrs) {

    /**
     * Constraints to all four parent edges with MATCH_CONSTRAINT size make the overlay cover the
     * whole layout; being added after the inflated children places it above them.
     */
    private val maskView by lazy {
        BusinessMaskView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_CONSTRAINT,
                LayoutParams.MATCH_CONSTRAINT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            bringToFront()
        }
    }

    private fun addMaskView(maskView: BusinessMaskView) {
        // Checking indexOfChild prevents adding the same view twice, which would fail because it
        // already has a parent.
        if (indexOfChild(maskView) != -1) {
            maskView.isVisible = true
            return
        }
        addView(maskView)
    }

    private fun hideMaskView(maskView: BusinessMaskView) {
        // Before the first add there is nothing to hide, so the call does nothing.
        if (indexOfChild(maskView) == -1) {
            return
        }
        maskView.isVisible = false
    }

    fun setIsNeedAndShow(
        isNeed: Boolean = false,
        isAdd: Boolean = false,
        isRound: Boolean = false,
    ) {
        // Only isNeed and isAdd both true show the overlay; every other combination hides it, and
        // isRound matters only when showing.
        if (isNeed) {
            if (isAdd) {
                maskView.setBg(isRound)
                addMaskView(maskView)
            } else {
                hideMaskView(maskView)
            }
        } else {
            hideMaskView(maskView)
        }

    }

}
