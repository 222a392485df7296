/*
 * Lets a WebView act as a nested-scrolling child, so that an enclosing scrolling parent can share
 * vertical drags and flings with the page. onTouchEvent measures each drag step from raw screen Y
 * and offers it to the parent first. It then splits the step into a part the page keeps and a part
 * past the top that goes to the parent, feeds an adjusted copy of the event to the WebView's own
 * handling, and reports the split. On release, a fast enough velocity starts an OverScroller fling
 * under the non-touch type, and computeScroll reports each frame's slice of that fling with the
 * same top-edge split until the scroller finishes. All nested-scrolling calls go through one
 * NestedScrollingChildHelper, and every method first calls PatchProxy.proxy and returns at once,
 * with its result where it has one, when that call reports isSupported.
 */
package com.ralsavex.module.webview.container.widget

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller

import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Open so it can be subclassed; NestedScrollingChild3 lets both touch drags and non-touch fling
 * frames be dispatched to the parent.
 */
open class NestedScrollWebView(context: Context) : WebView(context), NestedScrollingChild3 {
    /**
     * Holds the enabled flag and the parent found for each scroll type; it is declared before the
     * init block because Kotlin runs initializers in source order, and init calls the setter that
     * uses it.
     */
    private val mChildHelper = NestedScrollingChildHelper(this)
    /**
     * Raw screen Y of the previous touch event, in whole pixels; set on ACTION_DOWN and updated
     * after every ACTION_MOVE.
     */
    private var mLastMotionY = 0
    /**
     * Reused output array for dispatchNestedPreScroll; index 1 holds the vertical distance the
     * parent took.
     */
    private val mScrollConsumed = IntArray(2)
    /**
     * Reused array passed as offsetInWindow to the touch-type pre-scroll and scroll dispatches.
     */
    private val mScrollOffset = IntArray(2)
    /**
     * Created lazily on the first touch event and released on ACTION_UP or ACTION_CANCEL, so it is
     * null between gestures.
     */
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Runs flings; ACTION_DOWN aborts it, so a new touch halts a running fling.
     */
    private var mScroller: OverScroller? = null
    /**
     * Density-scaled fling bounds: at or below the minimum no fling starts, and measured velocity
     * is capped at the maximum.
     */
    private var mMinimumVelocity = 0
    private var mMaximumVelocity = 0
    /**
     * Scroller Y at the previous computeScroll frame, so each frame reports only the difference;
     * seeded with scrollY when a fling starts and reset to 0 when it ends.
     */
    private var mLastScrollerY = 0
    /**
     * Optional listener told about every onOverScrolled call after the WebView has handled it.
     */
    private var mOnOverScrolled: OverScrolledListener? = null

    init {
        // Goes through the overridden setter into mChildHelper; while disabled, the helper's
        // startNestedScroll finds no parent and nothing is dispatched.
        isNestedScrollingEnabled = true
        mScroller = OverScroller(getContext())
        val configuration = ViewConfiguration.get(getContext())
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
    }

    /**
     * Starts a vertical fling of velocityY pixels per second, positive meaning scrollY grows, and
     * opens a non-touch nested scroll so computeScroll can report its frames to the parent.
     */
    private fun fling(velocityY: Int) {
        if (PatchProxy.proxy(arrayOf(velocityY), this, changeQuickRedirect, false, 26619, arrayOf(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        // Y bounds of Int.MIN_VALUE to Int.MAX_VALUE and zero overscroll mean the scroller itself
        // never clamps, and X stays put because its velocity and range are 0.
        mScroller!!.fling(
            scrollX,
            scrollY,  // start
            0, velocityY,  // velocities
            0, 0,  // x
            Int.MIN_VALUE, Int.MAX_VALUE,  // y
            0, 0
        ) // overscroll
        // computeScroll subtracts this from currY, so it has to equal the fling's start Y, or the
        // first frame would report a jump.
        mLastScrollerY = scrollY
        // Requests the next animation frame, which makes the framework call computeScroll.
        ViewCompat.postInvalidateOnAnimation(this)
    }

    private fun initVelocityTrackerIfNotExists() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26616, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
    }

    private fun recycleVelocityTracker() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26617, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }

    /**
     * Runs on each animation frame: advances the fling and reports the slice moved since the last
     * frame to the parent as a non-touch nested scroll, splitting it at the top edge much as
     * ACTION_MOVE does.
     */
    override fun computeScroll() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26620, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        super.computeScroll()
        if (mScroller!!.computeScrollOffset()) {
            val currY = mScroller!!.currY
            // Example: mLastScrollerY 200 and currY 170 give diffY -30, a move toward the top.
            val diffY = currY - mLastScrollerY
            if (diffY != 0) {
                var consumedY = 0
                var unConsumedY = 0
                val currentY = scrollY
                // At the top the whole slice, in either direction, is reported as unconsumed;
                // diffY 40 gives consumed 0 and unconsumed 40.
                if (currentY == 0) {
                    unConsumedY = diffY
                } else {
                    val nextY = currentY + diffY
                    // With scrollY 30 and diffY -50, nextY is -20, so the page consumes -30 to
                    // reach 0 and -20 goes to the parent; with diffY 20 instead, all 20 is
                    // consumed.
                    if (nextY < 0) {
                        consumedY = -currentY
                        unConsumedY = nextY
                    } else {
                        // 未超过顶部，全部由自己消耗
                        consumedY = diffY
                    }
                }
                // The split is only reported; a null offsetInWindow means any shift of this view
                // in the window is not read back.
                dispatchNestedScroll(
                    0,
                    consumedY,
                    0,
                    unConsumedY,
                    null,
                    ViewCompat.TYPE_NON_TOUCH
                )
            }
            // Updated even when diffY was 0; another frame is requested while the scroller still
            // runs.
            mLastScrollerY = currY
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            // When the scroller has finished, the non-touch nested scroll opened by fling is
            // closed if a parent accepted it.
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            }
            mLastScrollerY = 0
        }
    }

    /**
     * This and the other nested-scrolling overrides below forward straight to mChildHelper once
     * PatchProxy has not taken the call.
     */
    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(velocityX, velocityY, (if (consumed) 1 else 0).toByte()), this, changeQuickRedirect, false, 26637, arrayOf(Float::class.java, Float::class.java, Boolean::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val result = PatchProxy.proxy(arrayOf(velocityX, velocityY), this, changeQuickRedirect, false, 26636, arrayOf(Float::class.java, Float::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Overloads without a type parameter act on the helper's touch type, ViewCompat.TYPE_TOUCH.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        val result = PatchProxy.proxy(arrayOf(dx, dy, consumed, offsetInWindow), this, changeQuickRedirect, false, 26628, arrayOf(Int::class.java, Int::class.java, IntArray::class.java, IntArray::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val result = PatchProxy.proxy(arrayOf(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow), this, changeQuickRedirect, false, 26625, arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java, IntArray::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26632, arrayOfNulls(0), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26624, arrayOfNulls(0), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.isNestedScrollingEnabled
    }

    /**
     * Calls super first, then passes the same four values to the listener, if one is set.
     */
    public override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(scrollX, scrollY, (if (clampedX) 1 else 0).toByte(), (if (clampedY) 1 else 0).toByte()), this, changeQuickRedirect, false, 26622, arrayOf(Int::class.java, Int::class.java, Boolean::class.java, Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        mOnOverScrolled?.onOverScrolled2(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * Handles drags itself and still lets the WebView process every event through an adjusted
     * copy.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 26621, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // The tracker is null after the previous UP or CANCEL, so it is created before any branch
        // uses it with !!.
        initVelocityTrackerIfNotExists()
        // A copy, so the location offsets below change only what the WebView and the tracker see,
        // not the caller's event.
        val cloneEvent = MotionEvent.obtain(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // rawY is relative to the screen, so moving this view inside its parent does not
                // alter the next delta.
                mLastMotionY = event.rawY.toInt()
                // Opens a touch-type vertical nested scroll; the MOVE dispatches go to the parent
                // found here.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                mVelocityTracker!!.addMovement(cloneEvent)
                // computeScrollOffset refreshes isFinished for a running fling, which is then
                // aborted so the finger stops it.
                mScroller!!.computeScrollOffset()
                if (!mScroller!!.isFinished) {
                    mScroller!!.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = event.rawY.toInt()
                // Positive deltaY means the finger moved up and the content heads toward larger
                // scrollY; previous 500 and current 480 give 20.
                val deltaY = mLastMotionY - currentY
                // If the parent reports consuming part of the move, the copy is shifted along Y by
                // the vertical part it took, mScrollConsumed[1].
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    cloneEvent.offsetLocation(0f, mScrollConsumed[1].toFloat())
                }
                mLastMotionY = currentY
                var unConsumedY = 0
                val currentScrollY = scrollY
                // At scrollY 0 only movement past the top (negative deltaY) is treated as
                // unconsumed and forwarded to the parent.
                if (currentScrollY == 0) {
                    unConsumedY = Math.min(deltaY, 0)
                } else {
                    // Example: scrollY 10 and deltaY -25 give -15, so -15 is left for the parent
                    // and the copy is shifted by +15 along Y; deltaY -5 gives 5, which is reset to
                    // 0 so all is kept.
                    unConsumedY = currentScrollY + deltaY
                    if (unConsumedY < 0) {
                        // <0 说明超过了顶部，剩余需要交给父view处理
                        cloneEvent.offsetLocation(0f, -unConsumedY.toFloat())
                    } else {
                        // 不处理
                        unConsumedY = 0
                    }
                }


                // The tracker gets the adjusted copy, so the fling velocity reflects the offsets
                // applied above.
                mVelocityTracker!!.addMovement(cloneEvent)
                // The WebView scrolls from the copy, then deltaY minus the unconsumed part is
                // reported as consumed; -25 and -15 give consumed -10 and unconsumed -15.
                val handled = super.onTouchEvent(cloneEvent)
                dispatchNestedScroll(
                    0,
                    deltaY - unConsumedY,
                    0,
                    unConsumedY,
                    mScrollOffset
                )
                // Returns here, so a MOVE does not also reach the final super.onTouchEvent call.
                return handled
            }
            MotionEvent.ACTION_UP -> {
                val velocityTracker = mVelocityTracker
                // Units of 1000 give pixels per second, capped at mMaximumVelocity in either
                // direction.
                velocityTracker!!.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                val initialVelocity = velocityTracker.yVelocity.toInt()
                //判断滑动速度是否大于最低速度
                if (Math.abs(initialVelocity) > mMinimumVelocity) {
                    // Negated because a finger moving up has negative Y velocity but must raise
                    // scrollY; yVelocity -3000 starts fling(3000).
                    fling(-initialVelocity)
                }
                // Ends only the touch-type nested scroll; a fling just started keeps its own
                // non-touch one.
                stopNestedScroll()
                recycleVelocityTracker()
            }
            // Cancel closes the touch nested scroll and frees the tracker without flinging.
            MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                recycleVelocityTracker()
            }
        }
        // DOWN, UP, CANCEL and any other action reach the WebView through the copy.
        return super.onTouchEvent(cloneEvent)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 26623, arrayOf(Boolean::class.java), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnOverScrolled(overScrolledListener: OverScrolledListener) {
        if (PatchProxy.proxy(arrayOf(overScrolledListener), this, changeQuickRedirect, false, 26618, arrayOf(OverScrolledListener::class.java), Void.TYPE).isSupported) {
            return
        }
        mOnOverScrolled = overScrolledListener
    }

    override fun startNestedScroll(axes: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(axes), this, changeQuickRedirect, false, 26634, arrayOf(Int::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26630, arrayOfNulls(0), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.stopNestedScroll()
    }

    /**
     * The typed overloads let fling frames use TYPE_NON_TOUCH, which the helper tracks with its
     * own parent, apart from the touch one.
     */
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val result = PatchProxy.proxy(arrayOf(dx, dy, consumed, offsetInWindow, type), this, changeQuickRedirect, false, 26629, arrayOf(Int::class.java, Int::class.java, IntArray::class.java, IntArray::class.java, Int::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val result = PatchProxy.proxy(arrayOf(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type), this, changeQuickRedirect, false, 26626, arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java, IntArray::class.java, Int::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 26633, arrayOf(Int::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.hasNestedScrollingParent(type)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf(axes, type), this, changeQuickRedirect, false, 26635, arrayOf(Int::class.java, Int::class.java), Boolean::class.java)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        if (PatchProxy.proxy(arrayOf(type), this, changeQuickRedirect, false, 26631, arrayOf(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.stopNestedScroll(type)
    }

    /**
     * NestedScrollingChild3 variant in which the parent adds to consumed how much of the
     * unconsumed distance it took; this class's own calls use the overloads without it.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        if (PatchProxy.proxy(arrayOf(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed), this, changeQuickRedirect, false, 26627, arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java, IntArray::class.java, Int::class.java, IntArray::class.java), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    /**
     * A fun interface, so a Kotlin lambda can be passed to setOnOverScrolled.
     */
    fun interface OverScrolledListener {
        /**
         * WebView 越界滚动时回调
         */
        fun onOverScrolled2(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
