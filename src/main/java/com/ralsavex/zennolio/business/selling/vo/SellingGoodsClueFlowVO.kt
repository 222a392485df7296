package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

/**
 * 卖货线索流程: 订单号, 回收单详情, 流程节点与支付信息
 */
@Keep
data class SellingGoodsClueFlowVO(
    val orderNumber: String? = null,
    val recoveryOrderDetailUrl: String? = null,
    val flowStatusList: List<FlowStatusItem>? = null,
    val payInfos: List<PayInfo>? = null,
)
