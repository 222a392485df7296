package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * @description: 求购反馈
 */
@Keep
data class PurchaseDemandFeedbackVo(
    //品牌id
    val brandId: String? = null,
    val cateId: String? = null,
    val deliverTimeId: String? = null,
    //机况标签id
    val machineConditionLabelList: MutableList<String>? = null,
    val modelId: String? = null,
    val purchaseOtherLabelList: MutableList<OtherLabel>? = null,
    val purchaseSkuParamIdAndValues: MutableList<SkuParamIdAndValue>? = null
)
