/*
 * Supplies draw items for bitmap danmaku under draw type 1002 (DEF_DRAW_TYPE + 2). A caller keyed
 * by draw type asks getDrawType which items this factory makes, then calls generateDrawItem for a
 * fresh BitmapDrawItem.
 */
package danmaku.engine.render.cache.bitmap

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.factory.DrawItemFactory

/**
 * 获取BitmapDrawItem绘制对象的工厂类
 *
 */
class BitmapItemFactory : DrawItemFactory {

    override fun generateDrawItem(): DrawItem<out DanmakuItem> {
        // When the proxy reports the call as supported, its result is returned and no new item is
        // built.
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14713, arrayOf<Class<*>>(), DrawItem::class.java)
        if (result.isSupported) {
            return result.result as DrawItem<out DanmakuItem>
        }
        return BitmapDrawItem()
    }

    override fun getDrawType(): Int {
        return DRAW_TYPE
    }

    companion object {

        /**
         * 标识类型：基于bitmap的绘画类型
         */
        const val DRAW_TYPE = DanmakuItem.DEF_DRAW_TYPE + 2
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
