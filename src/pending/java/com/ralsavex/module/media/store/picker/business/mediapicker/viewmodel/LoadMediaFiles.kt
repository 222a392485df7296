/*
 * Queries directories of the given media type in the caller's context, clears the loading flag,
 * then on Main refills the directory list and selects the first.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import app.log.Logger
import app.media.dir.MediaDirQuery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载媒体文件
 */
suspend fun MediaPickerViewModel.loadMediaFiles(mediaType: Int) {
    Logger.log("[MediaPicker] -> loadMediaFiles start, mediaType=$mediaType")

    val mediaDirs = MediaDirQuery.queryMediaDirs(application, mediaType)

    // 加载结束
    loadingFiles.set(false)

    // Setting LiveData.value off the main thread throws.
    withContext(Dispatchers.Main) {
        Logger.log("[MediaPicker] -> loadMediaFiles end, mediaDirCount=${mediaDirs.size}")

        // 更新视图
        this@loadMediaFiles.mediaDirs.clear()
        this@loadMediaFiles.mediaDirs.addAll(mediaDirs)

        // 默认选中第一个目录
        mediaDirs.firstOrNull()?.also {
            // Skipped for an empty result, leaving currentMediaDir unchanged.
            currentMediaDir.value = it
        }
    }
}
