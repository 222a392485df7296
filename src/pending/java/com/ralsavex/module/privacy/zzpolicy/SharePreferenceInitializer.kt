/*
 * Returns the shared key-value store and serves as the lazy initializer for AuthStateHandler.
 */
package com.ralsavex.module.privacy.zzpolicy

import app.api.KeyValueStore
import app.shared.lib.storage.impl.StorageProvider

/**
 * SharePreference初始化
 */
internal object SharePreferenceInitializer : () -> KeyValueStore {

    override fun invoke(): KeyValueStore =
        StorageProvider.keyValueStore

}
