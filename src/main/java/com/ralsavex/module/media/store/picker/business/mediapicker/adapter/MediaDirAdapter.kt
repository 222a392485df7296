/*
 * Lists media directories by handing each MediaDir to the row binding's mediaDir variable and
 * loading the directory's cover as a 48dp thumbnail. Holders are built once with a centre-cropped
 * cover with 4dp rounded corners. The count view and the row container share one click listener,
 * so a tap on either reports the same position, item and holder to the optional listener.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListAdapter
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterMediaDirBinding

import app.media.dir.MediaDir
import media.store.item.OnItemClickListener2
import com.ralsavex.module.media.store.picker.R
import com.ralsavex.module.media.store.picker.image.load
import app.image.util.ViewRoundHelper

class MediaDirAdapter(
    private val onItemClickListener: OnItemClickListener2<MediaDir, MediaDirViewHolder>?
) : ObservableListAdapter<MediaDir, MediaDirViewHolder>() {

    override fun onBindViewHolder(holder: MediaDirViewHolder, position: Int) {
        val item: MediaDir = getItem(position) ?: return
        // 48dp cover size in pixels
        val imgSize = (holder.itemView.resources.displayMetrics.density * 48 + 0.5f).toInt()

        // At density 2.75 the cover size is 132 + 0.5, which truncates to 132 pixels.
        holder.viewBinding.apply {
            mediaDir = item
            val cover = item.cover
            // With no cover the image is cleared, so a recycled row does not keep the previous
            // directory's picture.
            if (cover == null) {
                mediaDirCover.setImageDrawable(null)
            } else {
                val options = mediaDirCover.load()
                options.uri = InternalCacheMgr.getDisplayUri(cover)
                // The failure drawable is shown as the placeholder while the cover loads.
                options.placeholder = ContextCompat.getDrawable(
                    mediaDirCover.context,
                    R.drawable.media_store_image_failure
                )
                options.size(imgSize, imgSize).start()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaDirViewHolder {
        val vb = DataBindingUtil.inflate<MediaStoreAdapterMediaDirBinding>(
            LayoutInflater.from(parent.context),
            R.layout.media_store_adapter_media_dir,
            parent,
            false
        )
        val holder = MediaDirViewHolder(vb)
        // The position and item are looked up when the tap happens, not captured here, because one
        // holder is bound to many items over its life. The result of getItem is passed on as it
        // is.
        val onClickListener = View.OnClickListener {
            // With a null listener, taps do nothing.
            onItemClickListener?.onItemClick(
                holder.layoutPosition,
                getItem(holder.layoutPosition),
                holder
            )
        }

        holder.viewBinding.apply {
            mediaDirCover.scaleType = ImageView.ScaleType.CENTER_CROP
            mediaDirCount.setOnClickListener(onClickListener)
            mediaDirContainer.setOnClickListener(onClickListener)
        }

        // round the cover's corners
        ViewRoundHelper.setRoundCorners(
            holder.viewBinding.mediaDirCover,
            4 * parent.resources.displayMetrics.density
        )
        return holder
    }
}
