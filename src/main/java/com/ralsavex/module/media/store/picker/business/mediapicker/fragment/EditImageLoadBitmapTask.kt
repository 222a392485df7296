/*
 * Hands a decoded bitmap back to the edit fragment once decoding has finished.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.graphics.Bitmap

/**
 * 加载编辑图片 Task
 *
 */
class EditImageLoadBitmapTask(
    private val fragment: EditImageFragment,
    private val bitmap: Bitmap?
) {
    /**
     * 将加载的bitmap绑定到预览图上
     */
    fun run() {
        fragment.bitmapDecoding = false
        fragment.setOnBusy(false)
        // A null bitmap still clears both flags but binds nothing.
        bitmap?.let {
            fragment.bindBitmap(it)
        }
    }
}
