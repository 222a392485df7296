/*
 * Keeps one holder per preferences file name in a map shared by the whole process. Each holder
 * opens its private SharedPreferences and one Editor lazily, on first use.
 */
package com.ralsavex.zennolio.common.utils

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

class SharedPreferencesHolder private constructor(context: Context, name: String) {

    companion object{

        private val cacheMap = lazy { ConcurrentHashMap<String, SharedPreferencesHolder>() }

        fun getCacheMap(): ConcurrentHashMap<String,SharedPreferencesHolder> {
            return cacheMap.value
        }

        /**
         * One holder per preferences file name.
         */
        fun getInstance(context: Context, name: String): SharedPreferencesHolder {
            // Later calls with the same name ignore the context they pass. The application context
            // is stored, so no Activity is kept alive.
            return getCacheMap().getOrPut(name) { SharedPreferencesHolder(context.applicationContext, name) }
        }

    }




    private val sharedPreferences = lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    private val editor = lazy {
        getSharedPreferences().edit()
    }

    /**
     * Each call returns the same Editor, so edits from all callers build up until one of them
     * commits or applies.
     */
    fun getEditor(): SharedPreferences.Editor {
        return editor.value
    }

    private fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences.value
    }

}
