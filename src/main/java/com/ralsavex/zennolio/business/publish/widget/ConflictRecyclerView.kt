/*
 * Extends RecyclerView so that it takes over a touch stream only after the finger has moved past
 * the touch slop along an axis its layout manager can scroll; other gestures are left to its
 * children. Every constructor runs init, which seeds the slop from the system configuration.
 * setScrollingTouchSlop keeps that slop in step with the one RecyclerView itself uses. Down events
 * record the start point and the tracked pointer id in the shared fields. Move events are measured
 * against those fields before any call reaches RecyclerView's own interception.
 */
package com.ralsavex.zennolio.business.publish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * description：  只有手指沿 LayoutManager 可滚动的方向移动超过 touchSlop 时才拦截事件
 */
class ConflictRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {

        // When PatchProxy reports the call as supported, the rest of the body is skipped and
        // mTouchSlop stays 0.
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                9991,
                emptyArray<Class<*>>(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This is the default slop. setScrollingTouchSlop replaces it when the paging constant is
        // chosen.
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        this.canScrollVertically(-1)

    }

    /**
     * Start point of the tracked pointer in whole pixels, taken from the last ACTION_DOWN or
     * ACTION_POINTER_DOWN.
     */
    private var mInitialTouchX = 0
    private var mInitialTouchY = 0
    private var mTouchSlop = 0
    /**
     * Id of the pointer whose movement is measured. A second finger going down replaces it.
     */
    private var mScrollPointerId = 0

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(e),
            this,
            changeQuickRedirect,
            false,
            9993,
            arrayOf<Class<*>>(MotionEvent::class.java),
            Boolean::class.javaPrimitiveType
        )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // These calls throw if no layout manager is set, so one must be attached before touches
        // arrive.
        val canScrollHorizontally = layoutManager!!.canScrollHorizontally()
        val canScrollVertically = layoutManager!!.canScrollVertically()
        val action = e.actionMasked
        val actionIndex = e.actionIndex
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mScrollPointerId = e.getPointerId(0)
                // Adding 0.5 before truncating rounds non-negative coordinates to the nearest
                // pixel, so 12.6 becomes 13.
                mInitialTouchX = (e.x + 0.5f).toInt()
                mInitialTouchY = (e.y + 0.5f).toInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mScrollPointerId = e.getPointerId(actionIndex)
                mInitialTouchX = (e.getX(actionIndex) + 0.5f).toInt()
                mInitialTouchY = (e.getY(actionIndex) + 0.5f).toInt()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(mScrollPointerId)
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    return false
                }
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                // Once RecyclerView is already dragging, it handles the move itself and the slop
                // test is skipped.
                return if (scrollState == SCROLL_STATE_DRAGGING) {
                    super.onInterceptTouchEvent(e)
                } else {
                    val dx = x - mInitialTouchX
                    val dy = y - mInitialTouchY
                    // With a slop of 8 and a horizontal layout manager, dx 12 with dy 5 starts the
                    // scroll. dx 12 with dy 15 does not, because the larger movement is vertical.
                    // If both axes can scroll, the larger delta wins once it passes the slop.
                    var startScroll = false
                    // 处理左右滚动
                    if (canScrollHorizontally) {
                        if (Math.abs(dx.toDouble()) > mTouchSlop
                            && Math.abs(dx.toDouble()) > Math.abs(dy.toDouble())
                        ) {
                            startScroll = true
                        }
                    }
                    if (canScrollVertically) {
                        if (Math.abs(dy.toDouble()) > mTouchSlop
                            && Math.abs(dy.toDouble()) > Math.abs(dx.toDouble())
                        ) {
                            startScroll = true
                        }
                    }
                    // The && short-circuits: below the slop RecyclerView never sees this move, and
                    // returning false lets the child keep the gesture. Past the slop, RecyclerView
                    // still makes the final decision.
                    startScroll && super.onInterceptTouchEvent(e)
                }
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Mirrors RecyclerView's slop choice so the move test uses the same threshold. Any other
     * constant leaves mTouchSlop unchanged and is passed on to super.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(slopConstant),
                this,
                changeQuickRedirect,
                false,
                9992,
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> {
                mTouchSlop = vc.scaledTouchSlop
            }
            TOUCH_SLOP_PAGING -> mTouchSlop = vc.scaledPagingTouchSlop
            else -> {
            }
        }
        super.setScrollingTouchSlop(slopConstant)
    }


    /**
     * Starts as null and is shared by every instance. It is passed to each PatchProxy.proxy call
     * in the class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
