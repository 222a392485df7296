package base.util.infra.framework.data

import app.base.util.ServiceRegistry

/**
 * The app's default key-value store: the same store (and the same pending edits) that
 * ServiceRegistry.falseModeSwitch gives, so a value put here is read back there, e.g. the guide
 * version LaunchActivity checks.
 */
object KeyValueStore {
    @JvmStatic
    val instance: app.api.KeyValueStore
        get() = ServiceRegistry.falseModeSwitch
}
