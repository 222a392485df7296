/*
 * A function object that sets the album screen's title text to a directory's name.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import app.media.dir.MediaDir

import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaAlbumBinding

/**
 * 监听相册相关界面的 MediaDir，改变标题内容
 */
class MediaAlbumTitleObserver(private val viewDataBinding: MediaStoreFragmentMediaAlbumBinding) :
    (MediaDir?) -> Unit {

    override fun invoke(dir: MediaDir?) {
        // A null directory sets the text to null.
        viewDataBinding.titleBarTitle.text = dir?.dirName
    }
}
