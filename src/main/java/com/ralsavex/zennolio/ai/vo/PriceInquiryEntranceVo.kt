package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep

/**
 * 询价入口
 */
@Keep
data class PriceInquiryEntranceVo(
    val show: Boolean?,
    val bottomVoiceBtnImgUrl: String?,
    val jumpUrl: String?
)
