/*
 * Models the two ways uploads can be authorised, each pairing an app key with supplier functions
 * for its credentials.
 */
package com.ralsavex.module.media.upload.base

import androidx.annotation.Keep

/**
 *
 * 上传授权配置
 *
 */
@Keep
sealed class UploadAuthConfig {
    /**
     * UploadManager compares this key when deciding whether a new config replaces the stored one.
     */
    abstract val appKey: String

    /**
     * PPU 接入授权
     * */
    @Keep
    data class PpuAuth(
        override val appKey: String,
        val ppuProvider: (() -> String)? = null
    ) : UploadAuthConfig()

    /**
     * 指定 uid / token 授权
     * */
    @Keep
    data class CustomTokenAuth(
        override val appKey: String,
        val otherUidProvider: () -> String,
        val otherTokenProvider: () -> String
    ) : UploadAuthConfig()
}
