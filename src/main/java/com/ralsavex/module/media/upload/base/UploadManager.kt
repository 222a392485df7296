/*
 * Holds one process-wide upload authorisation config, which init sets and authConfig exposes
 * read-only; isInitialized reports whether a config has been stored.
 */
package com.ralsavex.module.media.upload.base

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

/**
 * 上传管理类
 */
@Keep
object UploadManager {
    private const val TAG = "UploadManager"

    /**
     * Volatile so that a config stored by init on one thread is visible to readers on other
     * threads.
     */
    @Volatile
    var authConfig: UploadAuthConfig? = null
        private set

    /**
     * 初始化方法
     */
    @JvmStatic
    fun init(config: UploadAuthConfig) {
        if (authConfig != null) {
            // 配置相同则跳过重新初始化
            if (isSameConfig(authConfig, config)) {
                // Same app key and same variant, so the stored config is kept along with its
                // original suppliers.
                return
            }
        }

        // 更新配置
        authConfig = config

        // 校验配置类型
        val appKey = when (config) {
            is UploadAuthConfig.PpuAuth -> config.appKey
            is UploadAuthConfig.CustomTokenAuth -> config.appKey
        }
    }

    /**
     * 判断两个配置是否相同
     *
     * @param old 旧配置
     * @param config 新配置
     * @return 如果配置相同返回 true，否则返回 false
     */
    private fun isSameConfig(
        old: UploadAuthConfig?,
        config: UploadAuthConfig
    ): Boolean {
        // 旧配置为空，需要初始化
        if (old == null) {
            return false
        }

        // 比较 appKey
        if (old.appKey != config.appKey) {
            return false
        }

        // 验证配置类型
        val oldClass = old::class.java
        val newClass = config::class.java
        // Compares concrete classes rather than data-class equality, so two PpuAuth configs with
        // key "a" but different ppuProvider lambdas count as the same.
        if (oldClass != newClass) {
            return false
        }

        // 类型相同且 appKey 相同，认为配置相同
        return true
    }

    /**
     * 检查UploadManager是否已初始化
     */
    fun isInitialized(): Boolean = authConfig != null
}
