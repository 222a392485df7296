/*
 * Continuation for the camera permission request made in SurfaceCallback. It keeps the surface
 * holder so that it can open the camera on that holder once the answer arrives.
 */
package com.ralsavex.module.scanner

import android.view.SurfaceHolder
import com.meituan.robust.PatchProxy

internal class SurfaceCreatedCallback(
        private val presenter: QRCodePresenter,
        private val holder: SurfaceHolder
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (PatchProxy.proxy(arrayOf(if (result) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24621, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) return
        // The granted flag is ignored: started is cleared and initCamera runs whatever the answer
        // was.
        presenter.started = false
        presenter.initCamera(holder)
    }

    companion object {
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }
}
