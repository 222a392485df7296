/*
 * Turns a tap on the list into a click on the list itself. Touch events reach a GestureDetector
 * from both onInterceptTouchEvent and onTouchEvent, but only while a click listener is set. A
 * single tap calls performClick when interceptItemClick is on or when the tap lands on empty
 * space. Intercepting the tap keeps it from reaching the child item.
 */
package com.ralsavex.zennolio.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 可点击的 RecyclerView：点在条目之外的空白处时触发自身的 OnClickListener；
 * interceptItemClick 为 true（默认）时点在条目上也由自身处理，条目收不到点击。
 */
class ClickableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var interceptItemClick = true

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // With interception off, a tap on a child returns false, so that child handles it.
            if (interceptItemClick || findChildViewUnder(e.x, e.y) == null) {
                performClick()
                return true
            }
            return false
        }
    })

    fun setInterceptItemClick(intercept: Boolean) {
        interceptItemClick = intercept
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val tapped = hasOnClickListeners() && gestureDetector.onTouchEvent(e)
        return (tapped && interceptItemClick) || super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (hasOnClickListeners()) gestureDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }
}
