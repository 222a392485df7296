package com.ralsavex.zennolio.business.selling.vo

import androidx.annotation.Keep

/**
 * @description: 用户标签
 */
@Keep
data class UserLabelVo(
    val icon: String? = null,
    /** 标签名称 */
    val labelName: String? = null,
    /** 场景码 */
    val sceneCode: String? = null,
)
