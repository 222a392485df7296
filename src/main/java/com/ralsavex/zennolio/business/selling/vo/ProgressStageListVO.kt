/*
 * Pairs a color mark with content text as one DataItem, both optional.
 */
package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class ProgressStageListVO(
    val colorMark: String? = null,
    val content: String? = null
) : DataItem
