/*
 * Eraser-region data whose drawType starts at 1003 and layerType at 1004, each kept in a settable
 * field that overrides the base defaults.
 */
package danmaku.engine.render.cache.eraser

import com.meituan.robust.ChangeQuickRedirect
import danmaku.engine.model.DanmakuItem

class TextData : DanmakuItem() {

    var type = EraserItemFactory.DRAW_TYPE
    var layer = 1004

    override var drawType: Int
        get() = type
        set(type) {
            this.type = type
        }

    override var layerType: Int
        get() = layer
        set(layerType) {
            layer = layerType
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
