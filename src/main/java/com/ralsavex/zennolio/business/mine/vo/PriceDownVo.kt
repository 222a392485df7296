/*
 * Holds a price, an id and a price list, each with a default, so only position must be passed in.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class PriceDownVo(
    var price: Int = 0,
    var id: String = "",
    val position: Int,
    var priceList: ArrayList<Int> = ArrayList()
)
