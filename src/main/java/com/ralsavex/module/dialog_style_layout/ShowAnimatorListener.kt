/*
 * Ends a show animation for a DialogStyleLayout. When the animator finishes, it marks the layout
 * as shown, clears the animator reference and notifies the callback. Unlike the dismiss listener,
 * it leaves visibility untouched, so the layout must already be visible when the animation runs.
 */
package com.ralsavex.module.dialog_style_layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * [DialogStyleLayout]显示动画结束时的监听。
 *
 */
class ShowAnimatorListener : AnimatorListenerAdapter {

    /**
     * The layout this listener updates; set once in the constructor.
     */
    private val layout: DialogStyleLayout

    constructor(layout: DialogStyleLayout) : super() {
        this.layout = layout
    }

    override fun onAnimationEnd(animation: Animator?) {
        // If PatchProxy reports the call as supported through changeQuickRedirect, the body below
        // is skipped.
        if (PatchProxy.proxy(
                arrayOf(animation),
                this,
                changeQuickRedirect,
                false,
                20015,
                arrayOf(Animator::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 已显示状态
        layout.visibilityState = 18
        // Cleared so the layout stops referencing the finished animator.
        layout.currentAnimator = null
        // Nothing is notified when no callback is set.
        layout.callback?.onAlreadyShown()
    }

    companion object {
        /**
         * Shared by all instances and null until something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
