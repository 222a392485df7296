/*
 * Describes a denied scene: its code, a control flag and optional boot instruction.
 */
package com.ralsavex.zennolio.userpermission.vo

import androidx.annotation.Keep

@Keep
data class UserPermissionDeniedVo(
    val sceneCode:String?,
    val isControl:Boolean?,
    val bootData: UserPermissionBootVo?
)
