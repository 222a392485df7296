package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 社群认证的标签实体
 */
@Keep
data class AuthenticatedLabelsVo(
    val certifiedNum: Int,
    val labelId: Int,
    val labelName: String,
    var isSelected: Boolean = false
)
