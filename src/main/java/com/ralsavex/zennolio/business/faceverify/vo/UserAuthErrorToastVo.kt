package com.ralsavex.zennolio.business.faceverify.vo

import androidx.annotation.Keep

/**
 * 核身失败提示文案
 */
@Keep
data class UserAuthErrorToastVo(
    val copywriting: String? = null,
)
