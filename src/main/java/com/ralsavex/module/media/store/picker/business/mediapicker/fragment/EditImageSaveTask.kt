/*
 * Finishes an image save by ending the busy state. On failure it shows a toast; on success it
 * hands the file to the fragment's callback and pops the back stack.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.os.Handler
import android.os.Looper

import app.toast.ToastStyle
import app.toast.ToastUtils

import java.io.File

/**
 * 保存编辑图片 Task
 *
 */
class EditImageSaveTask(
    private val fragment: EditImageFragment,
    private val imageFile: File?
) {
    /**
     * 关闭当前页面，并返回保存的图片文件
     */
    fun run() {
        fragment.setOnBusy(false)
        if (imageFile == null) {
            ToastUtils.makeAppText("图片保存失败，code: 101", ToastStyle.redStyle).show()
        } else {
            // The callback is posted to the main looper instead of being called inline, and
            // nothing runs when onSaveImageSuccess is null.
            Handler(Looper.getMainLooper()).post {
                // 回调
                fragment.onSaveImageSuccess?.invoke(imageFile)
            }
            // 关闭当前页面
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
