/*
 * Groups three quotation parts, each defaulting to a freshly constructed instance, though callers
 * may still pass null.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class QuotationVo(
    val inspectQuotationItem: InspectQuotationItem? = InspectQuotationItem(),
    val visitMyQuotationUser: VisitMyQuotationUser? = VisitMyQuotationUser(),
    val visitQuotationItem: VisitQuotationItem? = VisitQuotationItem()
)
