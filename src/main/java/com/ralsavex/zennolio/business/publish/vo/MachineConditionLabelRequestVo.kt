package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 发布时提交的选中机况标签
 */
@Keep
data class MachineConditionLabelRequestVo(
    val machineId: String?,
    val machineName: String?,
)
