/*
 * Lays out the items of one line the same way as the centered line: each item is measured, then
 * centered across touchX at lastTouchY.
 */
package render.line.fixed

import com.ralsavex.zennolio.danmaku.engine.render.layer.line.BaseRenderLine
import danmaku.control.DanmakuController
import danmaku.engine.render.cache.DrawLayer

/**
 * 弹幕水平居中摆放的一个轨道
 */
internal class FixedLine(controller: DanmakuController, val mLayer: DrawLayer) : BaseRenderLine(controller, mLayer) {

    fun layoutItems() {
        items.forEach {
            it.measure(config)
            // 再摆到中间，不考虑左右边距
            it.y = lastTouchY
            // Margins are ignored, so an item wider than touchX gets a negative x.
            it.x = (touchX - it.width) / 2
        }
    }

    fun getFirstItemDuration(): Long {
        // An empty line yields Long.MAX_VALUE.
        return items.firstOrNull()?.showDuration ?: Long.MAX_VALUE
    }
}
