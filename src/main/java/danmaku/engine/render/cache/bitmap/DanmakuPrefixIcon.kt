/*
 * Data for a bitmap icon within a danmaku, holding the bitmap, its size, its position and its
 * index; drawType reads and writes the type field, which starts at 1002.
 */
package danmaku.engine.render.cache.bitmap

import android.graphics.Bitmap
import com.meituan.robust.ChangeQuickRedirect
import danmaku.engine.model.DanmakuItem

/*
 * 基于bitmap绘制的弹幕数据
 */
open class DanmakuPrefixIcon : DanmakuItem() {

    var bitmap: Bitmap? = null
    var width: Float =0.toFloat()
    var height: Float =0.toFloat()
    /**
     * 图标在所属弹幕中的位置
     */
    var position: Int = 0
    /**
     * 图标在所属弹幕中的序号
     */
    var index: Int = 0
    var type: Int= BitmapItemFactory.DRAW_TYPE

    /**
     * Backed by type, so setting drawType changes which factory and pool the icon maps to.
     */
    override var drawType: Int
        get() = type
        set(type) {
            this.type = type
        }
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
