/*
 * Ties the camera to the preview surface's lifecycle. On creation it either asks for camera
 * permission first (while presenter.started is true) or opens the camera directly, and it then
 * decodes any pending image. On destruction it releases the camera.
 */
package com.ralsavex.module.scanner

import android.Manifest
import android.view.SurfaceHolder
import com.meituan.robust.PatchProxy

internal class SurfaceCallback(
        private val presenter: QRCodePresenter
) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // Size or format changes do nothing beyond the patch check.
        if (PatchProxy.proxy(arrayOf(holder, format, width, height), this, changeQuickRedirect, false, 24619, arrayOf(SurfaceHolder::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) return
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (PatchProxy.proxy(arrayOf(holder), this, changeQuickRedirect, false, 24618, arrayOf(SurfaceHolder::class.java), Void.TYPE).isSupported) return
        // When started is true, opening the camera is deferred to SurfaceCreatedCallback, which
        // also clears started. A later surface creation therefore skips the permission request.
        if (presenter.started) {
            // The camera is opened only once the permission request has answered
            val scene = presenter.buildUsageScene(presenter.cameraPermissionConf)
            presenter.requestPermission(scene, presenter.cameraPermissionConf.description.orEmpty(), Manifest.permission.CAMERA, SurfaceCreatedCallback(presenter, holder))

        } else {
            presenter.initCamera(holder)
        }
        // This runs in both branches as soon as requestPermission or initCamera returns, so it
        // does not wait for the permission answer.
        presenter.decodePendingImage()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (PatchProxy.proxy(arrayOf(holder), this, changeQuickRedirect, false, 24620, arrayOf(SurfaceHolder::class.java), Void.TYPE).isSupported) return
        // Releasing here lets the next surfaceCreated reopen the camera on the new holder.
        presenter.releaseCamera()
    }

    companion object {
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
