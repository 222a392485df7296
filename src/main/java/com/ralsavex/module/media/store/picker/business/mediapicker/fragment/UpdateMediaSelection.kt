/*
 * Finds the bound-list positions whose selection state may have changed and rebinds them on the
 * main thread through ApplyMediaIndexes.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import androidx.databinding.ObservableArrayList
import com.ralsavex.module.media.store.base.MediaFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新已选中项标识
 *
 * 通知不存在变化，则只更新差异的标识
 * - 如果差异包括多选/单选模式更新，则更新所有支持选中的Item
 */
class UpdateMediaSelection(
    private val fragment: MediaFilesFragment,
    private val newSelectedMediaFiles: List<MediaFile>,
    private val mediaFiles: ObservableArrayList<MediaFile>,
) {

    suspend fun run() {
        val lastEmpty = fragment.lastSelectedMediaFiles?.isEmpty() ?: true
        val newEmpty = newSelectedMediaFiles.isEmpty()
        // A null previous selection counts as empty; only a switch between an empty and a
        // non-empty selection is a mode change.
        val modeChanged = lastEmpty != newEmpty

        val changedIndexes = mediaFiles.withIndex()
            .filter { indexedMediaFile ->
                val selectExists = fragment.lastSelectedMediaFiles?.contains(indexedMediaFile.value) == true
                val selectNotExists = newSelectedMediaFiles.contains(indexedMediaFile.value)
                // Example: previous [a] and new [a, b] keep only the positions of a and b;
                // previous [] and new [b] also keep every supported item.
                selectExists || selectNotExists || (modeChanged && indexedMediaFile.value.isSupportedType())
            }

        withContext(Dispatchers.Main) {
            ApplyMediaIndexes(changedIndexes, fragment, newSelectedMediaFiles, mediaFiles).run()
        }
    }

}
