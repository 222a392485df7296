/*
 * Applies a precomputed selection diff to the bound list, then records the new selection on the
 * fragment.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import androidx.databinding.ObservableArrayList
import com.ralsavex.module.media.store.base.MediaFile

class ApplyMediaIndexes(
    private val indexes: List<IndexedValue<MediaFile>>,
    private val fragment: MediaFilesFragment,
    private val newSelectedMediaFiles: List<MediaFile>,
    private val mediaFiles: ObservableArrayList<MediaFile>,
) {

    suspend fun run() {
        // Setting an ObservableArrayList element fires a change for that index, so item views
        // rebind even though the value is the same.
        indexes.forEach { mediaFiles[it.index] = it.value }
        fragment.lastSelectedMediaFiles = newSelectedMediaFiles
    }

}
