/*
 * Drives a camera: start, stop, switch, readiness check, picture capture with callback, teardown.
 */
package media.picker.camera

import androidx.camera.core.ImageCapture

interface CameraController {
    fun isCameraReady(): Boolean
    fun startCamera()
    fun stopCamera()
    fun switchCamera()
    fun takePicture(outputOptionsBuilder: ImageCapture.OutputFileOptions.Builder, callback: CaptureCallback)
    fun onDestroy()
}
