/*
 * Wraps an optional permission listener. Each result is handled by the base class first, then
 * forwarded to the wrapped listener if present. Only a grant also makes the fragment handle the
 * stored scene code, and that happens after the wrapped listener runs.
 */
package com.ralsavex.zennolio.business.selling

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class ScenePermissionCallback(
    private val listener: DefaultPermissionResultListener?,
    private val fragment: SellingDetailFragment,
    private val sceneCode: UserPermissionSceneCode

) : DefaultPermissionResultListener() {
    override fun onDenied(deniedData: UserPermissionDeniedVo2) {
        super.onDenied(deniedData)
        listener?.onDenied(deniedData)
    }

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        listener?.onGranted(grantedData)
        fragment.handleSceneCode(sceneCode)
    }
}
