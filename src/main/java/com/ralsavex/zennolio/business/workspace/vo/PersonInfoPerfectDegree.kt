/*
 * Pairs a completion flag with tip text, defaulting to false and empty.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class PersonInfoPerfectDegree (
    val completed: Boolean? = false,
    val tips: String? = ""
)
