/*
 * Cancels the given animator's number animation once the view it is registered on leaves its
 * window.
 */
package com.ralsavex.zennolio.common.view

import android.view.View

class AttachStateChangeListener internal constructor(private val animator: NumberTextAnimator) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        NumberTextAnimator.animatorOf(animator).cancel()
    }
}
