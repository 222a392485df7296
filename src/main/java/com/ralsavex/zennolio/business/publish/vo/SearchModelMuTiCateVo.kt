/*
 * Immutable, kept-from-shrinking pair of a search word and a category-ids string.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

@Keep
data class SearchModelMuTiCateVo (
    val searchWord: String,
    val cateIdsStr: String
)
