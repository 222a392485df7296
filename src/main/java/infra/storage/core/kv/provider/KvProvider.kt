package infra.storage.core.kv.provider

import app.api.KeyValueStore
import app.base.util.SharedPrefsStore

/**
 * Gives the app's key-value store. [kv] writes to the process's own preference file, so its
 * values survive a crash of the process.
 */
object KvProvider {

    @JvmStatic
    val kv: Kv by lazy { Kv(SharedPrefsStore(false)) }

    class Kv(private val store: KeyValueStore) {
        fun getInt(key: String, defaultValue: Int): Int = store.getInt(key, defaultValue)

        /**
         * Stores the value at once.
         */
        fun putInt2(key: String, value: Int) {
            store.setInt(key, value)
        }
    }
}
