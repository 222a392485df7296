package com.ralsavex.module.lego.logic.core

import android.content.Context
import android.content.SharedPreferences
import lego.log.Logger2

class LegoKVCache(
    context: Context,
    sharedName: String,
    private val logger: Logger2
) {
    private val tag: String = Logger2.tagFor(LegoKVCache::class.java)

    /**
     * Lazy, so the preferences file is opened on first read rather than at construction.
     */
    private val sp by lazy {
        context.getSharedPreferences(sharedName, Context.MODE_PRIVATE)
    }

    private fun getPreferences(): SharedPreferences = sp

    /**
     * An absent key reads as 0, and the context argument is ignored in favour of the
     * constructor's.
     */
    fun getInt2(context: Context, key: String?): Int {
        return getPreferences().getInt(key, 0)
    }

}
