/*
 * Keeps a bounded first-in-first-out list of items that has no locking of its own. Adding to a
 * full pool drops the oldest entry first. Lowering the limit trims from the front. filter and
 * drain return new lists rather than the pool itself.
 */
package com.ralsavex.module.webview.prerender

import androidx.annotation.RestrictTo
import java.util.LinkedList

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SimplePool<T>(initMaxPoolSize: Int) {

    val pool: LinkedList<T> by lazy { LinkedList() }

    // Non-positive limits are ignored; lowering the limit drops the oldest entries.
    var maxPoolSize: Int = initMaxPoolSize
        private set

    open fun setMaxPoolSize(maxPoolSize: Int) {
        if(maxPoolSize <= 0) return
        // Trims from the front, e.g. a pool of 5 lowered to 3 loses its two oldest items.
        while (maxPoolSize < pool.size) {
            pool.removeFirst()
        }
        this.maxPoolSize = maxPoolSize
    }

    open fun filter(condition: (T) -> Boolean): MutableList<T> {
        return pool.filter { condition(it) }.toMutableList()
    }

    open fun drain(): MutableList<T> {
        return pool.toMutableList().also { pool.clear() }
    }

    open fun addItem(item: T): Boolean {
        // At the limit the head is removed first, e.g. max 2 holding [a, b] plus c gives [b, c].
        if (pool.size >= maxPoolSize) pool.removeFirst()
        return pool.add(item)
    }

    open fun size2(): Int = pool.size

    open fun removeItem(item: T): Boolean = pool.remove(item)

    init {
        if (initMaxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
    }

}
