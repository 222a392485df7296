/*
 * Describes a granted scene, with a restriction flag and optional restriction condition data.
 */
package com.ralsavex.zennolio.userpermission.vo

import androidx.annotation.Keep

@Keep
data class UserPermissionGrantedVo (

    val sceneCode:String?,

    val isAstrictConditions:Boolean?,

    val astrictCondition: UserPermissionStrictConditionVo?

)
