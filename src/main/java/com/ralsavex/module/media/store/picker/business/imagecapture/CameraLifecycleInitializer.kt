/*
 * Creates a fresh CameraLifecycle on each call, for use wherever a no-argument factory is
 * expected.
 */
package com.ralsavex.module.media.store.picker.business.imagecapture

import com.ralsavex.module.media.store.picker.common.camera.CameraLifecycle

object CameraLifecycleInitializer : () -> CameraLifecycle {
    override fun invoke(): CameraLifecycle {
        return CameraLifecycle()
    }
}
