package com.ralsavex.module.media.store.picker.business.imagecapture

import android.view.MotionEvent
import media.picker.camera.CameraStateListener

/**
 * UI side of the capture camera: the tap-to-focus marker and the torch button's state. The camera
 * controller sees it as a [CameraStateListener]: taps go to [onTapToFocus], and its
 * focusable/scaling flag is the torch state.
 */
interface CaptureUiCallback : CameraStateListener {

    fun onTapToFocus(event: MotionEvent)

    fun getTorchOn(): Boolean

    fun setTorchOn(on: Boolean)

    override fun onTouchEvent(event: MotionEvent) {
        onTapToFocus(event)
    }

    override fun setFocusable(focusable: Boolean) {
        setTorchOn(focusable)
    }

    override fun isScaling(): Boolean = getTorchOn()
}
