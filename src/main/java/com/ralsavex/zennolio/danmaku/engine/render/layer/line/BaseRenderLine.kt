/*
 * Keeps the draw items of one danmaku row, hands them back to the layer when the row is cleared,
 * and turns a down/up touch pair into a region callback on the controller's drawer. ACTION_DOWN
 * stores the last item in the list whose horizontal span holds the touch. On ACTION_UP, if the
 * touch is still inside that span, the item's bounds and the touch point go into reused objects
 * and are passed, with the item data, to the drawer. Each method first offers the call to
 * PatchProxy and returns early when isSupported is true.
 */
package com.ralsavex.zennolio.danmaku.engine.render.layer.line

import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import danmaku.control.DanmakuController
import danmaku.control.DanmakuMonitor
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.DrawLayer
import app.ui.touch.TouchListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import java.util.LinkedList

/**
 * 渲染行的基类
 */
internal abstract class BaseRenderLine(
        protected val controller: DanmakuController,
        /**
         * 视图图层
         */
        val layer: DrawLayer):
        TouchListener, DanmakuMonitor {
    /**
     * Read once, when the row is built.
     */
    protected val config: DanmakuConfig = controller.config // 样式配置信息
    /**
     * Scanned last-to-first on touch-down, so items nearer the end of the list win where spans
     * overlap.
     */
    val items = LinkedList<DrawItem<DanmakuItem>>() // 行下的视图

    /**
     * 行的宽、高（[touchX]、[touchY]）和左上角位置（[lastTouchX]、[lastTouchY]），由图层摆放行时设置
     */
    var touchX = 0f
    var touchY = 0f
    var lastTouchX = 0f
    var lastTouchY = 0f

    private val boundsPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    }

    /**
     * 被点击弹幕的绘制区域，重复使用
     */
    private val itemBounds = RectF()

    /**
     * 触摸坐标位置，重复使用
     */
    private val touchPoint = PointF()

    /**
     * Set on ACTION_DOWN and read on ACTION_UP.
     */
    private var pressedItem: DrawItem<DanmakuItem>? = null

    /**
     * 清空当前行下的弹幕视图
     */
    open fun clearItems() {
        // When isSupported is true, the proxied call has already handled the request and the body
        // below is skipped.
        if (PatchProxy.proxy(
                        arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        14750,
                        arrayOf<Class<*>>(),
                        Void.TYPE
                ).isSupported) {
            return
        }
        // Every item goes back to the layer before the list is emptied; clearing first would drop
        // them without recycling.
        for (item in items) {
            layer.recycle(item)
        }
        items.clear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(event),
                this,
                changeQuickRedirect,
                false,
                14752,
                arrayOf<Class<*>>(MotionEvent::class.java),
                Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The action is compared whole, so MOVE, CANCEL and other actions fall through to false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 从后往前查找，后加入的视图优先命中
                for (item in items.asReversed()) {
                    // Only x is tested, and both edges count: with x=100 and width=50, a touch at
                    // 150 hits and one at 151 misses.
                    if (event.x >= item.x && event.x <= item.x + item.width) {
                        pressedItem = item
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                pressedItem?.run {
                    // A click counts only if the release is still inside the pressed item's span;
                    // releasing elsewhere sends no callback but still returns true.
                    if (isClicked(event, this)) {
                        onTouchRegion(this, event.x, event.y)
                    }
                    return true
                }
                // Reached only when no item was pressed.
                pressedItem = null
            }
        }
        return false
    }

    private fun isClicked(event: MotionEvent, item: DrawItem<DanmakuItem>): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any>(event, item),
                this,
                changeQuickRedirect,
                false,
                14753,
                arrayOf<Class<*>>(MotionEvent::class.java, DrawItem::class.java),
                Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Uses the same closed range as the down test, so a release exactly on the right edge
        // still counts.
        return event.x in item.x..item.x + item.width
    }

    private fun onTouchRegion(item: DrawItem<DanmakuItem>, x: Float, y: Float) {
        if (PatchProxy.proxy(
                        arrayOf<Any>(item, x, y),
                        this,
                        changeQuickRedirect,
                        false,
                        14754,
                        arrayOf<Class<*>?>(DrawItem::class.java, Float::class.javaPrimitiveType, Float::class.javaPrimitiveType),
                        Void.TYPE
                ).isSupported) {
            return
        }
        // Nothing is reported if there is no drawer or the item has no data.
        val drawer = controller.drawer ?: return
        val data = item.data ?: return
        // For example, x=100, y=20, width=50 and height=30 give the bounds (100, 20, 150, 50).
        itemBounds.apply {
            left = item.x
            top = item.y
            right = item.x + item.width
            bottom = item.y + item.height
        }
        // The same two objects are refilled on every click, so their contents change with the next
        // one.
        touchPoint.x = x
        touchPoint.y = y
        drawer.onTouchRegion(data, itemBounds, touchPoint)
    }

    companion object {
        /**
         * Exposed as a static field so the PatchProxy.proxy calls can read it; it stays null
         * unless something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
