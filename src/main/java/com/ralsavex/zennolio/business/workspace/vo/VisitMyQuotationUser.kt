/*
 * Groups detail and empty-state texts, a button label, a jump URL and VisitMyVo quotation entries.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class VisitMyQuotationUser(
    val detail: String? = "",
    val emptyStateText: String? = "",
    val emptyBtnText: String? = "",
    val emptyJumpUrl: String? = "",
    val quotationList: List<VisitMyVo>? = emptyList(),
)
