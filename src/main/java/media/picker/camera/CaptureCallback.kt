/*
 * Receives the result of a picture capture: either an error or the saved output.
 */
package media.picker.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

interface CaptureCallback {
    fun onError(exc: ImageCaptureException)
    fun onImageSaved(output: ImageCapture.OutputFileResults)
}
