package com.ralsavex.zennolio.common.config

import androidx.annotation.Keep

/**
 * 各场景的顾问配置，按 ConsultantType 取用
 */
@Keep
data class ConsultantConfigVo(
    val default: ConsultantVo? = null,
    val im: ConsultantVo? = null,
    val leadsPublishSell: ConsultantVo? = null
)
