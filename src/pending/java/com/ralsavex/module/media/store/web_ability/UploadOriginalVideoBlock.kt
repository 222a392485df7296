/*
 * Uploads the picked video unchanged, and CompressIfNeedBlock runs it on the main thread when
 * compression is skipped or no output path exists.
 */
package com.ralsavex.module.media.store.web_ability

import app.media.model.MediaFileList
import app.dialog2.UploadEntity

internal class UploadOriginalVideoBlock(private val handler: MediaPickerCallbackAndUploadHandler,
                               private val entity: UploadEntity, private val video:MediaFileList.VideoFile2) {
    fun run() {
        handler.uploadVideo(
            entity,
            video
        )
    }
}
