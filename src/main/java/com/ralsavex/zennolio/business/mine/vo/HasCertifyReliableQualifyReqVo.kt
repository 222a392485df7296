/*
 * Holds one non-null toUid string; @Keep stops code shrinking from stripping or renaming the
 * class.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class HasCertifyReliableQualifyReqVo(
    val toUid: String
)
