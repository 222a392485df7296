/*
 * Ends a dismiss animation for a DialogStyleLayout. When the animator finishes, it hides the
 * layout, records the hidden state, drops the animator reference and notifies the callback, in
 * that order.
 */
package com.ralsavex.module.dialog_style_layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * [DialogStyleLayout]隐藏动画结束时的监听。
 *
 */
class DismissAnimatorListener : AnimatorListenerAdapter {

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
                20012,
                arrayOf(Animator::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // GONE rather than INVISIBLE, so the dismissed layout also gives up its space.
        layout.visibility = View.GONE
        // 已隐藏状态
        layout.visibilityState = 20
        // Cleared so the layout no longer keeps the finished animator.
        layout.currentAnimator = null
        // The callback is optional; when it is null, nobody is notified.
        layout.callback?.onDismiss()
    }

    /**
     * Shared by all instances and null until something assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
