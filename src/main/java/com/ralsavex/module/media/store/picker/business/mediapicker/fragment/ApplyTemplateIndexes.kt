/*
 * Applies a template selection diff by setting each listed index back into the bound list, which
 * fires an item change, then stores the new selection on the fragment.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import androidx.databinding.ObservableArrayList
import com.ralsavex.module.media.store.base.MediaFile

class ApplyTemplateIndexes(
    private val indexes: List<IndexedValue<MediaFile>>,
    private val fragment: MediaFilesFragment,
    private val newSelectedMediaFiles: List<MediaFile>,
    private val mediaFiles: ObservableArrayList<MediaFile>,
) {

    suspend fun run() {
        indexes.forEach { mediaFiles[it.index] = it.value }
        // SyncTemplateSelection and UpdateMediaSelection compare their next diff against this
        // stored list.
        fragment.lastSelectedMediaFiles = newSelectedMediaFiles
    }

}
