/*
 * Pairs a required qualification flag with tips text that may be null.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class HasCertifyReliableQualifyVo(
    //是否具备资格
    val hasQualified: Boolean,
    val tips: String?,
)
