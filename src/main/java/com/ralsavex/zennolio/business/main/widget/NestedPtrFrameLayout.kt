/*
 * Lets a pull-to-refresh frame layout share touches with a scrolling parent. On each touch down it
 * claims the gesture from the parent. Once movement passes the system touch slop, it keeps
 * vertical drags and hands horizontal ones back. Raw screen coordinates saved on down are compared
 * on each move, so downX and downY must be set by a down event before moves are judged. Unless a
 * patch takes over, the layout's own interception decision is left to PtrFrameLayout.
 */
package com.ralsavex.zennolio.business.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout

class NestedPtrFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : PtrFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Raw screen X of the latest ACTION_DOWN; a move that arrives with no down before it is
     * measured from 0.
     */
    @JvmField
    var downX: Float = 0.toFloat()
    @JvmField
    var downY: Float = 0.toFloat()
    /**
     * The touch slop is read from ViewConfiguration on first access and then cached, unless a
     * patch supplies the value.
     */
    @JvmField
    val touchSlopLazy: Lazy<Int> = lazy {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3606, arrayOf<Class<*>>(), Int::class.javaObjectType)
        if (result.isSupported) {
            result.result as Int
        } else ViewConfiguration.get(context).scaledTouchSlop
    }

    private val touchSlop: Int
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 3603, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
            return if (result.isSupported) {
                result.result as Int
            } else touchSlopLazy.value
        }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 3604, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A second patch hook can take over only the tracking; when it does, the direction logic
        // is skipped but the superclass is still asked.
        if (!PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 3605, arrayOf<Class<*>>(MotionEvent::class.java), Void::class.javaPrimitiveType).isSupported && event != null) {
            val rawX = event.rawX
            val rawY = event.rawY
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = rawX
                    downY = rawY
                    // Claims the gesture at once, so the parent cannot take it before the drag
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example with slop 8 and down at (100, 200): a move to (104, 230) gives absX
                    // 4 and absY 30, so the parent stays blocked. A move to (140, 205) gives absX
                    // 40 and absY 5, so the gesture goes back to the parent.
                    val maxX = rawX - downX
                    val maxY = rawY - downY
                    val absX = Math.abs(maxX)
                    val absY = Math.abs(maxY)
                    // 超过touchSlop后：纵向滑动时阻止父布局拦截，横向滑动时交还父布局
                    if (absX <= touchSlop && absY <= touchSlop) {
                    } else if (absY > absX) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Equal distances also land here, so an exact diagonal drag is handed to
                        // the parent.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // The tracking above only changes what the parent may do; whether this layout intercepts
        // is still decided by PtrFrameLayout.
        return super.onInterceptTouchEvent(event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


}
