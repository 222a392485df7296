/*
 * Holds the binding for one selected-thumbnail row, whose root becomes the item view, so the
 * adapter can reach its views.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterPreviewImageSelectedBinding

internal class PreviewImageSelectedViewHolder(
    val viewBinding: MediaStoreAdapterPreviewImageSelectedBinding
) : RecyclerView.ViewHolder(viewBinding.root)
