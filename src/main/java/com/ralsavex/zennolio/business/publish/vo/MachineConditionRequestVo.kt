package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 查询机况标签的请求
 */
@Keep
data class MachineConditionRequestVo(
    val cateId: String?,
    val labelType: String?,
)
