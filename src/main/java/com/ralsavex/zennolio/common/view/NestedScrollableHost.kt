/*
 * Wraps one scrollable child inside a ViewPager2 and decides who handles a drag by setting the
 * parent's disallow-intercept flag. On attach it walks up the parents to the nearest ViewPager2,
 * and later touch handling reads that pager's orientation. A down event claims the gesture for the
 * child. Once a move passes touch slop, handleInterceptTouchEvent keeps that claim or releases it.
 * Every path returns the superclass result, so the host only steers its parents.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.sign

/**
 * the parent view of RecyclerView/LinearLayout/... which can scroll
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * A move counts only once either axis exceeds this many pixels.
     */
    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used as the origin for move distances.
     */
    private var downX = 0f
    private var downY = 0f

    private var viewPager: ViewPager2? = null

    private val child: View? get() = if (childCount != 0) getChildAt(0) else null

    private fun getParentViewPager2(): ViewPager2? {
        var v: ViewParent? = parent
        while (v != null && v !is ViewPager2) {
            v = v.parent
        }
        return v as? ViewPager2
    }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta (a drag right or down) asks whether content can scroll back toward its
        // start. Orientation 0 is horizontal and 1 is vertical; any other value throws.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager = getParentViewPager2()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            val vp = viewPager
            if (vp != null) {
                val orientation = vp.orientation

                // If the child cannot scroll either way along the pager's axis, the flag is left
                // untouched and the pager intercepts as usual.
                if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return super.onInterceptTouchEvent(ev)

                val x = ev.rawX
                val y = ev.rawY

                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = x
                        downY = y
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> handleInterceptTouchEvent(ev, x - downX, y - downY, abs(x - downX), abs(y - downY))
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    // Gestures along the pager's axis stay with the child while it can still scroll that way.
    fun handleInterceptTouchEvent(ev: MotionEvent, diffX: Float, diffY: Float, dx: Float, dy: Float) {
        val vp = viewPager
        if (vp != null) {
            val orientation = vp.orientation

            val isVpHorizontal = 0 == orientation
            if (dx > touchSlop || dy > touchSlop) {
                // A gesture mostly across the pager's axis lets the parents intercept, for example
                // dx 5 and dy 30 on a horizontal pager. A tie counts as along the axis.
                if (isVpHorizontal == (dy > dx)) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (canChildScroll(orientation, if (isVpHorizontal) diffX else diffY)) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
