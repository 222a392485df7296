/*
 * A plain mutable holder with no logic of its own.
 */
package app.privacy.permission.event

import com.ralsavex.module.privacy.permission.PermissionDetail

/**
 * 权限弹窗的内容和用户在弹窗里的选择（按权限名记录是否允许）
 */
class PermissionState {
    var details: Array<PermissionDetail>? = null
    var showRationale = false
    var currentPermission: String? = null
    /**
     * Insertion-ordered; writing a name again replaces its value in place.
     */
    val permissionStates: MutableMap<String, Boolean> = linkedMapOf()
}
