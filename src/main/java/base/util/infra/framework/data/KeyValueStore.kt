package base.util.infra.framework.data

import app.base.util.ServiceRegistry

/**
 * The app's default key-value store: the same store that ServiceRegistry.falseModeSwitch gives, so a
 * value put here is read back there, e.g. the guide version LaunchActivity checks. Each put is
 * written through at once (apply), as SharedPreferences users expect, not staged until a commit.
 */
object KeyValueStore {
    @JvmStatic
    val instance: app.api.KeyValueStore = object : app.api.KeyValueStore by ServiceRegistry.falseModeSwitch {
        override fun putString(key: String, value: String?) = apply { setString(key, value) }
        override fun putLong(key: String, value: Long) = apply { setLongObject(key, value) }
        override fun putBoolean(key: String, value: Boolean) = apply { setBoolean(key, value) }
    }
}
