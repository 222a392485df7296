package app.callback

import android.animation.Animator

/**
 * [Animator.AnimatorListener] whose callbacks all do nothing, so a caller overrides only the
 * events it cares about (usually onAnimationEnd, sometimes onAnimationStart).
 */
abstract class AnimationEndListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
