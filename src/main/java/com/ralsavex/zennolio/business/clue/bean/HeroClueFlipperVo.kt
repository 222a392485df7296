/*
 * Immutable image URL, text and jump URL, each nullable and null unless passed in.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class HeroClueFlipperVo(
    val imgUrl: String? = null,
    val text: String? = null,
    val jumpUrl: String? = null,
) : DataItem
