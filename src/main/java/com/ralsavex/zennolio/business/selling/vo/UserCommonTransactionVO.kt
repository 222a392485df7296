package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

/**
 * @description: 这个用户作为卖家时的交易信息
 */
@Keep
data class UserCommonTransactionVO(
    /**
     * "completedOrderCount": 55,
     */
    val completedOrderCount :String? = null,
    /** 成交率 */
    val dealCompletionRate: Int? = null,
    /** 评分 */
    val evaluateScore: Float? = null,
    /** 匹配成功单数 */
    val matchSuccessCount: Int? = null,
    /**订单量 */
    val orderGrabCount: Int? = null,
    /** 成交量 */
    val transactionCount: Float? = null
)
