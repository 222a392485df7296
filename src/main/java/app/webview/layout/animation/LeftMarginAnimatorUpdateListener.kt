/*
 * Animator listener that slides a view sideways: each frame it writes the animated Int into the
 * left margin of the view's ConstraintLayout params and asks for a new layout.
 */
package app.webview.layout.animation

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.debugger.widget.WebDebuggerEntranceView.DragTouchListener

/**
 * 布局左边距更新监听器
 *
 */
internal class LeftMarginAnimatorUpdateListener(
    private val layoutParams: ConstraintLayout.LayoutParams,
    private val v: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if(PatchProxy.proxy(arrayOf<Any>(layoutParams, v, animation), null, DragTouchListener.changeQuickRedirect, true, 27230, arrayOf(ConstraintLayout.LayoutParams::class.java, View::class.java, ValueAnimator::class.java), Void.TYPE).isSupported) {
            return
        }
        // The animator must produce Int values, for example from ValueAnimator.ofInt; a Float
        // value would fail this cast.
        val value = animation.animatedValue as Int
        layoutParams.leftMargin = value
        // Changing leftMargin has no visible effect until requestLayout runs a new layout pass.
        v.requestLayout()
    }
}
