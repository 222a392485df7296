/*
 * Switches the flashlight on or off on every back-facing camera that reports a flash unit, through
 * a single shared instance. The nested holder object creates that instance lazily, the first time
 * instance is read.
 */
package app.common.util

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

class TorchController private constructor() {
    private object InstanceHolder {
        val instance: TorchController = TorchController()
    }

    fun setTorchEnabled(context: Context, enabled: Boolean) {
        try {
            val manager: CameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val cameraIds: Array<String> = manager.getCameraIdList()
            for (cameraId in cameraIds) {
                val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(
                    cameraId
                )
                val flashAvailable: Boolean? =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                val facing: Int? = characteristics.get(CameraCharacteristics.LENS_FACING)
                // A null flash flag or a null facing fails this test, so cameras with unknown
                // characteristics are skipped.
                if (flashAvailable == true && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    manager.setTorchMode(cameraId, enabled)
                }
            }
        } catch (e: Exception) {
            // An exception on one camera ends the loop, so later cameras keep their torch state.
            e.printStackTrace()
        }
    }

    companion object {
        val instance: TorchController
            get() = InstanceHolder.instance
    }
}
