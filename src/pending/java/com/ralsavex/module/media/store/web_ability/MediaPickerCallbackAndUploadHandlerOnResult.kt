package com.ralsavex.module.media.store.web_ability

import app.media.model.MediaFileList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps only the image, video and template files of the picker result, converts them and
 * hands the list over on the main thread; any failure is reported on the main thread instead.
 */
suspend fun MediaPickerCallbackAndUploadHandler.handleResult(result: MediaFileList) {
    try {
        // A null file list stays null rather than becoming an empty list, so deliverResult
        // receives null when the picker returned no list.
        val chosen = result.files?.filter {
            it is MediaFileList.ImageFile2
                    || it is MediaFileList.VideoFile2
                    || it is MediaFileList.ImageTemplateFile
        }?.map { convertFiles(it) }

        // The whole filter and convert step runs before this switch, so an exception from
        // convertFiles reaches the catch and is reported instead of delivered.
        withContext(Dispatchers.Main) { deliverResult(chosen, this@handleResult) }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) { reportFailure(this@handleResult, e) }
    }
}
