/*
 * Wraps an optional list of quote items, which defaults to null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

/**
 * Keeps this class from being removed or renamed by code shrinking.
 */
@Keep
data class SellingGoodsClueQuoteVO(
        val quoteList: List<SellingGoodsClueQuoteItemVO>? = null
)
