/*
 * Turns the picker's internal MediaFile list into MediaFile2 results, then hands them to the
 * callback registered under the launch id. Images and template images are measured by decoding
 * bitmap options from a resolved file path. Videos get a first-frame JPEG cover written into the
 * image cache directory. An image or video whose path, bounds, frame or cover cannot be produced
 * is left out, and the rest of the batch still goes through. Conversion, cleanup and the cache-dir
 * reset run on the caller's dispatcher; only the callback and the id teardown switch to Main.
 */
package com.ralsavex.module.media.store.picker

import android.content.Context
import android.graphics.Bitmap
import app.analytics.concatThreeStrings
import app.image.util.MediaStoreBitmapUtils
import app.image.util.MediaStoreFileUtils
import app.image.util.MediaStoreVideoUtils
import app.image.util.UriUtils
import app.log.Logger2
import app.media.model.MediaFileList.ImageFile2
import app.media.model.MediaFileList.ImageTemplateFile
import app.media.model.MediaFileList.MediaFile2
import app.media.model.MediaFileList.VideoFile2
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.TemplateFile
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 执行回调方法
 *
 * @param mediaFiles 需要回调的媒体文件列表
 * @param context Context
 * @param launchUniqueId 唯一id
 */
internal suspend fun invokeCallbackResult(
    mediaFiles: List<MediaFile>?,
    context: Context,
    launchUniqueId: Long,
) {
    // A null mediaFiles gives a null result, not an empty list, so the callback receives null. An
    // empty input gives an empty list.
    val result = mediaFiles?.let { files ->
        val list = ArrayList<MediaFile2>()
        // Output keeps input order minus dropped items; the when has no else branch, so MediaFile
        // subtypes other than these three add nothing.
        files.forEach { file ->
            when (file) {
                is ImageFile -> {
                    // The path comes from InternalCacheMgr's display Uri for this file, and width
                    // and height come from the decoded options at that path. Size, camera flag and
                    // time are copied from the MediaFile.
                    var uri =
                        InternalCacheMgr.getDisplayUri(file)
                    // A null path or null options silently drops this image from the result.
                    UriUtils.getFilePathFromUri(context.contentResolver, uri)
                        ?.let { path ->
                            MediaStoreBitmapUtils.decodeBitmapOptions(path)
                                ?.let { options ->
                                    list.add(
                                        ImageFile2(
                                            filePath = path,
                                            width = options.outWidth,
                                            height = options.outHeight,
                                            sizeInBytes = file.sizeInBytes,
                                            fromCamera = file.fromCamera,
                                            createTime = file.createTime
                                        ))
                                }
                        }
                }
                is VideoFile -> {
                    // Unlike images, the video path is resolved from file.uri directly, and the
                    // cover is the frame that createVideoFrame returns.
                    UriUtils.getFilePathFromUri(context.contentResolver, file.uri)
                        ?.let { path ->
                            MediaStoreVideoUtils.createVideoFrame(context, file.uri)
                                ?.let { firstFrame ->
                                    MediaStoreFileUtils.getImageCacheDir(context)
                                        ?.let { cacheDir ->
                                            val destFile = File(
                                                cacheDir, concatThreeStrings(
                                                    "MEDIA_STORE_VIDEO_THUMBNAIL_",
                                                    MediaStoreFileUtils.getMd5(path.toByteArray(Charsets.UTF_8))
                                                        ?: MediaStoreFileUtils.getTimestamp(),
                                                    ".jpg"
                                                )
                                            )
                                            // The cover name is "MEDIA_STORE_VIDEO_THUMBNAIL_"
                                            // plus the MD5 of the path's UTF-8 bytes plus ".jpg",
                                            // so repeat picks of one path target the same file
                                            // name. If getMd5 returns null, a timestamp is used
                                            // instead.
                                            MediaStoreBitmapUtils.saveBitmap(
                                                firstFrame,
                                                Bitmap.CompressFormat.JPEG,
                                                100,
                                                destFile
                                            )
                                            // Inclusion depends on the file existing after the
                                            // save, not on saveBitmap's result. Width and height
                                            // are taken from the frame bitmap.
                                            if (destFile.exists()) {
                                                list.add(
                                                    VideoFile2(
                                                        videoFilePath = path,
                                                        coverFilePath = destFile.absolutePath,
                                                        duration = file.duration,
                                                        width = firstFrame.width,
                                                        height = firstFrame.height,
                                                        sizeInBytes = file.sizeInBytes,
                                                        fromCamera = file.fromCamera,
                                                        createTime = file.createTime
                                                    ))
                                            }
                                        }
                                }
                        }
                }
                is TemplateFile -> {
                    // A template with an image is resolved like a plain image through its display
                    // Uri; if that resolution fails, the whole template is dropped.
                    if (file.imageFile != null) {
                        var uri =
                            InternalCacheMgr.getDisplayUri(file)
                        UriUtils.getFilePathFromUri(context.contentResolver, uri)
                            ?.let { path ->
                                MediaStoreBitmapUtils.decodeBitmapOptions(path)
                                    ?.let { options ->
                                        list.add(
                                            ImageTemplateFile(
                                                templateId = file.templateId,
                                                image = ImageFile2(
                                                    filePath = path,
                                                    width = options.outWidth,
                                                    height = options.outHeight,
                                                    sizeInBytes = file.sizeInBytes,
                                                    fromCamera = file.fromCamera,
                                                    createTime = file.createTime
                                                ),
                                                realImagePath = file.realImg,
                                                md5 = file.md5
                                            )
                                        )
                                    }
                            }
                    } else {
                        // With no image, the template is still reported, carrying only templateId,
                        // realImg and md5.
                        list.add(
                            ImageTemplateFile(
                                templateId = file.templateId,
                                image = null,
                                realImagePath = file.realImg,
                                md5 = file.md5
                            )
                        )
                    }
                }
            }
        }
        // Returning the list from the let block makes it the non-null result.
        list
    }
    // 打印总结果
    result?.forEach {
        Logger2.info("[MediaPicker] -> invokeCallbackResult file=$it")
    }
    // Cleanup is given the original input list, which may be null, rather than the converted
    // result, and it runs before the callback.
    InternalCacheMgr.deleteUnusedFiles(mediaFiles)
    // The three static directory caches are cleared only after getImageCacheDir has been used for
    // the covers above.
    MediaStoreFileUtils.cachedDir = null
    MediaStoreFileUtils.cachedImageDir = null
    MediaStoreFileUtils.cachedVideoDir = null
    // All disk reads and JPEG writes above have already finished on the caller's dispatcher; only
    // this block runs on Main.
    withContext(Dispatchers.Main) {
        // With no callback registered for the id, nothing is delivered, but the teardown on the
        // next line still runs.
        mediaPickerCallbacks[launchUniqueId]?.onMediaLoadFinish(launchUniqueId, result)
        // The callback entry is read before destroyLaunchUniqueId runs for this id.
        MediaPicker.destroyLaunchUniqueId(launchUniqueId)
        Logger2.info("[MediaPicker] -> execCallbackMethod result=$result")
    }
}
