/*
 * Holds the data-bound layout of one media directory row, giving the adapter direct access to its
 * views.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterMediaDirBinding

class MediaDirViewHolder(
    val viewBinding: MediaStoreAdapterMediaDirBinding
) : RecyclerView.ViewHolder(viewBinding.root)
