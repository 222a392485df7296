/*
 * Copies a recorded video file into the device gallery, taking the context from the fragment.
 */
package com.ralsavex.module.media.store.videocapture.txcloud

import android.content.Context
import app.image.util.MediaStoreFileUtils
import java.io.File

internal class VideoGallerySaver(
    private val fragment: VideoCaptureFragment,
    private val videoFile: File
) {
    fun saveToGallery() {
        // Failures, including a detached fragment, are only printed and never rethrown.
        try {
            val context: Context = fragment.requireContext()
            MediaStoreFileUtils.saveVideoToGallery(context, videoFile);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
