package com.ralsavex.zennolio.userpermission.vo

import androidx.annotation.Keep

/**
 * 场景可用但有限制时的条件：astrictInstructionsType 为 1 时带次数与说明放行，为 2 时请求 astrictInstructionsUrl 实时判断
 */
@Keep
data class UserPermissionStrictConditionVo(
    val astrictInstructionsType: Int? = null,
    val astrictInstructionsNum: Int? = null,
    val astrictInstructions: String? = null,
    val astrictInstructionsUrl: String? = null
)
