/*
 * Loads the device's image and video directories through MediaDirQuery and fills in each
 * directory's cover id, cover path and folder path. The last result is kept for later file
 * queries. The extensions here give a media file its MediaStore id, its file path, and a sameness
 * test based on its uri. Others fill a directory's mediaList from a ListFileOption and attach a
 * file's md5 to a template.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import android.content.ContentUris
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.image.util.UriUtils
import app.log.Logger2
import app.media.dir.MediaDir
import app.media.dir.MediaDirQuery
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.MediaType
import com.ralsavex.module.media.store.base.TemplateModel
import java.io.File

/**
 * 本地相册目录的查询入口：从 MediaStore 读出所有图片与视频目录（第一个为包含全部文件的总目录）
 */
object MediaStoreManager {

    /**
     * 最近一次查询到的目录，分页查询文件时从中取数据
     */
    @Volatile
    var lastAlbumDirs: List<MediaDir>? = null
        private set

    /**
     * 查询相册目录，并填好每个目录的路径与封面；查询失败时返回 null
     */
    fun getAlbumDirs(): MutableList<MediaDir>? {
        return try {
            val context = (ServiceRegistry.appInfo as ContextResources).context
            val dirs = MediaDirQuery.queryMediaDirs(context, MediaType.VIDEO_AND_IMAGE).toMutableList()
            dirs.forEach { dir ->
                val cover = dir.cover
                dir.thumbId = cover?.id
                dir.thumbPath = cover?.originFilePath
                // The folder path is the parent of the cover file, so a directory without a
                // resolvable cover keeps a null path.
                dir.dirPath = dir.thumbPath?.let { File(it).parent }
                dir.somethingWrong = false
            }
            // A copy is stored, so later edits to the returned mutable list do not change the
            // cached one. On failure, the cache keeps its earlier value.
            lastAlbumDirs = dirs.toList()
            dirs
        } catch (e: Exception) {
            Logger2.log("[MediaStoreManager] -> getAlbumDirs failed: $e")
            null
        }
    }
}

/**
 * 媒体文件在 MediaStore 中的 id（uri 的最后一段），不是 MediaStore 的 uri 时为 -1
 */
internal val MediaFile.id: Long
    get() = try {
        ContentUris.parseId(uri)
    } catch (e: Exception) {
        -1L
    }

/**
 * 媒体文件的原始路径，解析不到时为 null
 */
internal val MediaFile.originFilePath: String?
    get() = try {
        UriUtils.getFilePathFromUri((ServiceRegistry.appInfo as ContextResources).context.contentResolver, uri)
    } catch (e: Exception) {
        null
    }

/**
 * 是否为同一个媒体文件（同一个 uri）
 */
internal fun MediaFile.similar(other: MediaFile?): Boolean = other != null && uri == other.uri

/**
 * 按查询条件从目录的文件中选出文件，结果存入 [MediaDir.mediaList]
 */
internal fun MediaDir.queryMedias(option: Option.ListFileOption) {
    mediaList = option.select(files)
}

/**
 * 调试日志，只在可输出日志时才生成文本
 */
internal inline fun testLog(message: () -> String) {
    // The message lambda is evaluated only here, so building the text costs nothing when logging
    // is off.
    if (Logger2.isLoggable()) {
        Logger2.log("[MediaPicker] -> ${message()}")
    }
}

/**
 * 把媒体文件的信息（文件 md5）记到第一个还没有图片的模板上，onResult 告知是否记上
 */
internal fun assignMediaInfoToTemplate(
    mediaFile: MediaFile,
    templates: List<TemplateModel>,
    onResult: (Boolean) -> Unit
) {
    // A template counts as free only when both realPic and imageMD5 are empty.
    val template = templates.firstOrNull { it.realPic.isNullOrEmpty() && it.imageMD5.isNullOrEmpty() }
    val path = mediaFile.originFilePath
    if (template == null || path.isNullOrEmpty()) {
        onResult(false)
        return
    }
    val md5 = ServiceRegistry.fileUtil.getFileMd5(File(path))
    // The md5 is stored even when it is null or empty, and in that case onResult receives false.
    template.imageMD5 = md5
    onResult(!md5.isNullOrEmpty())
}
