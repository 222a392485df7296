/*
 * Turns converted media files into upload entities, sends them with small thumbnails to the page
 * as status 1, then sends each one down an upload, compression or direct-completion path. Each
 * path uses state on the handler: expectedCount, completedCount, itemsByKey, config and scope.
 * expectedCount is set after the status 1 notice and before any item is sent, so every completion
 * check compares against the full batch. A null or empty list only sends status 5.
 */
package com.ralsavex.module.media.store.web_ability

import android.graphics.Bitmap
import android.util.Size
import app.log.Logger2
import app.image.util.MediaStoreBitmapUtils
import app.media.model.MediaFileList
import app.dialog2.UploadEntity
import kotlinx.coroutines.launch

internal fun dispatchConvertedFiles(
    handler: MediaPickerCallbackAndUploadHandler,
    convertedFiles: List<MediaFileList.MediaFile2>?
) {
    // Keys join jsRequestId, list index and type. For request "r7", a video at index 1 gets
    // "r7_1_video", so keys differ within one call.
    val items = convertedFiles?.mapIndexed { index, file ->
        UploadEntity(
            key = "${handler.jsRequestId}_${index}_${if (file is MediaFileList.VideoFile2) "video" else "photo"}",
            type = if (file is MediaFileList.VideoFile2) "video" else "photo",
            file = file
        )
    }

    // A null list and an empty list both end here, with no thumbnails and no uploads.
    if (items.isNullOrEmpty()) {
        handler.notifyStatus(5)
        return
    }

    // Send the picked files with 80x80 thumbnails to the page before any upload starts
    val mediaList = items.map { entity ->
        val mediaMap = entity.toMap()
        val file = entity.file
        // A video's thumbnail comes from its cover image; every other file uses its own path.
        val thumbPath = if (file is MediaFileList.VideoFile2) file.coverFilePath else file.filePath
        var bitmap: Bitmap? = null
        try {
            bitmap = MediaStoreBitmapUtils.decodeScaledBitmap(thumbPath, Size(80, 80))
            // If decoding returns null, the thumbnail is an empty string rather than a missing
            // key.
            val thumbBase64 = bitmap?.let { MediaStoreBitmapUtils.encodeToDataUri(it) }.orEmpty()
            mediaMap["thumbnailBase64"] = thumbBase64
        } finally {
            MediaStoreBitmapUtils.recycleBitmap(bitmap)
        }
        if (file is MediaFileList.ImageTemplateFile && file.templateId.isNotEmpty()) {
            mediaMap["templateId"] = file.templateId
        }
        mediaMap
    }
    handler.notifyStatus(1, data = mapOf("mediaList" to mediaList))

    handler.expectedCount = items.size
    items.forEach { entity ->
        when (val file = entity.file) {
            is MediaFileList.ImageFile2 -> handler.uploadImage(entity, file)
            is MediaFileList.VideoFile2 -> {
                Logger2.log("chooseMedia ->compressIfNeed needCompress=${handler.config?.threadCount}, minCompressSize=${handler.config?.minCompressSize}MB, fromCamera=${file.fromCamera}")

                val config = handler.config
                // Compression needs a config, a true threadCount and a size of at least
                // minCompressSize MiB. With minCompressSize 20, the file must be at least 20971520
                // bytes.
                if (config != null && config.threadCount && file.sizeInBytes >= config.minCompressSize * 1024 * 1024) {
                    if (file.fromCamera) {
                        handler.uploadVideo(entity, file)
                    } else {
                        // The launch call returns at once, so the loop goes on while compression
                        // runs in the handler's scope.
                        handler.scope.launch {
                            compressIfNeed(file, handler, entity)
                        }
                    }
                } else {
                    // The willCompress event can report needCompress "1" for a file that is
                    // uploading uncompressed because it fell below the size threshold.
                    val needCompress = config != null && config.threadCount
                    val bitrate = handler.config?.bitRate
                    handler.reportEvent(
                        "CDNVideoUpload", "willCompress", "video", paramsMap = mapOf(
                            "needCompress" to if (needCompress) "1" else "0",
                            "bitrate" to bitrate.toString(),
                            "width" to file.width.toString(),
                            "height" to file.height.toString(),
                            "duration" to file.duration.toString(),
                            "size" to file.sizeInBytes.toString()
                        )
                    )
                    handler.uploadVideo(entity, file)
                }
            }
            is MediaFileList.ImageTemplateFile -> {
                val realPath = file.realImagePath
                // A template that already has a real image path completes without uploading and
                // sends status 3 straight away.
                if (!realPath.isNullOrEmpty()) {
                    val success = entity.toMap().apply {
                        put("templateId", file.templateId)
                        put("imageUrl", realPath)
                        put("md5", file.md5.orEmpty())
                        put("fromMediaStore", if (file.fromCamera) "0" else "1")
                        if (file.templateId.isNotEmpty()) {
                            put("templateId", file.templateId)
                        }
                    }
                    // The atomic completedCount is shared with the upload paths. With
                    // expectedCount 3, the third completion to arrive gets isLast true.
                    val isLast = handler.completedCount.incrementAndGet() == handler.expectedCount
                    if (handler.moovToFront) {
                        // In this mode, the last item also needs itemsByKey to be empty, and a
                        // batch-completion check follows each result.
                        success["isLastComplete"] = if (isLast && handler.itemsByKey.isEmpty()) "1" else "0"
                        handler.notifyStatus(3, data = success)
                        handler.handleBatchCompletion()
                    } else {
                        success["isLastComplete"] = if (isLast) "1" else "0"
                        handler.notifyStatus(3, data = success)
                    }
                } else {
                    val imageFile = file.image
                    // If there is no image, this item is skipped with no status and no count
                    // update.
                    if (imageFile != null) {
                        handler.uploadImage(entity, imageFile, file.templateId)
                    }
                }
            }
        }
    }
}
