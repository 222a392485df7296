/*
 * Shows selected media files as 52dp thumbnails and marks the one equal to currentImage. Taps go
 * back through the constructor callback with the position and the file. onCreateViewHolder sets
 * each holder's fixed look once: 4dp rounded corners, centre crop and the click handler.
 * onBindViewHolder fills in the parts that change per item. Thumbnails load through the load()
 * builder from InternalCacheMgr's display URI.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListAdapter
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterEditImageSelectedBinding

import com.ralsavex.module.media.store.picker.R
import com.ralsavex.module.media.store.picker.image.load
import app.image.util.ViewRoundHelper

class EditImageSelectedAdapter(
    private val onClickItem: (Int, MediaFile) -> Unit
) : ObservableListAdapter<MediaFile, EditImageSelectedViewHolder>() {

    /**
     * The file whose row shows the focus mark. This is a plain property, so rows show a change
     * only after they are bound again.
     */
    var currentImage: MediaFile? = null

    override fun onBindViewHolder(holder: EditImageSelectedViewHolder, position: Int) {
        val item: MediaFile = getItem(position) ?: return
        // 52dp thumbnail size in pixels
        val size = (holder.itemView.resources.displayMetrics.density * 52 + 0.5f).toInt()

        // The size rounds density × 52 to the nearest pixel: at density 2.625, 136.5 + 0.5
        // truncates to 137.
        holder.viewBinding.apply {
            // The mark is set both ways on every bind because recycled holders would otherwise
            // keep it from an earlier item.
            focusMark.visibility = if (currentImage != item) View.INVISIBLE else View.VISIBLE
            val options = imageThumb.load()
            options.uri = InternalCacheMgr.getDisplayUri(item)
            options.placeholder = ContextCompat.getDrawable(
                imageThumb.context,
                R.drawable.media_store_image_failure
            )
            options.size(size, size).start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditImageSelectedViewHolder {
        val vb = DataBindingUtil.inflate<MediaStoreAdapterEditImageSelectedBinding>(
            LayoutInflater.from(parent.context),
            R.layout.media_store_adapter_edit_image_selected,
            parent,
            false
        )
        val holder = EditImageSelectedViewHolder(vb)
        ViewRoundHelper.setRoundCorners(
            holder.viewBinding.imageThumb,
            4 * parent.resources.displayMetrics.density
        )
        holder.viewBinding.imageThumb.scaleType = ImageView.ScaleType.CENTER_CROP

        holder.viewBinding.imageThumb.setOnClickListener {
            // The position is read at tap time, so the callback gets the row's current place; a
            // tap on a row with no item is ignored.
            val item = getItem(holder.layoutPosition) ?: return@setOnClickListener
            onClickItem.invoke(holder.layoutPosition, item)
        }

        return holder
    }
}
