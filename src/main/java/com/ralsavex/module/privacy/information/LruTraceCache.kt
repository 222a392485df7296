/*
 * Remembers up to 100 reported keys; each hit or put makes that key the most recent.
 */
package com.ralsavex.module.privacy.information

import android.util.LruCache

/**
 * 最近上报过的隐私信息键；命中的不再重复上报，最久未用的先被挤出
 */
object LruTraceCache {

    private val cache = LruCache<String, Boolean>(100)

    val cacheSize: Int
        get() = cache.size()

    fun hasCached(key: String): Boolean = cache.get(key) != null

    fun cache(key: String) {
        cache.put(key, true)
    }
}
