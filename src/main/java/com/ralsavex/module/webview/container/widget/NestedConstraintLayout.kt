/*
 * Passes nested scrolling through a ConstraintLayout, so that scroll and fling amounts from a
 * scrollable descendant reach whatever nested-scrolling parent sits above this view. The class
 * plays both roles: as a parent it accepts a child's nested scroll, and in each onNested callback
 * it sends the same amounts upward through mChildHelper, while mParentHelper only records the
 * accepted axes. A session starts in onStartNestedScroll, which succeeds only if an outer parent
 * also accepts. Pre-scroll and scroll callbacks then pass straight through, and onStopNestedScroll
 * ends both sides. Each override first asks the Robust PatchProxy whether a patch registered on
 * changeQuickRedirect handles the call, and if so returns the patch's result instead of running
 * its own body.
 */
package com.ralsavex.module.webview.container.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 嵌套滑动的容器
 */
open class NestedConstraintLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), NestedScrollingChild3, NestedScrollingParent3 {

    companion object {
        /**
         * Shared by every instance; while it stays null, PatchProxy reports no support and each
         * method runs its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds the child-side state: the enabled flag and the outer parent found for each scroll
     * type. All dispatch, start, stop and enabled calls go through it.
     */
    private val mChildHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)
    /**
     * Holds only the axes accepted while acting as a parent; it is updated in
     * onNestedScrollAccepted and cleared in onStopNestedScroll.
     */
    private val mParentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below mChildHelper;
     * moved above it, the overridden setter would meet a helper that is still null.
     */
    init {
        isNestedScrollingEnabled = true
    }

    /**
     * Boolean arguments are packed into the proxy array as a byte of 1 or 0, so a patch receives
     * consumed in that form.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(velocityX, velocityY, (if (consumed) 1 else 0).toByte()), this, changeQuickRedirect, false, 26615, arrayOf<Class<*>?>(Float::class.javaPrimitiveType, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * Offers the fling to the outer parent before this view's own handling; a true result means
     * that parent consumed it.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(velocityX, velocityY), this, changeQuickRedirect, false, 26614, arrayOf<Class<*>?>(Float::class.javaPrimitiveType, Float::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * Legacy four-argument form; the helper treats it as a touch-type pre-scroll.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(dx, dy, consumed, offsetInWindow), this, changeQuickRedirect, false, 26606, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java, IntArray::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    /**
     * Legacy form without a type; the helper forwards it as a touch scroll and returns false when
     * no outer parent is attached.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow), this, changeQuickRedirect, false, 26603, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    /**
     * Reports only the touch-type parent; use the typed overload to check the fling (non-touch)
     * parent.
     */
    override fun hasNestedScrollingParent(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26610, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.hasNestedScrollingParent()
    }

    /**
     * Reads the flag from the helper rather than from View, because setNestedScrollingEnabled
     * stores it there.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26596, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.isNestedScrollingEnabled
    }

    /**
     * The outer parent writes what it takes into the same consumed array, so the inner child
     * learns how much of dx and dy is already used. For example, dy=30 with the outer parent
     * taking 20 leaves consumed[1]=20 and 10 for the child.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(target, dx, dy, consumed, type), this, changeQuickRedirect, false, 26599, arrayOf<Class<*>>(View::class.java, Integer.TYPE, Integer.TYPE, IntArray::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // A null offsetInWindow means the outer parent's movement of this view is not measured
        // here.
        dispatchNestedPreScroll(dx, dy, consumed, null, type)
    }

    /**
     * Newest callback form: the outer parent adds its own consumption to the consumed array that
     * the inner child passed in, so that child sees the total taken above it.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any?>(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed), this, changeQuickRedirect, false, 26600, arrayOf<Class<*>>(View::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, IntArray::class.java), Void.TYPE).isSupported) {
            return
        }
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed)
    }

    /**
     * Only records the session in mParentHelper; the upward session was already opened in
     * onStartNestedScroll.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(child, target, axes, type), this, changeQuickRedirect, false, 26597, arrayOf<Class<*>>(View::class.java, View::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        mParentHelper.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Accepts the child's scroll only when an outer parent accepts the same axes and type, so with
     * no such parent the descendant scrolls alone.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(child, target, axes, type), this, changeQuickRedirect, false, 26598, arrayOf<Class<*>>(View::class.java, View::class.java, Integer.TYPE, Integer.TYPE), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.startNestedScroll(axes, type)
    }

    /**
     * Clears this view's parent-side axes first, then ends the upward session of the same type
     * that onStartNestedScroll opened.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(target, type), this, changeQuickRedirect, false, 26602, arrayOf<Class<*>>(View::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        mParentHelper.onStopNestedScroll(target, type)
        stopNestedScroll(type)
    }

    /**
     * Stored in the helper; when disabled, the helper's start and dispatch calls return false.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>((if (enabled) 1 else 0).toByte()), this, changeQuickRedirect, false, 26595, arrayOf<Class<*>?>(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.isNestedScrollingEnabled = enabled
    }

    /**
     * Without a type the helper starts a touch-type session; it returns true at once if a touch
     * parent is already attached.
     */
    override fun startNestedScroll(axes: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(axes), this, changeQuickRedirect, false, 26612, arrayOf<Class<*>>(Integer.TYPE), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.startNestedScroll(axes)
    }

    /**
     * Ends only the touch-type session; a fling session started with a non-touch type needs
     * stopNestedScroll(type).
     */
    override fun stopNestedScroll() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26608, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.stopNestedScroll()
    }

    /**
     * Called by onNestedPreScroll with the child's type, so touch and fling pre-scrolls reach the
     * parent stored for that type.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(dx, dy, consumed, offsetInWindow, type), this, changeQuickRedirect, false, 26607, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java, IntArray::class.java, Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    /**
     * Returns true only when a parent for this type received the event; the onNestedScroll
     * overload without a consumed array calls this form.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type), this, changeQuickRedirect, false, 26604, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java, Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }

    /**
     * The helper stores a separate parent per type, so a touch parent can be present while the
     * non-touch slot is empty.
     */
    override fun hasNestedScrollingParent(type: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 26611, arrayOf<Class<*>>(Integer.TYPE), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.hasNestedScrollingParent(type)
    }

    /**
     * Older callback form without a consumed array; what the outer parent takes cannot be reported
     * back to the child.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type), this, changeQuickRedirect, false, 26601, arrayOf<Class<*>>(View::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type)
    }

    /**
     * Walks up the view tree and stores the first parent that accepts, under the given type.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(axes, type), this, changeQuickRedirect, false, 26613, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return mChildHelper.startNestedScroll(axes, type)
    }

    /**
     * Must be called with the same type that started the session, or the stored parent for that
     * type remains attached.
     */
    override fun stopNestedScroll(type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(type), this, changeQuickRedirect, false, 26609, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.stopNestedScroll(type)
    }

    /**
     * Returns nothing; results come back only through consumed, to which the helper adds the outer
     * parent's usage.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?, type: Int, consumed: IntArray) {
        // Void methods return at once when a patch handles them, so none of the helper work below
        // runs.
        if (PatchProxy.proxy(arrayOf<Any?>(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed), this, changeQuickRedirect, false, 26605, arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java, Int::class.javaPrimitiveType, IntArray::class.java), Void.TYPE).isSupported) {
            return
        }
        mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
    }
}
