/*
 * Removes the first equal entry from the activity's selected images; an item that is not present
 * leaves the list unchanged.
 */
package com.ralsavex.module.media.store.picker.business

import com.ralsavex.module.media.store.base.MediaFile

internal class SelectedItemRemover(
    private val activity: PreviewImageActivity
): (Int, MediaFile) -> Unit {
    override fun invoke(index: Int, item: MediaFile) {
        activity.selectedImages.remove(item)
    }
}
