/*
 * Creates the notice for a deselected media file; each invoke returns a new MutableLiveData
 * holding no value yet.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralsavex.module.media.store.base.MediaFile

/**
 * 取消选中媒体文件通知
 */
object UnSelectMediaFileProvider : () -> MutableLiveData<MediaFile> {
    override fun invoke(): MutableLiveData<MediaFile> {
        return MutableLiveData()
    }
}
