/*
 * Pairs a MyBuyUser with a VisitMyCommodityUser, both nullable and null by default.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class CommodityVo(
    val myBuyUser: MyBuyUser? = null,
    val visitMyCommodityUser: VisitMyCommodityUser? = null
) {

}
