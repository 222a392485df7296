/*
 * Pauses a flipper view while its flip animation runs and resumes it afterwards. On start, the
 * listener pauses the given view directly. On end, it reaches the flipper through its handler's
 * weak reference, resets the offset if the flipper is still attached, and schedules the next flip
 * while it is running.
 */
package app.countdown

import android.animation.Animator
import com.ralsavex.zennolio.common.view.HeroFlipperView

class FlipperAnimatorListener(private val flipperView: HeroFlipperView) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // the flipper is held weakly; only reset it while it is still attached
        flipperView.flipperHandler.weakFlipper.get()?.takeIf { it.isAttachedToWindow }?.let {
            it.paused = false
            it.currentView.translationY = 0f
            if (it.running) {
                it.scheduleNext()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        flipperView.paused = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
