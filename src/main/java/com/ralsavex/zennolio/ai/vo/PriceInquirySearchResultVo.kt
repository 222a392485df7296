/*
 * Plain value holder pairing a nullable jump URL with nullable parsed text.
 */
package com.ralsavex.zennolio.ai.vo

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class PriceInquirySearchResultVo(
    val jumpUrl: String?,
    val parsedContent: String?
)
