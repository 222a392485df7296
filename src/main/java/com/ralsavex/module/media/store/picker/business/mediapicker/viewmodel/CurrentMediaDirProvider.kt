/*
 * Creates a holder for the current media directory; each invoke returns a new, empty
 * MutableLiveData.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import androidx.lifecycle.MutableLiveData

import app.media.dir.MediaDir

/**
 * 当前目录
 */
object CurrentMediaDirProvider : () -> MutableLiveData<MediaDir?> {
    override fun invoke(): MutableLiveData<MediaDir?> {
        return MutableLiveData()
    }
}
