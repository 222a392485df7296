/*
 * Makes a container draggable on screen while still passing taps to its children. Until a gesture
 * moves past the system touch slop from its press point, events go to the children as usual. After
 * that, the children get a cancel and the gesture is reported to eventListener as onDrag deltas
 * and a closing onUp, following the onDown sent at every press. The dragging flag, cleared at each
 * press, keeps that choice for the rest of one gesture.
 */
package com.ralsavex.zzkit.entry.kitview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.pow
import kotlin.math.sqrt

class FloatingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface TouchListener {
        fun onDown(x: Int, y: Int)
        fun onDrag(x: Int, y: Int, dx: Int, dy: Int)
        fun onUp(x: Int, y: Int)
    }

    /**
     * Minimum finger travel, in device pixels, before a press becomes a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    var eventListener: TouchListener? = null
    private var lastX = 0
    private var lastY = 0
    private var downY = 0
    private var downX = 0

    /**
     * When false, moves never start a drag, and onTouchEvent reports events as unhandled.
     */
    var canDrag = true

    private var dragging = false

    init {
        isClickable = true
        isFocusable = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates do not shift if this view itself is moved during the drag.
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                downX = x
                downY = y
                dragging = false
                eventListener?.onDown(x, y)
                super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Distance is measured from the press point. With a slop of 8, a move from
                // (100,100) to (105,107) is about 8.6 away, so it starts a drag.
                if (dragging.not() && canDrag) {
                    // 超过滑动阈值后开始拖动，并向子 View 发送取消事件
                    if (sqrt((x - downX.toDouble()).pow(2) + (y - downY.toDouble()).pow(2)).toFloat() > touchSlop) {
                        dragging = true
                        var copy: MotionEvent? = null
                        try {
                            copy = MotionEvent.obtain(ev)
                            copy.action = MotionEvent.ACTION_CANCEL
                            super.dispatchTouchEvent(copy)
                            // Resetting the last point here makes the first onDrag delta count
                            // from where the drag began, not from the press.
                            lastX = x
                            lastY = y
                        } finally {
                            copy?.recycle()
                        }
                        // This move only starts the drag, so no onDrag is sent for it.
                        return true
                    }
                }
                if (dragging) {
                    val deltaX = x - lastX
                    val deltaY = y - lastY
                    eventListener?.onDrag(x, y, deltaX, deltaY)
                    lastX = x
                    lastY = y
                    true
                } else {
                    super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP -> {
                // 拖动时取消后续事件，避免其它处理
                if (dragging) {
                    eventListener?.onUp(x, y)
                    dragging = false
                    true
                } else {
                    super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    eventListener?.onUp(x, y)
                }
                dragging = false
                super.dispatchTouchEvent(ev)
            }

            else -> {
                super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 可拖动时消费事件
        if (event.action == MotionEvent.ACTION_UP && !dragging) {
            performClick()
        }
        return canDrag
    }
}
