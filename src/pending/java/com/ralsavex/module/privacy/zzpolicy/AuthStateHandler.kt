/*
 * Stores the time the policy was granted, in a key-value store created on first use.
 */
package com.ralsavex.module.privacy.zzpolicy

import app.api.KeyValueStore

/**
 * 授权状态处理者
 */
object AuthStateHandler {

    private const val KEY_GRANTED_TIMESTAMP = "key_privacy_permission_granted_timestamp"

    val sharePreference: KeyValueStore by lazy(SharePreferenceInitializer)

    /**
     * 保存隐私协议同意的时间戳
     */
    fun saveGrantedTimestamp(now: Long) {
        // A missing key reads as 0, so any positive time is saved; for example, a saved 1000 and
        // now 900 keeps 1000.
        val saved = sharePreference.getLong(KEY_GRANTED_TIMESTAMP, 0L)
        if (now > saved) {
            sharePreference.setLongObject(KEY_GRANTED_TIMESTAMP, now)
        }
    }
}
