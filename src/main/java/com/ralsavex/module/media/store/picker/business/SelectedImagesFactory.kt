/*
 * Supplies a new, empty observable list of selected media on each call, so no two callers share
 * one instance.
 */
package com.ralsavex.module.media.store.picker.business

import androidx.databinding.ObservableArrayList
import com.ralsavex.module.media.store.base.MediaFile

typealias SelectedImages = ObservableArrayList<MediaFile>

/**
 * 选中的图片工厂。
 */
object SelectedImagesFactory : () -> SelectedImages {
    override fun invoke(): SelectedImages {
        return SelectedImages()
    }
}
