/*
 * Holds five string settings; each defaults to empty, so any may be omitted when constructing.
 */
package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

@Keep
data class MerchantWhiteConfigVo(
    val backPic:String = "",
    val deliverGoodSourceType:String = "",
    val jumpUrl:String = "",
    val sellSite:String = "",
    val uid:String = ""
)
