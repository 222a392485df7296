package com.ralsavex.zennolio.business.mine.vo

import androidx.annotation.Keep

/**
 * 动态是否可编辑，editType 为编辑时的发布类型
 */
@Keep
data class EditCheckVo(
    val isEdit: Boolean? = null,
    val editType: Int? = null
)
