/*
 * Turns a new template selection into the bound-list positions to rebind, then applies them on the
 * main thread through ApplyTemplateIndexes.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import androidx.databinding.ObservableArrayList
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.picker.business.medialist.TemplateMediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新已选中项标识
 * - 模版
 *
 * 通知不存在变化，则只更新差异的标识
 * - 如果差异包括多选/单选模式更新，则更新所有支持选中的Item
 */
class SyncTemplateSelection(
    private val newSelectedTemplateFiles: List<TemplateMediaData>,
    private val fragment: MediaFilesFragment,
    private val mediaFiles: ObservableArrayList<MediaFile>,
) {

    suspend fun run() {
        // Templates with no media file are dropped before any comparison.
        val newSelectedMediaFiles = newSelectedTemplateFiles.filter { it.mediaFile != null }.map { template -> template.mediaFile!! }
        val lastEmpty = fragment.lastSelectedMediaFiles?.isEmpty() ?: true
        val newEmpty = newSelectedMediaFiles.isEmpty()
        // A null previous selection counts as empty, so null then [a] is a mode change, but [a]
        // then [b] is not.
        val modeChanged = lastEmpty != newEmpty

        val changedIndexes = mediaFiles.withIndex()
            .filter { indexedMediaFile ->
                val selectExists = fragment.lastSelectedMediaFiles?.contains(indexedMediaFile.value) == true
                val selectNotExists = newSelectedMediaFiles.contains(indexedMediaFile.value)
                // Positions in either selection are kept; a mode change also keeps every supported
                // item.
                selectExists || selectNotExists || (modeChanged && indexedMediaFile.value.isSupportedType())
            }

        // Only the list writes run on Main; the diff above runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            ApplyTemplateIndexes(changedIndexes, fragment, newSelectedMediaFiles, mediaFiles).run()
        }
    }

}
