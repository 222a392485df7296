/*
 * Animates a TextView's number from the previously requested value to a new one over two seconds
 * with deceleration, using one lazily built ValueAnimator per instance. Each start call wires the
 * evaluator and listeners into that animator. It also registers an attach listener on the view, so
 * detaching cancels the animation.
 */
package com.ralsavex.zennolio.common.view

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import app.countdown.NumberAnimatorUpdateListener
import app.countdown.NumberTextAnimatorListener
import java.text.NumberFormat
import java.util.Locale

class NumberTextAnimator {
    private val animator by lazy {
        ValueAnimator().apply {
            interpolator = DecelerateInterpolator()
            duration = 2000L
        }
    }

    private val longEvaluator by lazy { LongTypeEvaluator() }

    internal val attachStateChangeListener by lazy { AttachStateChangeListener(this) }

    private val numberFormat by lazy { NumberFormat.getNumberInstance(Locale.US) }

    /**
     * Target of the last start call, recorded before the animation runs. A restart mid-animation
     * therefore begins at the previous target, not at the number currently shown.
     */
    private var currentValue: Long? = null

    fun setFormattedText(view: TextView, value: Long) {
        view.text = numberFormat.format(value)
    }

    /**
     * 从上次显示的数值（首次为 0）滚动到 [value]；视图离开窗口时动画取消，直接显示 [value]
     */
    fun start(view: TextView, value: Long) {
        animator.cancel()
        animator.setObjectValues(currentValue ?: 0L, value)
        animator.setEvaluator(longEvaluator)
        animator.addUpdateListener(NumberAnimatorUpdateListener(value, this, view))
        animator.addListener(NumberTextAnimatorListener(this, view, value))
        view.addOnAttachStateChangeListener(attachStateChangeListener)
        currentValue = value
        animator.start()
    }

    companion object {

        @JvmStatic
        fun animatorOf(animator: NumberTextAnimator): ValueAnimator {
            return animator.animator
        }
    }
}
