/*
 * Thin wrapper over a private SharedPreferences file named WebContainer. Until init is called,
 * reads return the given defaults and writes are silently dropped.
 */
package app.webview.download

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object WebContainerPrefs {
    private var prefs: SharedPreferences? = null

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return prefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return prefs?.getString(key, defaultValue) ?: defaultValue
    }

    fun init(appContext: Context) {
        // Only the first init opens the file, and later calls with any context are ignored.
        if (prefs == null) prefs = appContext.getSharedPreferences("WebContainer", Context.MODE_PRIVATE)
    }

    fun putBoolean2(key: String?, value: Boolean) {
        // apply updates memory at once and writes to disk asynchronously.
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putString2(key: String?, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }
}
