/*
 * Resolves A/B test values by lowercased key and caches each result in memory after its first
 * lookup. getValue answers from the cache under a single lock when it can. Otherwise it lazily
 * opens SharedPreferences through ServiceRegistry and reads the stored entry. When no entry is
 * stored, it falls back to the registered item's default. putValue then records the result, so
 * later calls skip the preference read.
 */
package app.abtest

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.service.adapter.ServiceRegistry
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("StaticFieldLeak")
object ABTestManager2 {

    data class ABTestItem(val key: String, val defaultValue: String?)

    private val values = ConcurrentHashMap<String, String>()
    /**
     * Marks keys already looked up, so a key cached as an empty string still counts as resolved.
     */
    private val resolvedKeys = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    private val items = ConcurrentHashMap<String, ABTestItem>()
    private val lock = Any()

    fun contains(key: String?): Boolean {
        return key != null && items.containsKey(key)
    }

    private var prefs: SharedPreferences? = null

    // defaultValue 当前不参与取值
    fun getValue(key: String?, defaultValue: String?): String {
        if (key == null) return ""

        ensureLoaded()
        // putValue lowercases the same way, so both methods agree on the cache key.
        val realKey = key.lowercase(Locale.getDefault())

        synchronized(lock) {
            // 性能做个优化，已经解析过的 key 直接读缓存，不再重复判断
            if (resolvedKeys.contains(realKey)) {
                return values[realKey] ?: ""
            }

            if (prefs == null) {
                prefs = ServiceRegistry.getBaseService().context.getSharedPreferences("abtest_sp", Context.MODE_PRIVATE)
            }
            // The sentinel default separates a missing preference from a stored value, and only a
            // missing one falls back to the item default.
            val localCache = prefs?.getString(realKey, "__FIXED_NULL__")
            val itemText: String? = if (localCache == "__FIXED_NULL__") {
                items[realKey]?.defaultValue
            } else localCache

            // putValue takes the same lock again, which works because JVM monitors are reentrant.
            putValue(realKey, itemText)
            return itemText ?: ""
        }
    }

    fun putValue(checkedKey: String, value: String?) {
        ensureLoaded()

        val realKey = checkedKey.lowercase(Locale.getDefault())
        synchronized(lock) {
            val lastValue = values[realKey]

            // A null value is stored as an empty string, so getValue returns "" for it.
            if (!resolvedKeys.contains(realKey) || lastValue != value) {
                values[realKey] = value ?: ""
                resolvedKeys.add(realKey)
            }
        }
    }

    fun ensureLoaded() {}
}
