/*
 * Holds a title's text, link and flags; only moreInfo, isListEmpty and type can change after
 * construction.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class QuotationTitle(
    val titleRes: Int? = -1,
    val title: String? = "",
    val subTitle: String? = "",
    val jumpUrl: String? = "",
    val isTop: Boolean? = false,
    var moreInfo: String? = "",
    var isListEmpty: Boolean = false,
    var type: Int = -1,
)
