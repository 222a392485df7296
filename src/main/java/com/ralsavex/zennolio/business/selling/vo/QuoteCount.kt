/*
 * Pairs a quote count, kept as a string, with the quoting users' list.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class QuoteCount(
    val quoteCount: String? = null,
    val quoteUserList: List<ClueUserVO>? = null
)
