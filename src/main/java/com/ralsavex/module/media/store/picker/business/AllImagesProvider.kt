/*
 * Supplies a new, empty mutable list of media files on each call.
 */
package com.ralsavex.module.media.store.picker.business

import com.ralsavex.module.media.store.base.MediaFile

internal object AllImagesProvider : () -> MutableList<MediaFile> {

    override fun invoke(): MutableList<MediaFile> {
        return arrayListOf()
    }
}
