package app.core.club.permission

import app.permission.model.UserPermissionGrantedVo2

/**
 * Outcome of a granted user-permission check, as handed to [IPermissionCheckCallback.onGrant]:
 * the count and message the permission service answered with.
 */
data class PermissionCheckResult(
    val num: Int?,
    val msg: String?,
) {
    constructor(grantedData: UserPermissionGrantedVo2) : this(grantedData.num, grantedData.msg)
}
