/*
 * Each call returns a new AdvancedDanmakuDrawItem. Its draw type 2000 matches the drawType that
 * AdvancedDanmakuData and DiggData declare.
 */
package com.ralsavex.zennolio.danmaku.advanced

import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.factory.DrawItemFactory

class AdvancedDanmakuFactory : DrawItemFactory {
    override fun generateDrawItem(): DrawItem<out DanmakuItem> {
        return AdvancedDanmakuDrawItem()
    }

    override fun getDrawType(): Int = 2000
}
