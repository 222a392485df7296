/*
 * Finishes a number-counting animation on a TextView. At the end it writes the exact target value,
 * then detaches the hooks the NumberTextAnimator placed, so the finished animator no longer
 * touches the view. Start, repeat and cancel do nothing beyond the Robust patch check.
 */
package app.countdown

import android.animation.Animator
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.view.NumberTextAnimator

class NumberTextAnimatorListener(
        private val animator: NumberTextAnimator,
        private val textView: TextView,
        private val value: Long
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animator), this, patch, false, 14176, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
            return
        }
        // Writes the target value itself, for example 1234 formatted by setFormattedText, rather
        // than relying on the last animated frame.
        this.animator.setFormattedText(textView, value)
        // A later attach or detach of the view then no longer reaches the animator.
        textView.removeOnAttachStateChangeListener(this.animator.attachStateChangeListener)
        // Clearing both listener kinds also removes this listener, so this cleanup is not
        // triggered again by the same animator.
        NumberTextAnimator.animatorOf(this.animator).removeAllUpdateListeners()
        NumberTextAnimator.animatorOf(this.animator).removeAllListeners()
    }

    override fun onAnimationCancel(animator: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animator), this, patch, false, 14177, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animator), this, patch, false, 14175, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onAnimationStart(animator: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animator), this, patch, false, 14178, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
