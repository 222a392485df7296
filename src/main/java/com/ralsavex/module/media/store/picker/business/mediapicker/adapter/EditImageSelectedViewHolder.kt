/*
 * Holds the data-bound layout of one selected-image thumbnail row, so the adapter reaches its
 * views directly.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import androidx.recyclerview.widget.RecyclerView

import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterEditImageSelectedBinding

class EditImageSelectedViewHolder(
    val viewBinding: MediaStoreAdapterEditImageSelectedBinding
) : RecyclerView.ViewHolder(viewBinding.root)
