/*
 * Pairs a status description with its time, both optional strings.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class FlowStatusItem(
    val statusDesc: String? = null,
    val statusTime: String? = null,
)
