package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 社群认证的标签实体
 */
@Keep
data class AuthFraternityAuthLabelVo(
    val authenticatedLabels: List<AuthenticatedLabelsVo>?,
    val unAuthenticatedLabels: List<AuthenticatedLabelsVo>?
)
