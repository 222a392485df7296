/*
 * Applies the result of a rotation to the edit fragment and leaves the busy state either way.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.graphics.Bitmap

import app.toast.ToastStyle
import app.toast.ToastUtils

/**
 * 编辑图片旋转 Task
 *
 */
class EditImageRotateTask(
    private val fragment: EditImageFragment,
    private val newBitmap: Bitmap?
) {
    /**
     * 将旋转后的bitmap绑定到预览图上
     */
    fun run() {
        fragment.setOnBusy(false)
        // Null means the rotation failed, so only a red toast is shown and nothing is rebound.
        if (newBitmap == null) {
            ToastUtils.makeAppText("旋转图片失败", ToastStyle.redStyle).show()
        } else {
            fragment.bindBitmap(newBitmap)
        }
    }
}
