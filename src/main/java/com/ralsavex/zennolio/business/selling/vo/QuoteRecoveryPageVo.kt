/*
 * Bundles a page's optional alert, quote flag, clue id, groups, price and sheets; all default to
 * null.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

@Keep
data class QuoteRecoveryPageVo(

    val alert: AlertVO? = null,
    val canQuote: Boolean? = null,
    val clueId: String? = null,
    val groupList: List<GroupVO>? = null,
    val price: String? = null,
    val recycleSheetList: List<PriceSheetVO>? = null
)
