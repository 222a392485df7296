/*
 * Each write goes to the memory map and, when a context exists, to preferences.
 */
package app.welsatix.activity

import android.content.Context
import app.context.AppContextHolder

/**
 * 调试开关存储：有全局 Context 时写入 SharedPreferences，否则只保存在内存中
 */
object SwitchConfig {

    private val memory = HashMap<String, Boolean>()

    private fun prefs() =
        AppContextHolder.appContext?.getSharedPreferences("switch_config", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        // Without a context the memory map answers, else defValue; once a context exists, values
        // written only to memory earlier are not read.
        val prefs = prefs() ?: return memory[key] ?: defValue
        return prefs.getBoolean(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        memory[key] = value
        prefs()?.edit()?.putBoolean(key, value)?.apply()
    }
}
