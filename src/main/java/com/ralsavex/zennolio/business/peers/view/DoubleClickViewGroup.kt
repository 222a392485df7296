/*
 * A container that treats two ACTION_DOWN events less than 300 ms apart as a double click and
 * reports it to onDoubleClickListener. It watches touches in onInterceptTouchEvent, so children
 * still receive single taps, and only the second down is intercepted. Without a listener,
 * interception falls through to ConstraintLayout.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.peers.misc.ViewClickListener

/**
 * 双击布局
 */
class DoubleClickViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * 0 means no first tap is pending; resetting to 0 after a double click makes a third quick tap
     * start a new pair.
     */
    private var lastClickTime: Long = 0
    private val DOUBLE_CLICK_TIME_DELTA: Long = 300 // Adjust delta time as needed

    var onDoubleClickListener: ViewClickListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (onDoubleClickListener == null) {
            return super.onInterceptTouchEvent(ev)
        }
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val clickTime = System.currentTimeMillis()
            // Example: downs at 1000 and 1250 ms differ by 250, which fires the listener; at 1000
            // and 1300 the gap equals 300, so it does not.
            if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                onDoubleClickListener?.onClick(this)
                lastClickTime = 0
                // Returning true on the down sends the rest of the second tap to this view's
                // onTouchEvent, so no child sees it.
                return true
            }
            lastClickTime = clickTime
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consuming every event keeps the intercepted gesture coming to this view; touches no
        // child takes also stop here instead of reaching the parent.
        return true
    }
}
