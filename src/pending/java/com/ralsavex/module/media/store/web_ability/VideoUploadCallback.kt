/*
 * Turns the outcome of one video upload into a status notification on the shared handler. On
 * success it adds the video and cover results, plus the local duration and file size, to the
 * entity's fields. It then reports a CDNVideoUpload event through handler.reportEvent and sends
 * status 3. On failure it stores the video in itemsByKey under entityId and sends status 4. The
 * last-item bookkeeping matches the image callback: non-reupload calls increment completedCount
 * against expectedCount, and moovToFront switches to calling runBatchCompletion. Unlike the image
 * path, no templateId is attached.
 */
package com.ralsavex.module.media.store.web_ability

import com.ralsavex.module.media.upload.base.UploadException
import app.dialog2.UploadEntity
import app.media.model.MediaFileList
import media.upload.base.UploadCallback
import media.upload.base.UploadRequest
import media.upload.base.UploadResult
import app.upload.video.VideoUploadRequest
import app.upload.video.VideoUploadResult
import java.io.File

/**
 * 单段视频上传回调。
 *
 * - 成功：将视频及封面的上传结果写入参数，上报 CDNVideoUpload 事件，并以状态 3 通知。
 * - 失败：将该视频记入 itemsByKey，并以状态 4 通知。
 */
class VideoUploadCallback(
    private val entity: UploadEntity,
    private val handler: MediaPickerCallbackAndUploadHandler,
    private val video: MediaFileList.VideoFile2,
    private val file: File,
    private val isReupload: Boolean
) : UploadCallback {
    override fun onSuccess(
        request: UploadRequest,
        result: UploadResult
    ) {
        // The cast throws ClassCastException on a mismatched request type; the request is not read
        // after this.
        request as VideoUploadRequest
        val uploadResult = result as VideoUploadResult
        // The upload fields put below overwrite same-named entries from the entity map.
        val map: MutableMap<String, String> = this.entity.toMap()
        val videoFile = video
        val uploadFile = file
        map.put("duration", videoFile.duration.toString()) // 视频时长
        // File.length() reads the size when the callback runs and returns 0 if the file no longer
        // exists, so a file removed before this point is reported with size "0".
        map.put("size", uploadFile.length().toString()) // 视频大小（字节）
        map.put("videoUrl", uploadResult.videoUrl) // 视频 URL
        map.put("videoMD5", uploadResult.videoMd5) // 视频 MD5
        map.put("videoCoverUrl", uploadResult.coverUrl) // 视频封面 URL
        map.put("coverMD5", uploadResult.coverMd5) // 视频封面 MD5
        map.put("coverWidth", uploadResult.coverWidth.toString()) // 封面宽度
        map.put("coverHeight", uploadResult.coverHeight.toString()) // 封面高度
        // fromCamera true gives "0", otherwise "1".
        map.put("fromMediaStore", if (videoFile.fromCamera) "0" else "1") // 是否来自媒体库
        val compressConfig = handler.config
        val bitrateConfig = handler.config
        // The event's width and height are the cover's dimensions, not the video's, and bitrate
        // falls back to 0 when handler.config is null.
        handler.reportEvent(
            "CDNVideoUpload",
            "uploadedSuccess",
            "video",
            mapOf<String?, String?>(
                Pair<String?, String?>(
                    "needCompress",
                    (compressConfig != null && compressConfig.threadCount).toString()
                ), // 是否压缩
                Pair<String?, String?>(
                    "bitrate",
                    (if (bitrateConfig != null) bitrateConfig.template else 0).toString()
                ), // 码率
                Pair<String?, String?>(
                    "width",
                    uploadResult.coverWidth.toString()
                ), // 视频封面宽度
                Pair<String?, String?>(
                    "height",
                    uploadResult.coverHeight.toString()
                ), // 视频封面高度
                Pair<String?, String?>(
                    "duration",
                    video.duration.toString()
                ), // 视频时长
                Pair<String?, String?>(
                    "size",
                    file.length().toString()
                ), // 视频大小
                Pair<String?, String?>(
                    "videoUrl",
                    uploadResult.videoUrl
                ) // 视频 URL
            )
        )
        if (isReupload) {
            map.put("fromReupload", "1")
            handler.notifyStatus(3, null, map)
        } else {
            // With expectedCount 2, the second non-reupload callback gets 2 and is treated as
            // last; reuploads never move this count.
            val incrementAndGet: Int = handler.completedCount.incrementAndGet()
            val lastComplete = if (incrementAndGet == handler.expectedCount) 1 else 0
            if (handler.moovToFront) {
                // Here an item is reported as last only when itemsByKey holds no failed entries.
                map.put("isLastComplete", if (lastComplete != 0 && handler.itemsByKey.isEmpty()) "1" else "0")
                handler.notifyStatus(3, null, map)
                handler.runBatchCompletion()
            } else {
                map.put("isLastComplete", if (lastComplete != 0) "1" else "0")
                handler.notifyStatus(3, null, map)
            }
        }
    }

    override fun onFailure(
        request: UploadRequest,
        exception: UploadException
    ) {
        request as VideoUploadRequest
        // 记录上传失败的视频
        handler.itemsByKey.put(this.entity.entityId, MediaPickerCallbackAndUploadHandler.MediaItem2.VideoItem(this.entity, video))
        // Unlike the success path, the failure map carries only the entity's own fields.
        val resultMap: MutableMap<String, String> = this.entity.toMap()
        if (isReupload) {
            resultMap.put("fromReupload", "1")
            handler.notifyStatus(4, null, resultMap)
        } else {
            val incrementAndGet: Int = handler.completedCount.incrementAndGet()
            val lastComplete = if (incrementAndGet == handler.expectedCount) 1 else 0
            // In this mode the failure sends no status 4 from here; only runBatchCompletion is
            // called and no isLastComplete is set.
            if (handler.moovToFront) {
                handler.runBatchCompletion()
            } else {
                resultMap.put("isLastComplete", if (lastComplete != 0) "1" else "0")
                handler.notifyStatus(4, null, resultMap)
            }
        }
    }
}
