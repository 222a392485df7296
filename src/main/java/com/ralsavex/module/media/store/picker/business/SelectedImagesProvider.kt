/*
 * Creates a fresh, empty observable media list on each call, so bound observers see later
 * additions and removals.
 */
package com.ralsavex.module.media.store.picker.business

import androidx.databinding.ObservableArrayList
import com.ralsavex.module.media.store.base.MediaFile

internal object SelectedImagesProvider : () -> ObservableArrayList<MediaFile> {
    override fun invoke(): ObservableArrayList<MediaFile> {
        return ObservableArrayList()
    }
}
