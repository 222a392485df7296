/*
 * Adapts a media item and a checked flag into a call to the fragment's checkbox handler, passing
 * both unchanged.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import com.ralsavex.module.media.store.base.MediaFile

class ItemCheckBoxListener(
    private val fragment: MediaFilesFragment
) : Function2<MediaFile?, Boolean, Unit> {
    override fun invoke(p1: MediaFile?, p2: Boolean) {
        fragment.onClickItemCheckBox(p1, p2)
    }
}
