package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 社群认证-已认证
 */
@Keep
data class CertifiedIdentiesVo(
    val identityName: String?,
    val auditPics: List<String>?
)
