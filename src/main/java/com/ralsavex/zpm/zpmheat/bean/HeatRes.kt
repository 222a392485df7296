/*
 * Wraps a status string, an optional message and a nullable HeatInfo payload.
 */
package com.ralsavex.zpm.zpmheat.bean

import androidx.annotation.Keep

@Keep
data class HeatRes(
    val status: String,
    val message: String?,
    val data: HeatInfo?,
)
