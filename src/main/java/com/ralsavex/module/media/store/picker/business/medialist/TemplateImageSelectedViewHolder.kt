package com.ralsavex.module.media.store.picker.business.medialist

import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterTemplateImageSelectedBinding

/**
 * Description: 封面选择中已选择的item
 */
class TemplateImageSelectedViewHolder(val viewBinding: MediaStoreAdapterTemplateImageSelectedBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
}
