/*
 * Drives one step of an auto-flipping view. When a flip animation starts, the flipper is marked
 * paused. When it ends, the next child is shown, its offset is reset and the next flip is
 * scheduled. If the flipper held weakly by its handler is gone or detached, auto-flipping is ended
 * instead.
 */
package app.countdown

import android.animation.Animator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.view.HeroFlipperView

class FlipperAnimatorListener2(private val flipper: HeroFlipperView) : Animator.AnimatorListener {


    override fun onAnimationEnd(animation: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animation), this, patch, false, 14118,
                        arrayOf<Class<*>>(Animator::class.java),
                        Void.TYPE).isSupported
        ) {
            return
        }
        // Inside the lambda, flipper is the weakly held instance. The flipper after ?: is the
        // constructor field.
        this.flipper.flipperHandler.weakFlipper.get()?.takeIf { it.isAttachedToWindow }?.let { flipper ->
            flipper.paused = false
            flipper.showNext()
            // Clears any vertical offset left on the newly shown child so it sits in place.
            flipper.currentView.translationY = 0f
            if (flipper.measureOnlyDisplayedChild) {
                // The measured size depends on the displayed child, so switching children needs a
                // fresh layout pass.
                flipper.requestLayout()
            }
            flipper.scheduleNext()
        } ?: flipper.endAutoFlip()
    }

    override fun onAnimationStart(animation: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animation), this, patch, false, 14117,
                        arrayOf<Class<*>>(Animator::class.java),
                        Void.TYPE).isSupported
        ) {
            return
        }
        // Stays true until onAnimationEnd clears it on the attached path.
        this.flipper.paused = true
    }

    override fun onAnimationCancel(animation: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animation), this, patch, false, 14119,
                        arrayOf<Class<*>>(Animator::class.java),
                        Void.TYPE).isSupported
        ) {
            return
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        val patch = changeQuickRedirect
        if (PatchProxy.proxy(arrayOf(animation), this, patch, false, 14120,
                        arrayOf<Class<*>>(Animator::class.java),
                        Void.TYPE).isSupported
        ) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
