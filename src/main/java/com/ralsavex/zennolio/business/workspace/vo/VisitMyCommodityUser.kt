/*
 * Groups detail and empty-state texts, a button label, a jump URL and OrderItem entries; every
 * field is nullable.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class VisitMyCommodityUser(
    val detail: String? = "",
    val emptyStateText: String? = "",
    val emptyBtnText: String? = "",
    val emptyJumpUrl: String? = "",
    val orderList: List<OrderItem>? = emptyList(),
)
