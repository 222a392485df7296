package danmaku.engine.render.cache.factory

import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem

/**
 * DrawItem绘制工厂
 *
 */
interface DrawItemFactory {

    /**
     * 生成对应的DrawItem
     *
     * @return 对应的DrawItem
     */
    fun generateDrawItem(): DrawItem<out DanmakuItem>

    /**
     * 获取对应DrawItem类型
     *
     * @return drawType
     */
    fun getDrawType(): Int
}
