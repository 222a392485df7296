/*
 * Declares per-layer storage of draw items: adding items at a position, removing index ranges,
 * recycling, counting and the per-frame typesetting pass.
 */
package danmaku.engine.render.cache

import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem

/**
 * 按层级缓存绘画信息
 */
interface DrawLayer {
    fun recycle(item: DrawItem<DanmakuItem>)

    fun getCount(): Int

    fun clear()

    fun getItems(): List<DrawItem<DanmakuItem>>

    fun removeRange(start: Int, end: Int)

    fun addItems(position: Long, items: List<DrawItem<DanmakuItem>>)

    /**
     * Returns -1 by default for layers that don't implement a search.
     */
    fun findIndex(position: Long, increase: Boolean, ahead: Boolean): Int = -1

    /**
     * 每帧排版：把缓冲的弹幕放进行里、移动并回收离开的弹幕，返回当前显示的数量
     */
    fun typesetting(playTime: Long, moveItems: Boolean, needAdjust: Boolean): Int

    fun getVisibleCount(): Int

}
