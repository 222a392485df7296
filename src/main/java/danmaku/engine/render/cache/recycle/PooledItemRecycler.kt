/*
 * Keeps one object pool per draw type for finished draw items. recycle looks up the pool by the
 * item's draw type, creating one on first use. It resets the item before storing it so it can be
 * handed out again.
 */
package danmaku.engine.render.cache.recycle

import androidx.collection.SparseArrayCompat
import androidx.core.util.Pools
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.danmaku.engine.render.draw.DrawItem
import danmaku.engine.model.DanmakuItem
import danmaku.engine.render.cache.factory.DrawItemFactory

/**
 * 按drawType缓存DrawItem的复用机制
 *
 */
class PooledItemRecycler : DrawItemCachePool {

    val pools = SparseArrayCompat<Pools.SimplePool<DrawItem<DanmakuItem>>>()
    val factories = SparseArrayCompat<DrawItemFactory>()

    override fun recycle(item: DrawItem<DanmakuItem>) {
        if (PatchProxy.proxy(arrayOf<Any>(item), this, changeQuickRedirect, false, 14690, arrayOf<Class<*>>(DrawItem::class.java), Void.TYPE).isSupported) return

        // The pool is keyed by getDrawType, so each draw type gets its own pool.
        var pool : Pools.SimplePool<DrawItem<DanmakuItem>>? = pools.get(item.getDrawType())
        if (pool == null){
            // Each pool holds at most 8 items.
            pool = Pools.SimplePool<DrawItem<DanmakuItem>>(8)
            pools.put(item.getDrawType(), pool)
        }

        // The item is reset before it enters the pool, so a pooled item carries no old state.
        item.recycle()
        // androidx SimplePool.release returns false and keeps nothing once 8 items are held, and
        // throws if the same item is already pooled.
        pool.release(item)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
