package com.ralsavex.module.webview.prerender

import androidx.annotation.RestrictTo
import java.util.LinkedList

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class SimplePool<T>(initMaxPoolSize: Int) {

    val pool: LinkedList<T> by lazy { LinkedList() }

    // Non-positive limits are ignored; lowering the limit drops the oldest entries.
    open var maxPoolSize: Int = initMaxPoolSize
        set(value) {
            if(value <= 0) return
            while (value < pool.size) {
                pool.removeFirst()
            }
            field = value
        }

    open fun filter(condition: (T) -> Boolean): List<T> {
        return pool.filter { condition(it) }
    }

    open fun drain(): List<T> {
        // Returns a snapshot taken before clearing, so the caller keeps the items while the pool
        // ends up empty.
        return pool.toList().also { pool.clear() }
    }

    open fun addItem(item: T): Boolean {
        // Full pool evicts the oldest entry first, so the size never exceeds maxPoolSize.
        if (pool.size >= maxPoolSize) pool.removeFirst()
        return pool.add(item)
    }

    open fun size2(): Int = pool.size

    /**
     * Runs after the property initializers, so a bad size is rejected only after maxPoolSize is
     * set; it is never used.
     */
    init {
        if (initMaxPoolSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
    }

}
