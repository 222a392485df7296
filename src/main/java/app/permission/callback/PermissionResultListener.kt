/*
 * Declares the two outcomes a permission check reports to its caller: denied or granted.
 */
package app.permission.callback

import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2

interface PermissionResultListener {
    fun onDenied(deniedData: UserPermissionDeniedVo2)
    fun onGranted(grantedData: UserPermissionGrantedVo2)
}
