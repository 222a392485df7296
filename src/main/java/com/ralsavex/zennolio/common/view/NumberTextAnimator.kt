package com.ralsavex.zennolio.common.view

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import java.text.NumberFormat
import java.util.Locale

class NumberTextAnimator {
    private val animator by lazy {
        ValueAnimator().apply {
            interpolator = DecelerateInterpolator()
            // The count runs for two seconds and slows toward its end.
            duration = 2000L
        }
    }

    private val longEvaluator by lazy { LongTypeEvaluator() }

    internal val attachStateChangeListener by lazy { AttachStateChangeListener(this) }

    /**
     * US grouping is used on every device locale, so 1234567 shows as "1,234,567".
     */
    private val numberFormat by lazy { NumberFormat.getNumberInstance(Locale.US) }

    private var currentValue: Long? = null

    fun setFormattedText(view: TextView, value: Long) {
        view.text = numberFormat.format(value)
    }

    companion object {

        @JvmStatic
        fun animatorOf(animator: NumberTextAnimator): ValueAnimator {
            return animator.animator
        }
    }
}
