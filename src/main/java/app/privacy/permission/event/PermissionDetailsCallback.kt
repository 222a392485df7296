/*
 * Single-method callback that receives an array of PermissionState values.
 */
package app.privacy.permission.event

import app.permission.request.PermissionState

interface PermissionDetailsCallback {
    fun onDetailsReady(details: Array<PermissionState>)
}
