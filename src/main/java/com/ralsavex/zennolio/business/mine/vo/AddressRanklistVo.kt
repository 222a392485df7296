package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep
import app.callback.DataItem

/**
 * 我的-地址排行Vo
 */
@Keep
data class AddressRanklistVo(
    val rankDesc: String?,
    val rankIcon: String?,
    val jumpUrl: String?
): DataItem
