/*
 * Turns a picker result into upload jobs. It keeps images and videos, and takes each template
 * file's image with the template id attached. Each file goes through the handler's converter and
 * is wrapped in an UploadEntity with a random UUID. The batch size is stored on the handler before
 * the first entity is announced with status 1 and passed to upload.
 */
package com.ralsavex.module.media.store.web_ability

import app.dialog2.UploadEntity
import app.media.model.MediaFileList
import java.util.UUID

/**
 * 选图结果中附加信息的 key
 */
object ImagePickExt {
    /** 图片所填模板的 id */
    const val EXTRA_IMAGE_TEMPLATE_ID = "templateId"
}

/**
 * 选择结果交给上传：
 *  - 只取图片和视频；模板图片取其图片并带上模板 id，没有图片的模板跳过
 *  - 每个文件依次经过转换器处理，编上上传 id（[UploadEntity]）
 *  - 记下本批数量，逐个以状态 1 通知开始上传，再交给 upload
 */
internal suspend fun MediaFileList.toResult(
    handler: MediaPickerCallbackAndUploadHandler,
    upload: (MediaFileList.MediaFile2, UploadEntity) -> Unit
) {
    val chosen = files.orEmpty().mapNotNull { file ->
        when (file) {
            is MediaFileList.ImageTemplateFile -> file.image?.copy()?.also {
                it.extra = mutableMapOf(ImagePickExt.EXTRA_IMAGE_TEMPLATE_ID to file.templateId)
            }
            is MediaFileList.ImageFile2, is MediaFileList.VideoFile2 -> file
            else -> null
        }
    }
    val entities = chosen.map { file ->
        val converted = handler.convertFileIfNeeded(file)
        // A converter that returns a different object would lose the extra map (the template id),
        // so it is copied over; an unconverted file is the same object and is left alone.
        if (converted !== file) converted.extra = file.extra
        val type = if (converted is MediaFileList.VideoFile2) "video" else "image"
        UploadEntity(UUID.randomUUID().toString(), type, converted)
    }
    handler.expectedCount = entities.size
    entities.forEach { entity ->
        handler.notifyStatus(1, null, entity.toMap())
        upload(entity.file, entity)
    }
}
