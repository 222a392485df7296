/*
 * Finishes a recording by saving the video to the gallery on the IO dispatcher when enabled, then
 * clearing the fragment's busy state and submitting the file.
 */
package com.ralsavex.module.media.store.videocapture.txcloud

import com.tencent.ugc.TXRecordCommon
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecordCompleteHandler(
    private val txRecordResult: TXRecordCommon.TXRecordResult,
    private val fragment: VideoCaptureFragment
) {
    suspend fun handle() {
        val videoFile = File(txRecordResult.videoPath)
        if (fragment.shouldSaveToAlbum) {
            // Copy into the album off the main thread before submitting the result
            withContext(Dispatchers.IO) {
                VideoGallerySaver(fragment, videoFile).saveToGallery()
            }
        }
        // This runs only after any gallery save has finished, because withContext suspends until
        // its IO block returns.
        fragment.setOnBusy(false)
        fragment.submitVideoResult(videoFile)
    }
}
