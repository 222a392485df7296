/*
 * Creates the notice for one selected media file; each invoke returns a new MutableLiveData
 * without a value.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralsavex.module.media.store.base.MediaFile

/**
 * 选中媒体文件通知
 */
object SelectMediaFileProvider : () -> MutableLiveData<MediaFile> {
    override fun invoke(): MutableLiveData<MediaFile> {
        return MutableLiveData()
    }
}
