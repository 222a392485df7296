/*
 * Wraps the fragment's item-click handler as a one-argument function and forwards the possibly
 * null media item unchanged.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import com.ralsavex.module.media.store.base.MediaFile

class ItemClickListener(
    private val fragment: MediaFilesFragment
) : Function1<MediaFile?, Unit> {
    override fun invoke(p1: MediaFile?) {
        fragment.onClickItem(p1)
    }
}
