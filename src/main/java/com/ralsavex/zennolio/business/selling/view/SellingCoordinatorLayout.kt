/*
 * Acts as a CoordinatorLayout whose touch handling can be switched off by a caller. While
 * intercept is true, all three touch entry points return true at once, so every event is reported
 * as consumed and no child or behavior receives it. The flag stays set until the caller clears it.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.coordinatorlayout.widget.CoordinatorLayout

class SellingCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the caller; when true, all touch handling below is skipped.
     */
    var intercept = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true here stops dispatch, so children never see the event.
        if (intercept) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (intercept) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (intercept) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
