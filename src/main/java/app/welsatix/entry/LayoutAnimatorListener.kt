/*
 * Per-frame animator callback that slides the kit view horizontally: it writes the animated value
 * into the captured params' left margin and asks the view to reposition.
 */
package app.welsatix.entry

import android.animation.ValueAnimator
import android.widget.FrameLayout
import com.meituan.robust.PatchProxy
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView

class LayoutAnimatorListener(
    @JvmField val layoutParams: FrameLayout.LayoutParams,
    @JvmField val view: AbsZZKitView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val onAnimationUpdateResult = PatchProxy.proxy(
            arrayOf<Any>(layoutParams, view, animation),
            null, // receiver
            AbsZZKitView.changeQuickRedirect,
            true,
            33662, // methodId
            arrayOf<Class<*>>(FrameLayout.LayoutParams::class.java, AbsZZKitView::class.java, ValueAnimator::class.java),
            Void.TYPE
        )
        
        if (onAnimationUpdateResult.isSupported) {
            return
        }
        
        // The cast needs an integer animator such as ValueAnimator.ofInt; a float animator would
        // throw ClassCastException here.
        layoutParams.leftMargin = animation.getAnimatedValue() as Int
        view.updatePosition(view.tag)
    }
}
