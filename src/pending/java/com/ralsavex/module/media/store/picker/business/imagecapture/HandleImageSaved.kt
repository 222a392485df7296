/*
 * Handles a capture already written to photoFile: it may copy the photo into the gallery, then
 * clears the busy state and hands mediaFile to the picker.
 */
package com.ralsavex.module.media.store.picker.business.imagecapture

import androidx.lifecycle.ViewModelProvider
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import app.image.util.MediaStoreFileUtils
import java.io.File
import k.b.a.f.a_2
import kotlinx.coroutines.Dispatchers as o0

private suspend fun ImageCaptureFragment.handleImageSaved(
    saveCaptureToAlbum: Boolean,
    mediaFile: ImageFile,
    photoFile: File
) {
    if (saveCaptureToAlbum) {
        // Copy the captured photo into the album before handing it on
        a_2.G1(o0.d) {
            // A failed gallery copy is only printed, so the busy state is still cleared and the
            // image still handed on.
            try {
                MediaStoreFileUtils.saveImageToGallery(requireContext(), photoFile)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    setOnBusy(false)
    val viewModel =
        ViewModelProvider(requireActivity()).get(MediaPickerViewModel::class.java)
    // With templates supported the image is selected in the activity-scoped view model; otherwise
    // it is deselected in the list controller.
    if (viewModel.supportTemplate()) {
        viewModel.onImageSelected(mediaFile)
    } else {
        // If mediaListController is null, nothing happens here.
        mediaListController?.onDeselected(mediaFile)
    }
}
