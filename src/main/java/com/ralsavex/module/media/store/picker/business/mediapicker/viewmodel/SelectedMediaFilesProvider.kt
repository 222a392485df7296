/*
 * Creates the holder for the selected media files list; each invoke returns a new MutableLiveData,
 * initially unset.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralsavex.module.media.store.base.MediaFile

/**
 * 选中的媒体文件
 */
object SelectedMediaFilesProvider : () -> MutableLiveData<List<MediaFile>> {
    override fun invoke(): MutableLiveData<List<MediaFile>> {
        return MutableLiveData()
    }
}
