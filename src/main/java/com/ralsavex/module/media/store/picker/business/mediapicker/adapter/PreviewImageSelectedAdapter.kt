/*
 * Shows the selected media as a strip of thumbnails, each with a delete icon and a focus mark on
 * the image currently shown. Each holder is set up once when it is created, with rounded corners,
 * crop scaling and two click listeners. The listeners read the holder's layout position at click
 * time, so they follow the row as items move. Binding compares each item with currentImage to show
 * or hide the focus mark, then loads a square thumbnail from the item's display URI.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.databinding.DataBindingUtil
import com.ralsavex.module.media.store.base.MediaFile
import app.image.util.ViewRoundHelper
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListAdapter
import com.ralsavex.module.media.store.picker.R
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterPreviewImageSelectedBinding
import media.picker.image.ImageLoaders

internal class PreviewImageSelectedAdapter(
    currentImage: MediaFile? = null,
    private val onClickItem: (Int, MediaFile) -> Unit,
    private val onClickItemDelete: (Int, MediaFile) -> Unit
) : ObservableListAdapter<MediaFile, PreviewImageSelectedViewHolder>() {


    /**
     * Assigning this does not refresh any rows; the focus mark only follows the new value when a
     * row is bound again.
     */
    var currentImage: MediaFile? = currentImage

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreviewImageSelectedViewHolder {
        val viewBinding: MediaStoreAdapterPreviewImageSelectedBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.media_store_adapter_preview_image_selected,
                parent,
                false
            )
        val holder = PreviewImageSelectedViewHolder(viewBinding)
        //设置圆角
        ViewRoundHelper.setRoundCorners(
            holder.viewBinding.imageThumb,
            parent.resources.displayMetrics.density * 4
        )
        //设置缩放方案
        holder.viewBinding.imageThumb.scaleType = ImageView.ScaleType.CENTER_CROP
        holder.viewBinding.imageThumb.setOnClickListener {
            // If getItem yields null for the clicked position, the click is ignored.
            val item = getItem(holder.layoutPosition) ?: return@setOnClickListener
            onClickItem(holder.layoutPosition, item)
        }
        holder.viewBinding.deleteIcon.setOnClickListener {
            val item = getItem(holder.layoutPosition) as MediaFile? ?: return@setOnClickListener
            onClickItemDelete(holder.layoutPosition, item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: PreviewImageSelectedViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // 52dp is rounded to the nearest pixel, e.g. density 2.625 gives 136.5 + 0.5 = 137.
        val thumbSize = (holder.itemView.resources.displayMetrics.density * 52 + 0.5f).toInt()
        // The mark is hidden but keeps its space unless the item equals currentImage; when
        // currentImage is null, no row shows it.
        holder.viewBinding.focusMark.isInvisible = (currentImage != item)
        ImageLoaders.createOptions(holder.viewBinding.imageThumb).apply {
            uri = InternalCacheMgr.getDisplayUri(item)
            this.placeholder = ContextCompat.getDrawable(
                holder.viewBinding.imageThumb.context,
                R.drawable.media_store_image_failure
            )
        }.setSize(thumbSize, thumbSize).load()
    }
}
