/*
 * Finishes camera setup once the provider future is done. It hands the provider to the capture
 * object, picks a lens, and then binds the use cases.
 */
package media.picker.camera

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import com.ralsavex.module.media.store.picker.common.camera.CameraCaptureImpl

class CameraProviderBinder(
    private val cameraCapture: CameraCaptureImpl,
    private val cameraProviderFuture: ListenableFuture<*>
) : Runnable {
    override fun run() {
        // get() blocks until the future completes and throws if the future failed.
        cameraCapture.setCameraProvider(
            cameraProviderFuture.get() as ProcessCameraProvider)
        // Prefers the back lens, falls back to the front lens, and uses null when neither exists.
        cameraCapture.lensFacing = when {
            cameraCapture.hasBackCamera() -> {
                CameraSelector.LENS_FACING_BACK
            }
            cameraCapture.hasFrontCamera() -> {
                CameraSelector.LENS_FACING_FRONT
            }
            else -> {
                null
            }
        }
        cameraCapture.bindUseCases()
    }
}
