/*
 * Pairs a quotation list with the detail text and the empty-state texts and jump link; every
 * property has a default, and the list defaults to empty rather than null.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect

@Keep
data class VisitQuotationItem(
    val detail: String? = "",
    val emptyStateText: String? = "",
    val emptyBtnText: String? = "",
    val emptyJumpUrl: String? = "",
    val quotationList: List<Quotation>? = emptyList()
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
