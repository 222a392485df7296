package app.core.club.permission

import app.permission.callback.PermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2

/**
 * Permission-check callback for callers that only act on a grant: PermissionChecker's check
 * takes it as its result listener, a grant reaches [onGrant], a denial is left to the permission
 * helper's own handling.
 */
interface IPermissionCheckCallback : PermissionResultListener {

    fun onGrant(result: PermissionCheckResult)

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        onGrant(PermissionCheckResult(grantedData))
    }

    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
    }
}
