/*
 * Turns the outcome of one image upload into a status notification on the shared handler. On
 * success it sends status 3 with the entity's fields plus the upload result. On failure it first
 * stores the image in the handler's itemsByKey under entityId, then sends status 4. Outside
 * reupload, both paths increment the handler's completedCount and compare it with expectedCount to
 * flag the last item, and when moovToFront is set they call runBatchCompletion.
 */
package com.ralsavex.module.media.store.web_ability

import com.ralsavex.module.media.upload.base.UploadException
import app.dialog2.UploadEntity
import app.media.model.MediaFileList
import media.upload.base.UploadCallback
import media.upload.base.UploadRequest
import media.upload.base.UploadResult
import app.upload.image.ImageUploadRequest
import app.upload.image.ImageUploadResult

/**
 * 单张图片上传回调。
 *
 * 流程：
 * 1. [onSuccess] 中将 `imageUrl`、`imageMD5`、`width`、`height`、`phash` 等上传结果写入参数，
 *    并以状态 3 通知。
 * 2. [onFailure] 中将该图片记入 itemsByKey，并以状态 4 通知。
 * 3. 非重新上传时递增完成计数，用于判断是否为最后一个完成项。
 */
class ImageUploadCallback(
    private val entity: UploadEntity,
    private val isReupload: Boolean,
    private val handler: MediaPickerCallbackAndUploadHandler,
    private val image: MediaFileList.ImageFile2,
    private val templateId: String?
) : UploadCallback {
    override fun onSuccess(
        request: UploadRequest,
        result: UploadResult
    ) {
        // The cast throws ClassCastException if the upload layer passes any other request type.
        request as ImageUploadRequest
        val uploadResult = result as ImageUploadResult
        // The upload fields put below replace any same-named entries that came from the entity.
        val map: MutableMap<String, String> = entity.toMap()
        val imageFile = image
        val currentTemplateId = templateId
        map.put("imageUrl", uploadResult.url) // 图片 URL
        // fromCamera true gives "0", otherwise "1".
        map.put("fromMediaStore", if (imageFile.fromCamera) "0" else "1") // 是否来自媒体库
        map.put("imageMD5", uploadResult.md5) // 图片 MD5
        map.put("width", uploadResult.width.toString()) // 图片宽度
        map.put("height", uploadResult.height.toString()) // 图片高度
        map.put("phash", uploadResult.phash) // 感知哈希
        // templateId is sent only when it is non-null and non-empty, so an empty string leaves the
        // key out.
        if (currentTemplateId != null && currentTemplateId.isNotEmpty()) {
            map.put("templateId", currentTemplateId)
        }
        if (isReupload) {
            map.put("fromReupload", "1")
            handler.notifyStatus(3, null, map)
        } else {
            // Reuploads skip this counter, so they never count toward expectedCount. For example,
            // with expectedCount 3 the third non-reupload callback, whether success or failure,
            // gets 3 and is marked last.
            val incrementAndGet: Int = handler.completedCount.incrementAndGet()
            val lastComplete = if (incrementAndGet == handler.expectedCount) 1 else 0
            if (handler.moovToFront) {
                // In this mode the last item is flagged only if no item has failed, because failed
                // items are held in itemsByKey.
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
        request as ImageUploadRequest
        val map = handler.itemsByKey
        // 记录上传失败的图片
        map.put(entity.entityId, MediaPickerCallbackAndUploadHandler.MediaItem2.ImageItem(entity, image, templateId))
        val resultMap: MutableMap<String, String> = entity.toMap()
        val currentTemplateId = templateId
        if (currentTemplateId != null && currentTemplateId.isNotEmpty()) {
            resultMap.put("templateId", currentTemplateId)
        }
        if (isReupload) {
            resultMap.put("fromReupload", "1")
            handler.notifyStatus(4, null, resultMap)
        } else {
            val incrementAndGet: Int = handler.completedCount.incrementAndGet()
            val lastComplete = if (incrementAndGet == handler.expectedCount) 1 else 0
            // In this mode a failure sends no status 4 from here; only runBatchCompletion is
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
