/*
 * Creates the holder for the chosen template, which may be null; each invoke returns a new, unset
 * MutableLiveData.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ralsavex.module.media.store.picker.business.medialist.TemplateMediaData

/**
 * 选中的模板
 */
object SelectedTemplateProvider : () -> MutableLiveData<TemplateMediaData?> {
    override fun invoke(): MutableLiveData<TemplateMediaData?> {
        return MutableLiveData()
    }
}
