package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * @Description: 我的订单数据
 */
@Keep
data class MyOrderData(
        // 数据标题
        val dataTitle: String?,
        // 功能疆域V2
        val functionalDomainV2: List<FunctionalDomainV2Vo>?
)
