/*
 * Wraps a nullable list of string ids, defaulting to null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class TempGroupIds(val tempGroupIds: List<String>? = null)
