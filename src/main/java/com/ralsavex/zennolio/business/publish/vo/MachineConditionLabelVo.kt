/*
 * Machine-condition label; isSelected sits outside the constructor, so equals, hashCode and copy
 * ignore it.
 */
package com.ralsavex.zennolio.business.publish.vo

import androidx.annotation.Keep

/**
 * 机况标签
 */
@Keep
data class MachineConditionLabelVo(
    val machineId: String? = null,
    val machineName: String? = null,
) {
    var isSelected: Boolean = false
}
