package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterMediaFileBinding

/**
 * file:com.ralsavex.module.media.store.picker.business.mediapicker.adapter
 */
class MediaFileViewHolder(
    val viewBinding: MediaStoreAdapterMediaFileBinding
) : RecyclerView.ViewHolder(viewBinding.root)
