/*
 * Suspending step that maps one media file to a file, or null.
 */
package app.dialog.upload

import app.media.model.MediaFileList

interface UploadFileProcessor {
    suspend fun process(file: MediaFileList.MediaFile2): MediaFileList.MediaFile2?
}
