package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 发布商品/求购结果
 */
@Keep
data class CommoditySucVo(
    val iSuccess: Boolean? = null,
    // 成功后跳转地址
    val successJumpUrl: String? = null,
    // 失败时提示与倒计时后跳转地址
    val toastMsg: String? = null,
    val toastJumpUrl: String? = null,
)
