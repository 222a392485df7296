/*
 * Picks the album screen's placeholder state each time the directory list changes. The placeholder
 * is hidden when the first directory has files. With permission it shows the no-data text; without
 * permission it shows the fragment's no-permission state.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import androidx.databinding.ObservableList

import app.media.dir.MediaDir

import com.ralsavex.module.media.store.base.widget.MediaStorePlaceholder
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListChangedListener
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaAlbumBinding

/**
 * 监听相册列表变化
 *
 */
class MediaDirsChangedListener(
    private val viewDataBinding: MediaStoreFragmentMediaAlbumBinding,
    private val fragment: MediaAlbumFragment
) : ObservableListChangedListener<MediaDir>() {

    override fun onChanged(sender: ObservableList<MediaDir>?) {
        // Only the first directory is counted, and a null sender, an empty list or a null file
        // list all give zero.
        val mediaCount = sender?.firstOrNull()?.files?.size ?: 0
        // Permission is checked only when the count is zero, so a first directory with 3 files
        // hides the placeholder.
        if (mediaCount > 0) {
            // 当目录内文件数量大于 0 时，隐藏提示布局
            viewDataBinding.contentPlaceholder.state = MediaStorePlaceholder.PlaceholderState.HiddenState
        } else if (fragment.hasPermission()) {
            // 有权限但目录内文件数量为 0 时，显示暂无文件
            viewDataBinding.contentPlaceholder.state =
                MediaStorePlaceholder.PlaceholderState.FailedState(fragment.getNoDataPlaceholderText())
        } else {
            // 没有权限时，显示权限相关的提示布局内容
            viewDataBinding.contentPlaceholder.state = fragment.hasNoPermissionFailed
        }
    }
}
