/*
 * Holds a label query: code and value, with parentLabelValue optional and null by default.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class QueryLabelVo(
    val labelCode: String?,
    val labelValue: Int?,
    val parentLabelValue: Int? = null
)
