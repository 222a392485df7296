/*
 * Carries four count fields as strings and a nullable list of HeatBean entries.
 */
package com.ralsavex.zpm.zpmheat.bean

import androidx.annotation.Keep

@Keep
data class HeatInfo(
    val zpmshowPagePV: String,
    val zpmshowPageUV: String,
    val areaexposurePagePV: String,
    val areaexposurePageUV: String,
    val heatList: List<HeatBean>?
)
