/*
 * One dated price point with its formatted date, change, change percent and longPrice, all kept as
 * nullable strings.
 */
package com.ralsavex.zennolio.business.findpeer.vo

import androidx.annotation.Keep

@Keep
data class MonthlyPriceItem(
    val price: String?,
    val tradeDate: String?,
    val tradeDateFormat: String?,
    val priceChange: String?,
    val priceChangePercent: String?,
    val longPrice: String?
)
