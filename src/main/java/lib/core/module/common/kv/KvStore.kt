/*
 * Wraps the store that ServiceRegistry.falseModeSwitch supplies in one shared instance; getString
 * hands its key and default through unchanged.
 */
package lib.core.module.common.kv

import app.api.KeyValueStore
import app.base.util.ServiceRegistry

/**
 * 进程内共用的键值存储（落在应用默认的 SharedPreferences 上），配置缓存等按 key 读写字符串。
 */
class KvStore private constructor(private val store: KeyValueStore) {

    fun getString(key: String?, defaultValue: String?): String? = store.getString(key, defaultValue)

    /**
     * 写入后立即提交
     */
    fun putString(key: String, value: String?) {
        store.putString(key, value).commit()
    }

    companion object {
        /**
         * The store is fetched on the first read of instance, not when the class loads.
         */
        @JvmStatic
        val instance: KvStore by lazy { KvStore(ServiceRegistry.falseModeSwitch) }
    }
}
