package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep

/**
 * 询价配置
 */
@Keep
data class PriceInquiryConfigVo(
    val topWarnIconUrl: String?,
    val topWarnText: String?,
    val aiAvatarUrl: String?,
    val aiTips: String?,
    val bottomVoiceBtnText: String?,
    val jumpDelayMillis: Long?,
)
