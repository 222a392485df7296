/*
 * Handles a tap on a selected image by showing the preview page at the same index, so both lists
 * must keep the same order.
 */
package com.ralsavex.module.media.store.picker.business

import com.ralsavex.module.media.store.base.MediaFile

/**
 * 点击已选图片时切换到对应的预览页。
 */
class PreviewPageSelector(private val activity: EditImageActivity) : (Int, MediaFile) -> Unit {
    override fun invoke(index: Int, mediaFile: MediaFile) {
        activity.viewDataBinding.previewContainer.setCurrentItem(index, false)
    }

}
