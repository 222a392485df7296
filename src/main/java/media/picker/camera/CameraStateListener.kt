/*
 * Handles preview touches, camera state changes and focus switching, and reports whether scaling
 * is active.
 */
package media.picker.camera

import android.view.MotionEvent
import androidx.camera.core.CameraState

interface CameraStateListener {
    fun onTouchEvent(event: MotionEvent)
    fun onCameraStateChanged(state: CameraState)
    fun setFocusable(focusable: Boolean)
    fun isScaling(): Boolean
}
