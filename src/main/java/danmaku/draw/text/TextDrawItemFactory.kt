/*
 * Creates a new TextDrawItem on each call and reports draw type 1001, the same value TextDrawData
 * and TextDrawItem use.
 */
package danmaku.draw.text

import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.render.cache.factory.DrawItemFactory
import danmaku.engine.model.DanmakuItem

class TextDrawItemFactory : DrawItemFactory {
    override fun getDrawType(): Int {
        return 1001
    }

    override fun generateDrawItem(): DrawItem<out DanmakuItem> {
        return TextDrawItem()
    }
}
