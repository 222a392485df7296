/*
 * Holds a paging query for a recycleUid; pageSize defaults to 20, pageIndex to null.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class QuerySheetList(
    val recycleUid: String? = null,
    val pageIndex: Int? = null,
    val pageSize: Int = 20,
)
