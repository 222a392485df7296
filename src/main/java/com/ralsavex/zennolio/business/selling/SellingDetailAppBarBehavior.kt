/*
 * Controls how the app bar in a CoordinatorLayout reacts to nested scrolls, drags and flings.
 * Touch interception and the start of each nested scroll cancel the app bar's own fling through
 * reflection. Non-touch pre-scrolls set isFlinging, and the next intercepted touch copies it into
 * shouldBlockNestedScroll, which stops the scroll callbacks from moving the app bar until
 * onStopNestedScroll clears both flags. shouldCoordinatorConsume and isFullyCollapsed decide who
 * takes each delta, and setHasMoreOldMessageState keeps a collapsed bar out of nested scrolls.
 */
package com.ralsavex.zennolio.business.selling

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.lang.reflect.Field
import kotlin.math.abs

class SellingDetailAppBarBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    /**
     * Set by callers; while true, a fully collapsed app bar declines nested scrolls and is never
     * given a delta.
     */
    private var hasMoreOldMessage = false
    /**
     * True from the first non-touch pre-scroll until onStopNestedScroll.
     */
    private var isFlinging = false
    /**
     * Snapshot of isFlinging taken on each intercepted touch; while true, pre-scroll and scroll
     * deltas are not applied to the app bar.
     */
    private var shouldBlockNestedScroll = false

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAttachedToLayoutParams(params: CoordinatorLayout.LayoutParams) {
        if (PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 10703,
                        arrayOf<Class<*>?>(CoordinatorLayout.LayoutParams::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onAttachedToLayoutParams(params)
        setDragCallback(AllowAllDragCallback())
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parent, child, ev), this, changeQuickRedirect, false, 10706,
                arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, MotionEvent::class.java),
                Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Records whether a fling was running when this touch arrived, so later deltas are held
        // back until the nested scroll stops.
        shouldBlockNestedScroll = isFlinging
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // A new finger down halts the app bar's fling before the default interception runs.
            stopAppbarLayoutFling(child)
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    private fun shouldCoordinatorConsume(appBarLayout: AppBarLayout, dy: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(appBarLayout, dy), this, changeQuickRedirect, false, 10704,
                arrayOf<Class<*>?>(AppBarLayout::class.java, Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Example: with totalScrollRange 300 and top -120, the bar is not collapsed, so this
        // returns true. At top -300 with no older messages, dy -20 gives true and dy 20 gives
        // false.
        if (!isFullyCollapsed(appBarLayout)) {
            return true
        }
        if (hasMoreOldMessage) {
            return false
        }
        return dy < 0
    }

    private fun isFullyCollapsed(appBarLayout: AppBarLayout): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(appBarLayout), this, changeQuickRedirect, false, 10705,
                arrayOf<Class<*>?>(AppBarLayout::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Range 300 with top -300 gives true and top -120 gives false; a top beyond the range also
        // counts as collapsed.
        return appBarLayout.totalScrollRange <= abs(appBarLayout.top)
    }

    fun setHasMoreOldMessageState(hasMoreOldMessage: Boolean) {
        this.hasMoreOldMessage = hasMoreOldMessage
    }

    // Looks up the fling runnable field by either of its possible names
    private fun getFlingRunnableField(): Field? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10707,
                arrayOf<Class<*>?>(), Field::class.java)
        if (result.isSupported) {
            return result.result as Field?
        }
        try {
            // The first lookup is two superclasses up. If the field is missing there, the next
            // class is searched under the other name.
            return SellingDetailAppBarBehavior::class.java.superclass?.superclass?.getDeclaredField("mFlingRunnable")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        // This lookup is unguarded, so a missing field throws NoSuchFieldException, which
        // stopAppbarLayoutFling catches; a null superclass yields null.
        return SellingDetailAppBarBehavior::class.java.superclass?.superclass?.superclass?.getDeclaredField("flingRunnable")
    }

    // Looks up the scroller field by either of its possible names
    private fun getScrollerField(): Field? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 10708,
                arrayOf<Class<*>?>(), Field::class.java)
        if (result.isSupported) {
            return result.result as Field?
        }
        try {
            return SellingDetailAppBarBehavior::class.java.superclass?.superclass?.getDeclaredField("mScroller")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
        return SellingDetailAppBarBehavior::class.java.superclass?.superclass?.superclass?.getDeclaredField("scroller")
    }

    // Cancels a running fling of the app bar through reflection
    fun stopAppbarLayoutFling(appBarLayout: AppBarLayout) {
        if (PatchProxy.proxy(arrayOf<Any?>(appBarLayout), this, changeQuickRedirect, false, 10709,
                        arrayOf<Class<*>?>(AppBarLayout::class.java), Void.TYPE).isSupported) {
            return
        }

        try {
            // Removing the queued runnable from the app bar keeps the next fling step from
            // running, and clearing the field drops the behavior's reference to it.
            getFlingRunnableField()?.apply {
                isAccessible = true
                (get(this@SellingDetailAppBarBehavior) as? Runnable)?.let {
                    appBarLayout.removeCallbacks(it)
                    set(this@SellingDetailAppBarBehavior, null)
                }
            }
            // An unfinished scroller is aborted so its animation ends as well.
            getScrollerField()?.apply {
                isAccessible = true
                (get(this@SellingDetailAppBarBehavior) as? OverScroller)?.let {
                    if (!it.isFinished) {
                        it.abortAnimation()
                    }
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parent, child, directTargetChild, target, nestedScrollAxes, type),
                this, changeQuickRedirect, false, 10710,
                arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, View::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        stopAppbarLayoutFling(child)
        // Declining here leaves the collapsed bar out of the whole nested scroll, so the content
        // alone moves while older messages remain.
        if (isFullyCollapsed(child) && this.hasMoreOldMessage) {
            return false
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(coordinatorLayout, child, target, dx, dy, consumed, type), this, changeQuickRedirect, false, 10711,
                        arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, IntArray::class.java,
                                Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        val shouldCoordinatorConsume = shouldCoordinatorConsume(child, dy)
        // Non-touch pre-scrolls come from a fling, and marking them lets the next intercepted
        // touch block later deltas.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            isFlinging = true
        }
        // While blocked, nothing is consumed and the bar stays put. When the coordinator should
        // not consume, the default handling takes the delta. Otherwise the branches below apply.
        if (shouldBlockNestedScroll || !shouldCoordinatorConsume) {
            if (!shouldBlockNestedScroll && !shouldCoordinatorConsume) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            }
        } else {
            // An expanding, partly collapsed bar is moved directly. With range 300, top -100 and
            // dy -30, the offset becomes -70 after clamping to -300..0. The whole delta is then
            // reported as consumed, so the content does not move.
            if (!isFullyCollapsed(child) && dy < 0) {
                val dragThreshold = -child.totalScrollRange
                setTopAndBottomOffset((child.top - dy).coerceIn(dragThreshold, 0))
                if (consumed.size >= 2) {
                    consumed[0] = dx
                    consumed[1] = dy
                }
            } else {
                // A positive dy reaches this branch only while the bar is not fully collapsed.
                // Claiming all of dx and dy after the default handling keeps the content still
                // while the bar collapses.
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
                val scrollingUp = dy > 0
                if (consumed.size >= 2 && scrollingUp) {
                    consumed[0] = dx
                    consumed[1] = dy
                }
            }
        }
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type),
                        this, changeQuickRedirect, false, 10712,
                        arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // The decision uses the leftover dyUnconsumed. A collapsed bar therefore ignores positive
        // or zero leftovers, and every leftover while older messages remain.
        if (!shouldCoordinatorConsume(child, dyUnconsumed)) {
            return
        }
        if (!shouldBlockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(coordinatorLayout, abl, target, type), this, changeQuickRedirect, false, 10713,
                        arrayOf<Class<*>?>(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java,
                                Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        // Clearing both flags after the default stop handling lets the next gesture start
        // unblocked.
        isFlinging = false
        shouldBlockNestedScroll = false
    }
}
