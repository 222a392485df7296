/*
 * Callback that moves the activity's preview pager to whichever selected media item it receives.
 */
package com.ralsavex.module.media.store.picker.business

import com.ralsavex.module.media.store.base.MediaFile

internal class SelectedItemPreviewHandler(private val activity: PreviewImageActivity) : (Int, MediaFile) -> Unit {
    override fun invoke(index: Int, item: MediaFile) {
        activity.resetViewPagerCurrentItem(item)
    }
}
