/*
 * Applies targetMinFrame to a LottieAnimationView for one playback pass. On start it saves the
 * view's current minimum frame, truncated to Int, and sets the target. On end, cancel or repeat it
 * restores the saved value and removes itself, so each registration acts only once.
 */
package app.lottie.anim

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/**
 * Lottie动画播放过程中的minFrame守护器
 * 在动画开始时临时修改最小帧，动画结束、取消或重复时还原并移除监听。
 *
 * @property view 动画控件
 * @property targetMinFrame 指定的最小帧
 */
class MinFrameRestoreListener(
    val view: LottieAnimationView,
    val targetMinFrame: Int
) : Animator.AnimatorListener {

    /** 播放前记录的原始minFrame */
    var originalMinFrame: Int = Int.MIN_VALUE

    override fun onAnimationStart(animation: Animator) {
        // 记录原始minFrame并设置目标最小帧
        originalMinFrame = view.minFrame.toInt()
        view.setMinFrame(targetMinFrame)
    }

    override fun onAnimationEnd(animation: Animator) {
        // 恢复原始minFrame
        view.setMinFrame(originalMinFrame)
        // 移除监听避免重复
        view.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        // 取消也要还原
        view.setMinFrame(originalMinFrame)
        view.removeAnimatorListener(this)
    }

    /**
     * Restoring here means a looping animation starts from targetMinFrame only on its first pass.
     */
    override fun onAnimationRepeat(animation: Animator) {
        view.setMinFrame(originalMinFrame)
        view.removeAnimatorListener(this)
    }
}
