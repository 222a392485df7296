package danmaku.control

import androidx.core.util.Pools
import danmaku.engine.model.DanmakuItem

/**
 * 弹幕事件类的对象池
 */
class DanmakuEventPool {
    /**
     * 从对象池获取 [DanmakuEvent] 对象
     */
    fun obtain(type: Int, item: DanmakuItem? = null, data: Any? = null): DanmakuEvent {
        // On an empty pool a new event is built; a reused one takes the type and data passed in.
        val e: DanmakuEvent = pool.acquire() ?: return DanmakuEvent(type, item, data)
        e.type = type
        e.data = data
        return e
    }

    /**
     * 将 [DanmakuEvent] 对象放回对象池
     */
    fun recycle(event: DanmakuEvent) {
        // Type is reset to 0 so a pooled event carries no stale type.
        event.type = 0
        try {
            // SimplePool throws IllegalStateException when the same event is released twice; the
            // second release is ignored.
            pool.release(event)
        } catch (e: IllegalStateException) {
            // 放回失败时忽略
        }
    }

    companion object {
        val instance: DanmakuEventPool = DanmakuEventPool()
        /**
         * At most 20 idle events are kept; releases beyond that are dropped for garbage
         * collection.
         */
        private val pool: Pools.SimplePool<DanmakuEvent> = Pools.SimplePool<DanmakuEvent>(20)
    }
}
