/*
 * Wraps a listener and a view as a no-argument function that calls the listener's click handler
 * with that view.
 */
package com.ralsavex.zennolio.common.utils

import android.view.View
import app.util2.OnDebounceThrottleClickListener

/**
 * 事件包装类，节流按钮点击
 *
 */
class OnThrottleClickAction(
    private val listener: OnDebounceThrottleClickListener,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        listener.onClickListener.onClick(view)
    }
}
