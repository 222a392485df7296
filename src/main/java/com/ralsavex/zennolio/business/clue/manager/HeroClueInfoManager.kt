/*
 * Keeps one process-wide, thread-shared map of string clues keyed by string. Every write goes
 * through storeClue, which ignores blank keys and treats a blank value as a removal, so the map
 * never holds blank values. Reads return null for blank keys or absent entries, and matchesClue
 * then returns false.
 */
package com.ralsavex.zennolio.business.clue.manager

import java.util.concurrent.ConcurrentHashMap

object HeroClueInfoManager {
    /**
     * 缓存的所有clue
     */
    private val clueMap: ConcurrentHashMap<String, String> by lazy {
        ConcurrentHashMap()
    }

    /**
     * 判断指定key是否不存在或值为空
     */
    fun isClueEmpty(key: String): Boolean {
        return !clueMap.containsKey(key) || clueMap[key].isNullOrBlank()
    }

    /**
     * 判断指定key是否与指定value相等
     */
    fun matchesClue(key: String?, value: String?): Boolean {
        if (key.isNullOrBlank() || value.isNullOrBlank()) return false
        return getClue(key) == value
    }

    /**
     * 更新
     */
    fun updateClue(
        key: String?,
        value: String?
    ) {
        storeClue(key, value)
    }

    /**
     * 设置 当value为null时删除指定key的缓存
     */
    fun setClue(
        key: String?,
        value: String?
    ) {
        storeClue(key, value)
    }

    /**
     * 获取指定key的clue
     */
    private fun getClue(
        key: String?
    ): String? {
        var info: String? = null
        if (key.isNullOrBlank()) return info

        // A blank key has already returned null above, so this branch only filters out absent or
        // blank entries.
        if (clueMap.isNotEmpty() && !isClueEmpty(key)) {
            info = clueMap[key]
            return info
        }
        return info
    }

    /**
     * 删除指定的key
     */
    fun removeClue(key: String?) {
        if (key.isNullOrBlank()) return
        if (clueMap.isNotEmpty() && !isClueEmpty(key)) {
            clueMap.remove(key)
        }
    }

    private fun storeClue(
        key: String?,
        value: String?
    ) {
        if (key.isNullOrBlank()) return
        // Example: storeClue("a", " ") deletes "a" instead of storing the spaces.
        if (value.isNullOrBlank()) {
            clueMap.remove(key)
        } else {
            clueMap[key] = value
        }
    }
}
