/*
 * Holds one priced item as nullable id and name pairs for category, brand, series, model, RAM
 * capacity and fineness, plus price, price change and monthly data.
 */
package com.ralsavex.zennolio.business.findpeer.vo

import androidx.annotation.Keep

@Keep
data class PriceSheetTrendVO(
    val cateId: Int?,
    val cateName: String?,
    val brandId: Int?,
    val brandName: String?,
    val seriesId: Int?,
    val seriesName: String?,
    val modelId: Int?,
    val modelName: String?,
    val ramCapacityId: Int?,
    val ramCapacityName: String?,
    val finenessId: Int?,
    val finenessName: String?,
    val price: String?,
    val priceChange: String?,
    val monthlyData: MonthlyData?
)
