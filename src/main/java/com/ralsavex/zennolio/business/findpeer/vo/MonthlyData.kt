/*
 * Holds a list of MonthlyPriceItem with nullable minimum and maximum bounds, both as values and as
 * percents, plus a flag telling whether the list is complete.
 */
package com.ralsavex.zennolio.business.findpeer.vo

import androidx.annotation.Keep

@Keep
data class MonthlyData(
    val minValue: String?,
    val maxValue: String?,
    val minValueByPercent: String?,
    val maxValueByPercent: String?,
    val list: List<MonthlyPriceItem>?,
    val defaultTrendAddress: String?,
    val isFullList: Boolean?                // 是否获取全部,true:全部,false:非全部
)
