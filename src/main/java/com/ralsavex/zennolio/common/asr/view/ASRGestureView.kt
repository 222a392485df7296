/*
 * Turns a press and release on this view into push-to-talk callbacks for a listener. A press
 * records the finger's screen Y and calls onStart. On lift or system cancel, the upward travel
 * from that point chooses between onRelease and onCancel. Every event is consumed, so the view
 * keeps receiving the whole gesture.
 */
package com.ralsavex.zennolio.common.asr.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.AttrRes

class ASRGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    interface GestureListener {
        /**
         * 按下
         */
        fun onStart()

        /**
         * 上滑超过阈值后松开
         */
        fun onCancel()

        /**
         * 松开
         */
        fun onRelease()
    }

    private var startY = 0f
    /**
     * Upward travel, in raw pixels, at which a release becomes a cancel.
     */
    private val slideSlopLazy = lazy {
        100
    }
    private val slideSlop by slideSlopLazy
    private var gestureListener: GestureListener? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.apply {
            val y = rawY
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    startY = y
                    gestureListener?.onStart()
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL-> {
                    // With a press at 800 and a lift at 650, the travel is 150, which is at least
                    // 100, so onCancel runs. A lift at 750 gives a travel of 50, so onRelease
                    // runs.
                    if ( startY - y < slideSlop) {
                        gestureListener?.onRelease()
                    } else {
                        gestureListener?.onCancel()
                    }
                }
            }
        }
        return true
    }

    fun setOnGestureListener(listener: GestureListener?) {
        gestureListener = listener
    }
}
