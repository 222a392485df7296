/*
 * Holds stock cost and quantity, today's inbound and outbound figures, and the binding state, user
 * name and links. Every field is nullable with a default, and the figures are strings, not
 * numbers.
 */
package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

@Keep
data class SJKVo(
    val currentStockCost : String ? = "", // 当前库存成本
    val currentStockQuantity : String ? = "",  // 当前库存数量
    val isbind : Boolean ? = false, // 是否已绑定
    val sjkBindMiniAppUrl : String ? = "", // 跳转小程序用于绑定的链接
    val sjkUserName : String ? = "", // 用户昵称
    val magicUrl : String ? = "", // 魔术链接
    val todayInQuantity : String ? = "", // 今日入库数量
    val todayOutProfitAmount : String ? = "", // 今日出库利润
    val todayOutQuantity : String ? = "", // 今日出库数量
    val todayOutSellAmount : String ? = "", // 今日出库销售额
)
