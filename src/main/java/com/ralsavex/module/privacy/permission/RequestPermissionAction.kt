/*
 * Runs a permission check as a no-argument function. For each permission in params, it records
 * whether the system has granted it and whether the usage scene allows it. It then logs each
 * result and hands the array to the callback. The callback gets an empty array when params holds
 * no permissions.
 */
package com.ralsavex.module.privacy.permission

import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionManager
import app.permission.request.PermissionState
import app.privacy.permission.event.PermissionDetailsCallback
import app.analytics.newBuilderFromString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RequestPermissionAction(
    private val params: RequestParams,
    private val callback: PermissionDetailsCallback,
    private val activity: FragmentActivity
) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 22780, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val manager = PermissionManager
        val details = params.permissions
            .map { it ->
                PermissionState(it.permission).apply {
                    // Two separate flags are kept, because the system grant and the scene
                    // allowance can differ; both come from PermissionManager.
                    systemGranted = manager.hasEffectivePermission(activity, permission)
                    sceneGranted = manager.isSceneAllowed(params.usageScene.sceneId, permission)
                }
            }
            .toTypedArray()
        details.forEach {
            PermissionManager.logger.info(
                newBuilderFromString("#requestPermission -> onResult sceneId=")
                    .append(params.usageScene.sceneId).append(' ').append(it).toString()
            )
        }
        try {
            callback.onDetailsReady(details)
        } catch (t: Throwable) {
            PermissionManager.logger.error("#requestPermission invoke onResult error", t)
        }
    }
}
