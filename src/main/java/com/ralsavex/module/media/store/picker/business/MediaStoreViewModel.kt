/*
 * Keeps an observable currentTab Int tied to the ViewModel's lifetime, next to integer ids for the
 * media picking, photo capture and video capture tabs.
 */
package com.ralsavex.module.media.store.picker.business

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.meituan.robust.ChangeQuickRedirect

class MediaStoreViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created without a value, so observers receive nothing and value reads null until something
     * is set.
     */
    val currentTab = MutableLiveData<Int>()

    companion object {
        const val TAB_MEDIA_PICKER = 1      //媒体选择
        const val TAB_IMAGE_CAPTURE = 2      //拍照
        const val TAB_VIDEO_CAPTURE = 3      //拍视频
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
