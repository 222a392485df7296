/*
 * Runs as a no-argument callback that re-checks a set of permissions. Each entry in
 * forbiddenSystemPermissions for which PermissionManager.checkSystemPermission returns true is
 * written to the activity's scene through insertOrUpdateScene with true, and then nextBlock runs.
 * invoke only forwards to checkAndDoNext.
 */
package com.ralsavex.module.privacy.permission.resulthandler

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.privacy.permission.PermissionDetail
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import app.permission.request.PermissionManager

internal class CheckAndDoNextAction(
    private val forbiddenSystemPermissions: Array<PermissionDetail>,
    private val nextBlock: () -> Unit,
    private val activity: ResultHandlerActivity
) : () -> Unit {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23012, arrayOf(), Any::class.java).isSupported) {
            return
        }
        checkAndDoNext()
    }

    fun checkAndDoNext() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 23011, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // An empty array, or an array where no entry passes the check, skips the scene writes but
        // still reaches nextBlock.
        forbiddenSystemPermissions.filter {
            PermissionManager.checkSystemPermission(activity, it.permission)
        }.forEach {
            ZZPrivacyUsageScene.insertOrUpdateScene(activity.scene, it, true)
        }
        nextBlock()
    }

}
