/*
 * Writes the current album's name into the album page's title bar each time the observed album
 * changes.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import androidx.lifecycle.Observer
import app.media.dir.MediaDir
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaAlbumBinding

/**
 * 当前相册变化时，标题栏显示相册名称（没有相册时清空）
 */
class CurrentMediaDirObserver(
    private val viewDataBinding: MediaStoreFragmentMediaAlbumBinding
) : Observer<MediaDir?> {

    override fun onChanged(value: MediaDir?) {
        // A null album, or an album with a null name, shows an empty title.
        viewDataBinding.titleBarTitle.text = value?.dirName ?: ""
    }
}
