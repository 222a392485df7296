/*
 * On each animation frame, writes the current animated value into the text view through the number
 * formatter.
 */
package app.countdown

import android.animation.ValueAnimator
import android.widget.TextView
import com.ralsavex.zennolio.common.view.NumberTextAnimator

/**
 * 内容更新监听器
 */
class NumberAnimatorUpdateListener(private val defaultValue: Long, private val animator: NumberTextAnimator, private val contentView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val newValue = animation.animatedValue
        // A value that is not a Long, such as an Int, falls back to defaultValue.
        animator.setFormattedText(contentView, if (newValue is Long) {
            newValue
        } else {
            defaultValue
        })
    }
}
