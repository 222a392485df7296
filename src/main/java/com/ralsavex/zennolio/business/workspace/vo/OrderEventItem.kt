package com.ralsavex.zennolio.business.workspace.vo

import androidx.annotation.Keep

/**
 * 订单相关动态的一条；isLast 与 index 由列表填充时写入
 */
@Keep
data class OrderEventItem(
    val profilePhoto: String? = "", //头像
    val avatarFrame: String? = "", //头像框
    val nickName: String? = "", //昵称
    val tradeInfo: String? = "", //交易次数
    val eventInfo: String? = "", //动态内容
    val eventBtn: String? = "", //动态按钮文案
    val eventTime: String? = "", //动态时间
    val firstTrade: Boolean? = false, //是否首次交易
    val jumpUrl: String? = "",
    val uid: String? = "",
    val id: String? = "", //动态id
    val packageId: Int? = null, //动态所属模块
    var isLast: Boolean? = false,
    var index: Int? = -1
)
