/*
 * A pull-to-refresh container that decides, per gesture, whether its ancestors may intercept
 * touches. On ACTION_DOWN it blocks ancestor interception. Once a move passes the touch slop, a
 * mostly vertical drag keeps blocking, while a horizontal one releases the parent and forwards the
 * event and deltas to the nearest NestedScrollableHost ancestor, found on attach. The interception
 * result itself is always left to PtrFrameLayout.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.annotation.AttrRes
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import kotlin.math.abs

/**
 * 嵌套的ptr刷新父，绑定
 *
 */
class NestedPtrFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : PtrFrameLayout(context, attrs, defStyleAttr) {

    /**
     * 父NestedScrollableHost，来控制触发处理方式
     */
    private var parentHost: NestedScrollableHost? = null

    // 事件
    private var downX = 0F
    private var downY = 0F

    // 配置
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    /**
     * Walks up the parent chain and returns the first NestedScrollableHost, or null when none
     * exists.
     */
    private val parentNestedScrollableHost: NestedScrollableHost?
        get() {

            var parent = parent
            // 反向遍历 拿到parent
            while (parent != null) {
                if (parent is NestedScrollableHost) {
                    return parent
                }
                parent = parent.parent
            }

            return null
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The host is looked up once per attach, so a host placed above this view later is not
        // seen until the next attach.
        parentHost = parentNestedScrollableHost
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onInterceptTouchEvent(ev)
        val x = ev.rawX
        val y = ev.rawY

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                // 先拦着
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - downX
                val dy = y - downY
                val scaleX = abs(dx)
                val scaleY = abs(dy)
                // 只处理简单的（scaleX > scaleY 或者 scaleX <= scaleY）
                if (scaleX > touchSlop || scaleY > touchSlop) {
                    // Equal distances count as horizontal. With a slop of 8, dx 12 and dy 12 go to
                    // the host, dx 3 and dy 20 stay vertical, and dx 3 with dy 5 changes nothing.
                    if (scaleY > scaleX) {
                        // Dispatch 竖向 后处理onInterceptTouchEvent
                        parent?.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // dispatch 横向 inner
                        // 允许父布局拦截
                        parent?.requestDisallowInterceptTouchEvent(false)
                        // 控制events 直接操作
                        parentHost?.apply {
                            // 处理横向行为
                            this.handleInterceptTouchEvent(ev, dx, dy, scaleX, scaleY)

                        }
                    }
                }
            }
        }
        // PtrFrameLayout Handler 拦截 or 强拦截
        return super.onInterceptTouchEvent(ev)
    }
}
