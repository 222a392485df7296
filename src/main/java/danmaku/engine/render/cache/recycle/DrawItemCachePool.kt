package danmaku.engine.render.cache.recycle

import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem

/**
 * DrawItem绘制信息的复用机制
 *
 */
interface DrawItemCachePool {

    /**
     * 缓存绘画信息
     */
    fun recycle(item: DrawItem<DanmakuItem>)
}
