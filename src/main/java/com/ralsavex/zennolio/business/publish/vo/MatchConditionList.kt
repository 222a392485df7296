package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 机况标签列表
 */
@Keep
data class MatchConditionList(
    val matchConditionList: List<MachineConditionLabelVo>? = null,
)
