/*
 * Immutable holder for a nullable shareUid and a nullable infoIds list, kept intact by @Keep under
 * code shrinking.
 */
package com.ralsavex.base.poster.model.request

import androidx.annotation.Keep

@Keep
data class ExtParamMultiInfo(
    val shareUid: String?,
    val infoIds: List<String>?
)
