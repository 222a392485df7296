package com.ralsavex.zennolio.business.peers.vo

import androidx.annotation.Keep

/**
 * 账号认证信息
 */
@Keep
data class AccountAuthInfo(
    val platformName: String?,//平台名称
    val authIconUrl: String?//认证图标
)
