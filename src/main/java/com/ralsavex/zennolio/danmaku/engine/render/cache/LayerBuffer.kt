package com.ralsavex.zennolio.danmaku.engine.render.cache

import com.ralsavex.zennolio.danmaku.engine.control.DanmakuConfig
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.recycle.DrawItemCachePool
import java.util.LinkedList

/**
 * 图层的弹幕缓冲区
 *
 * 已测量、还没放进行里的弹幕按出现时间排队，图层每帧用 [consume] 从队首逐个放入；放不下的留待下一帧。
 * 等待超过 [maxDelay]（从弹幕的出现时间算起）或超出 [maxSize] 个的弹幕被丢弃，交回缓存池。
 */
class LayerBuffer(
    private val config: DanmakuConfig,
    private val cachePool: DrawItemCachePool,
    private var maxSize: Int,
    private var maxDelay: Long
) {

    private val items = LinkedList<DrawItem<DanmakuItem>>()

    /**
     * 加入缓冲区，按弹幕出现时间排序
     */
    fun addItems(list: List<DrawItem<DanmakuItem>>) {
        items.addAll(list)
        items.sortBy { it.data?.showAtTime ?: 0L }
    }

    /**
     * 丢弃等待过久和超出数量上限的弹幕
     */
    fun update(playTime: Long) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val showAt = item.data?.showAtTime ?: 0L
            if (showAt + maxDelay < playTime) {
                iterator.remove()
                cachePool.recycle(item)
            }
        }
        while (items.size > maxSize) {
            cachePool.recycle(items.removeFirst())
        }
    }

    /**
     * 从队首起逐个交给 [action]：返回 true 表示已放入，移出缓冲区；返回 false 时停止，其余留待下一帧
     */
    fun consume(action: (DrawItem<DanmakuItem>) -> Boolean) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (action(iterator.next())) {
                iterator.remove()
            } else {
                break
            }
        }
    }

    /**
     * 配置变化后重新测量缓冲的弹幕
     */
    fun adjust() {
        items.forEach { it.measure(config) }
    }

    /**
     * 修改数量上限和最长等待时间
     */
    fun updateLimits(maxSize: Int, maxDelay: Long) {
        this.maxSize = maxSize
        this.maxDelay = maxDelay
    }

    /**
     * 清空缓冲区，弹幕交回缓存池
     */
    fun clear() {
        items.forEach { cachePool.recycle(it) }
        items.clear()
    }
}
