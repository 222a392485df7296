package com.ralsavex.zennolio.business.faceverify.vo

import androidx.annotation.Keep

/**
 * 核身成功后的回调结果
 */
@Keep
data class UserAuthCallbackVo(
    val jumpUrl: String? = null,
)
