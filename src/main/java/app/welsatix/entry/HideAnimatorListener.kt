/*
 * When a hide animation ends, saves the kit view's position, unless a ChangeQuickRedirect takes
 * over either this callback or the save step.
 */
package app.welsatix.entry

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zzkit.entry.kitview.AbsZZKitView

class HideAnimatorListener(@JvmField val view: AbsZZKitView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf<Any>(animation), this@HideAnimatorListener, changeQuickRedirect, false, 33665, arrayOf<Class<*>>(Animator::class.java), Void.TYPE).isSupported) {
            return
        }
        // This second check is independent and uses AbsZZKitView's slot: when it reports
        // supported, savePosition is skipped, but the listener still returns normally.
        if (!PatchProxy.proxy(arrayOf<Any>(view), null, AbsZZKitView.changeQuickRedirect, true, 33663, arrayOf<Class<*>>(AbsZZKitView::class.java), Void.TYPE).isSupported) {
            view.savePosition()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
