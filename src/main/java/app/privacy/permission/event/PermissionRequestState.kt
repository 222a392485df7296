/*
 * Mutable state for a permission request: a detail array, a rationale flag, the current permission
 * and a string-to-boolean map.
 */
package app.privacy.permission.event

import com.ralsavex.module.privacy.permission.PermissionDetail

/**权限状态管理实体类*/
class PermissionRequestState() {
    var details: Array<PermissionDetail>? = null
    var showRationale: Boolean = false
    var currentPermission: String? = null
    val permissionStates = mutableMapOf<String, Boolean>()
}
