/*
 * Holds one search match as nullable strings: identifiers and display names for brand, category
 * and model, plus name and sort identifiers.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * Every field defaults to null, so any of them may be absent.
 */
@Keep
data class PublishSearchItemVo(
    val brandId: String? = null,
    val brandName: String? = null,
    val cateId: String? = null,
    val cateName: String? = null,
    val id: String? = null,
    val modelId: String? = null,
    val modelName: String? = null,
    val name: String? = null,
    val sortId: String? = null
)
