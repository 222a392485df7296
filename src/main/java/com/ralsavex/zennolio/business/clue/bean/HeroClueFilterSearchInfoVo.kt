/*
 * Mutable category, brand and model id strings, each null by default and reassignable after
 * construction.
 */
package com.ralsavex.zennolio.business.clue.bean

import androidx.annotation.Keep
import app.callback.DataItem

@Keep
data class HeroClueFilterSearchInfoVo(
    var cateId: String? = null,
    var brandId: String? = null,
    var modelId: String? = null
) : DataItem
