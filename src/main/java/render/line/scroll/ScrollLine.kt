/*
 * Re-measures the items of one scrolling line. An item is pushed right when the item ahead of it
 * grew and the pair fails collides, which weighs the room left on the track against the two items'
 * speeds.
 */
package render.line.scroll

import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import com.ralsavex.zennolio.danmaku.engine.render.layer.line.BaseRenderLine
import danmaku.control.DanmakuController
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.DrawLayer

/**
 * 滚动弹幕所在的一个轨道
 */
internal class ScrollLine(controller: DanmakuController, val mLayer: DrawLayer) : BaseRenderLine(controller, mLayer) {

    var lastTime = -1L
    var interval = 16L

    fun adjustItems() {
        var prev: DrawItem<DanmakuItem>? = null
        // 前一个弹幕重新测量后宽度的增量
        var distance = 0f
        for (item in items) {
            val it = item
            it.y = lastTouchY
            val lowWidth = it.width
            it.measure(config)
            val curWidth = it.width

            val regionInvalidated = if (prev == null) {
                false
            } else {
                !collides(prev, it)
            }
            // distance comes from the previous item, and a shrink gives a negative value that
            // causes no shift; for example, a previous width going from 100 to 120 moves this item
            // 20 to the right.
            if (distance > 0f && regionInvalidated) {
                it.x = it.x + distance
            }
            distance = (curWidth - lowWidth)
            prev = it
        }
    }

    /**
     * 判断这两个 item 之间的距离是否足够，即是否不会碰撞
     * @param last 前面的弹幕
     * @param next 后面的弹幕
     */
    fun collides(last: DrawItem<DanmakuItem>, next: DrawItem<DanmakuItem>): Boolean {
        // 前面弹幕尾部到轨道右端的剩余距离
        val x = touchX - last.x - last.width
        if (x < config.specialStyle.strokeWidth) {
            return false
        }

        val lastSpan = getItemSpan(last)
        val nextSpan = getItemSpan(next)
        return if (lastSpan >= nextSpan) {
            true
        } else {
            // For example, touchX 1000, durationMillis 4000 and widths 200 and 400 give spans 0.3
            // and 0.35, so the gap must be at least 200 plus strokeWidth.
            x - (nextSpan - lastSpan) * config.specialStyle.durationMillis >= config.specialStyle.strokeWidth
        }
    }

    fun getItemSpan(item: DrawItem<DanmakuItem>): Float {
        // This is the distance per millisecond, since the item covers its width plus touchX within
        // durationMillis.
        return (item.width + touchX) / config.specialStyle.durationMillis
    }
}
