/*
 * Describes one authentication entry by icon name and icon URL, both nullable and null by default.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class PlatformAuthItemVO(
    /**
     * 认证名称
     */
    val iconName: String? = null,
    /**
     * 认证图标地址
     */
    val iconUrl: String? = null,
)
