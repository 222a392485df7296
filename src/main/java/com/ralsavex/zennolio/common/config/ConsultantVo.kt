package com.ralsavex.zennolio.common.config

import androidx.annotation.Keep

/**
 * 联系顾问的配置：tipText 非空时先弹确认框，jumpUrl 为顾问页，跳转失败时提示 jumpFailMessage
 */
@Keep
data class ConsultantVo(
    val tipText: String? = null,
    val jumpUrl: String? = null,
    val jumpFailMessage: String? = null
)
