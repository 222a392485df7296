/*
 * Supplies draw items for eraser regions under draw type 1003 (DEF_DRAW_TYPE + 3). The items it
 * builds are TextItem instances, whose getDrawType returns the same 1003, so they share one key in
 * type-keyed pools.
 */
package danmaku.engine.render.cache.eraser

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.factory.DrawItemFactory

/**
 * 获取橡皮擦区域绘画对象的工厂类
 *
 */
class EraserItemFactory : DrawItemFactory {

    override fun generateDrawItem(): DrawItem<out DanmakuItem> {
        // A supported proxy call returns its own item instead of a new TextItem.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14714, arrayOf<Class<*>>(), DrawItem::class.java)
        if (result.isSupported) {
            return result.result as DrawItem<out DanmakuItem>
        }
        return TextItem()
    }

    override fun getDrawType(): Int {
        return DRAW_TYPE
    }

    companion object {

        /**
         * 标识类型： 橡皮擦区域的绘画类型
         */
        const val DRAW_TYPE = DanmakuItem.DEF_DRAW_TYPE + 3
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
