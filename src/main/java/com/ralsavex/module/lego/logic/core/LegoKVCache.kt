/*
 * Reads and writes Int and Long values in one private SharedPreferences file named by the
 * constructor, and logs each write through the given logger. All reads and writes go through the
 * preferences opened from the constructor's context, not the context passed to each method.
 */
package com.ralsavex.module.lego.logic.core

import android.content.Context
import android.content.SharedPreferences
import lego.log.Logger2

class LegoKVCache(
    context: Context,
    sharedName: String,
    private val logger: Logger2
) {
    private val tag: String = Logger2.classTag(LegoKVCache::class.java)

    /**
     * Opened lazily, so no preferences file is touched until the first read or write, and later
     * calls reuse the same instance.
     */
    private val sp by lazy {
        context.getSharedPreferences(sharedName, Context.MODE_PRIVATE)
    }

    private fun getPreferences(): SharedPreferences = sp

    /**
     * Same lookup as getInt: an absent key reads as 0.
     */
    fun getInt2(context: Context, key: String?): Int {
        return getPreferences().getInt(key, 0)
    }

    /** An absent key reads as 0. */
    fun getInt(context: Context, key: String?): Int {
        return getPreferences().getInt(key, 0)
    }

    fun saveInt(context: Context, key: String?, value: Int) {
        // apply() writes to disk asynchronously, so the log line may print before the value is
        // persisted, though reads in this process already see the new value.
        getPreferences().edit().putInt(key, value).apply()
        logger.debug(tag, "saveInt key=%s value=%s", key, value)
    }

    /** An absent key reads as 0. */
    fun getLong(context: Context, key: String?): Long {
        return getPreferences().getLong(key, 0L)
    }

    fun saveLong(context: Context, key: String?, value: Long) {
        getPreferences().edit().putLong(key, value).apply()
        logger.debug(tag, "saveLong key=%s value=%s", key, value)
    }

}
