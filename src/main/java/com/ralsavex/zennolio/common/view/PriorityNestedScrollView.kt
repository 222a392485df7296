/*
 * Extends NestedScrollView so that, when a nested child scrolls while the finger moves up, this
 * view first lets the inherited handling take its share and then scrolls itself by whatever upward
 * distance is left, before the child scrolls. Both nested-scroll callbacks step aside entirely
 * when FilterViewUtils.isFilterTouchable reports true for the target and delta. onTouchEvent
 * claims every event while FilterViewUtils.isInFilterHolder(this) is true. Each ACTION_DOWN seen
 * in onInterceptTouchEvent restarts a vertical nested-scroll session. Every method first asks
 * PatchProxy whether an installed ChangeQuickRedirect handles it, and if so returns that outcome
 * instead of running its own body.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.util2.FilterViewUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.math.max

/**
 * 支持筛选组件的NestedScrollView
 *
 */
class PriorityNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /** 得到当前view还可以向上滑动的距离滑动距离为正数 */
    private fun getDistanceCanSlideUp(): Int {
        // A supported patch result replaces the calculation; otherwise the distance is worked out
        // from the first child.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            14185,
            arrayOfNulls<Class<*>?>(0),
            Int::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        val child = getChildAt(0)
        // The maximum scroll is the child's height minus this view's height, floored at 0; scrollY
        // is then subtracted and the result floored again. For example, child 2000, view 800 and
        // scrollY 900 give 1200 - 900 = 300, while a child shorter than the view, or no child at
        // all, gives 0.
        return max(
            max((child?.height ?: 0) - height, 0) - scrollY,
            0
        )
    }

    /** 按下时重新开始纵向嵌套滚动 */
    private fun handleHorizontalNestedScroll(event: MotionEvent) {
        if (PatchProxy.proxy(
                arrayOf(
                    event
                ), this, changeQuickRedirect, false, 14183, arrayOf(
                    MotionEvent::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Only ACTION_DOWN acts here; stopping first ends any session left from the
                // previous gesture, so the new one starts on the vertical axis alone.
                stopNestedScroll() //停止嵌套滚动
                // 重新开始纵向嵌套滚动
                startNestedScroll(
                    ViewCompat.SCROLL_AXIS_VERTICAL
                )
            }
        }
    }

    /** 手指向上滑时, 由自身消耗子View未消耗的滑动距离 */
    private fun handleOnNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    target,
                    Integer.valueOf(dx),
                    Integer.valueOf(dy),
                    consumed,
                    Integer.valueOf(type)
                ),
                this,
                changeQuickRedirect,
                false,
                14184,
                arrayOf(
                    View::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    IntArray::class.java,
                    Integer.TYPE
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        //dy > 0 表示手指向上滑
        if (dy <= 0) {
            return
        }
        //剩余滑动距离
        val dyRemaining: Int = dy - consumed[1]
        if (dyRemaining <= 0) {
            return
        }
        // The view is already scrolled to the end of its content, so nothing can be taken.
        if (getDistanceCanSlideUp() <= 0) {
            return
        }
        val oldScrollY: Int = scrollY
        scrollBy(0, dyRemaining)
        // The actual movement is measured rather than assuming dyRemaining, because
        // NestedScrollView clamps scrolling at the content end. Asking for 30 with only 10 left
        // moves 10, adds 10 to consumed[1] and leaves 20 for the child.
        val selfConsumedDy: Int = scrollY - oldScrollY
        consumed[1] += selfConsumedDy
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                event
            ), this, changeQuickRedirect, false, 14179, arrayOf(
                MotionEvent::class.java
            ), Boolean::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Called before super, so the restart happens on every down event whatever super decides
        // about interception.
        handleHorizontalNestedScroll(event)
        return super.onInterceptTouchEvent(event)
    }

    /**
     * 子View滑动前回调, 筛选组件未消耗时先交给父类处理, 再由自身消耗剩余的向上滑动距离
     */
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    target,
                    Integer.valueOf(dx),
                    Integer.valueOf(dy),
                    consumed,
                    Integer.valueOf(type)
                ), this, changeQuickRedirect, false, 14181, arrayOf(
                    View::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    IntArray::class.java,
                    Integer.TYPE
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 筛选组件可以消耗touch事件
        if (FilterViewUtils.isFilterTouchable(target, dy)) {
            return
        }
        // Order matters: super offers the delta up the nested chain first, and
        // handleOnNestedPreScroll then takes only what is still unconsumed.
        super.onNestedPreScroll(target, dx, dy, consumed, type)
        handleOnNestedPreScroll(target, dx, dy, consumed, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    target,
                    Integer.valueOf(dxConsumed),
                    Integer.valueOf(dyConsumed),
                    Integer.valueOf(dxUnconsumed),
                    Integer.valueOf(dyUnconsumed),
                    Integer.valueOf(type),
                    consumed
                ),
                this,
                changeQuickRedirect,
                false,
                14182,
                arrayOf(
                    View::class.java,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    IntArray::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 筛选组件可以消耗touch事件
        if (FilterViewUtils.isFilterTouchable(target, dyUnconsumed)) {
            return
        }
        super.onNestedScroll(
            target,
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            type,
            consumed
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf(
                event
            ),
            this,
            changeQuickRedirect,
            false,
            14180,
            arrayOf(
                MotionEvent::class.java
            ),
            Boolean::class.java
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // While in a filter holder, every event is reported as handled without reaching
        // NestedScrollView, so direct touches do not scroll this view.
        return if (FilterViewUtils.isInFilterHolder(this)) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    companion object {
        /**
         * Patch hook read by every PatchProxy.proxy call in this class; while it stays null, each
         * check reports unsupported and the normal body runs.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
