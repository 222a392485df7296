package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 个人商品交易情况：交易评分与最近的交易动态
 */
@Keep
data class CommodityTradeInfoVo(
    val tradeScore: String? = null,
    val recentMsgList: List<String>? = null
)
