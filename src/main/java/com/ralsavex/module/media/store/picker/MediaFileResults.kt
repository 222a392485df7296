/*
 * Turns a picked media file into what is reported back to the caller: a local path and a
 * MediaFileList entry. absolutePath resolves a content uri to a file path. It uses the file's own
 * uri for videos and InternalCacheMgr's display uri for other files. asFile2 takes a path and
 * builds one of three entries: a video entry with a saved cover frame, an image entry with its
 * decoded size, or a template entry that wraps the image.
 */
package com.ralsavex.module.media.store.picker

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.image.util.MediaStoreBitmapUtils
import app.image.util.MediaStoreFileUtils
import app.image.util.UriUtils
import app.media.model.MediaFileList
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.TemplateFile
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import java.io.File

/**
 * 媒体文件（编辑/美化后的版本优先）在本机的绝对路径，解析不到时为空串
 */
internal val MediaFile.absolutePath: String
    get() {
        val context = (ServiceRegistry.appInfo as ContextResources).context
        val uri = if (this is VideoFile) uri else InternalCacheMgr.getDisplayUri(this)
        return UriUtils.getFilePathFromUri(context.contentResolver, uri) ?: ""
    }

/**
 * 转为回调给业务方的文件描述：图片带宽高，视频另带首帧封面（存于图片缓存目录），模板带模板信息
 */
internal fun MediaFile.asFile2(path: String): MediaFileList.MediaFile2 {
    if (this is VideoFile) {
        var width = 0
        var height = 0
        var coverPath = ""
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val frame: Bitmap? = retriever.frameAtTime
            if (frame != null) {
                width = frame.width
                height = frame.height
                val context = (ServiceRegistry.appInfo as ContextResources).context
                MediaStoreFileUtils.getImageCacheDir(context)?.let { cacheDir ->
                    val cover = File(cacheDir, "MEDIA_STORE_VIDEO_THUMBNAIL_${path.hashCode()}.jpg")
                    if (MediaStoreBitmapUtils.saveBitmap(frame, Bitmap.CompressFormat.JPEG, 100, cover)) {
                        coverPath = cover.absolutePath
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return MediaFileList.VideoFile2(path, coverPath, duration, width, height, sizeInBytes, fromCamera, createTime)
    }
    // When no options come back, the image is reported as 0×0.
    val options = MediaStoreBitmapUtils.decodeBitmapOptions(path)
    val image = MediaFileList.ImageFile2(path, options?.outWidth ?: 0, options?.outHeight ?: 0, sizeInBytes, fromCamera, createTime)
    if (this is TemplateFile) {
        // 模板：带上模板 id、模板图与 md5；没有拍摄图片的模板不带图片
        return MediaFileList.ImageTemplateFile(templateId, if (imageFile != null && path.isNotEmpty()) image else null, realImg, md5)
    }
    return image
}
