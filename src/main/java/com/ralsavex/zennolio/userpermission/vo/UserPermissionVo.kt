package com.ralsavex.zennolio.userpermission.vo

import androidx.annotation.Keep

/**
 * 用户身份与权限列表：useScene 为可用场景，notUseScene 为不可用场景
 */
@Keep
data class UserPermissionVo(
    val identity: String?,
    val useScene: List<UserPermissionGrantedVo>?,
    val notUseScene: List<UserPermissionDeniedVo>?
)
