/*
 * Binds a grid of square media thumbnails for the picker and reads selection state from
 * MediaPickerViewModel on every bind. Click listeners are attached once per holder in
 * onCreateViewHolder. onBindViewHolder picks one of two layouts: a video layout with a duration
 * and a mask, or a selectable layout whose checkbox style depends on the template flag. Clicks go
 * out through the two constructor callbacks, and the selection is not changed here.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.VideoFile
import app.image.util.DurationFormatter
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListAdapter
import com.ralsavex.module.media.store.picker.R
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterMediaFileBinding
import media.picker.image.ImageLoaders.Companion.createOptions

/**
 * file:com.ralsavex.module.media.store.picker.business.mediapicker.adapter
 */
class MediaFileAdapter(
    private val mediaPickerViewModel: MediaPickerViewModel,
    private val onClickItem: (mediaFile: MediaFile?) -> Unit,
    private val onClickItemCheckBox: (mediaFile: MediaFile?, isSelected: Boolean) -> Unit
) : ObservableListAdapter<MediaFile, MediaFileViewHolder>() {

    /**
     * Pixel side used for both thumbnail dimensions and the image load size. It should be set
     * before items bind, because the default 0 gives zero-sized thumbnails.
     */
    var itemWidth = 0

    /**
     * This value is read once at construction, so later changes in supportTemplate() are not seen
     * by this adapter.
     */
    private var templateStyle = mediaPickerViewModel.supportTemplate()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaFileViewHolder {
        val holder = MediaFileViewHolder(
            DataBindingUtil.inflate<MediaStoreAdapterMediaFileBinding>(
                LayoutInflater.from(parent.context),
                R.layout.media_store_adapter_media_file,
                parent,
                false
            )
        )
        holder.viewBinding.mediaFile.scaleType = ImageView.ScaleType.CENTER_CROP
        holder.viewBinding.mediaFile.setOnClickListener {
            // The position is looked up when the click happens, so a recycled holder reports its
            // current item, and the callback accepts a null item.
            onClickItem(getItem(holder.layoutPosition))
        }
        holder.viewBinding.mediaFileCheckboxContainer.setOnClickListener {
            // Passes the state the checkbox would move to, which is the inverse of its current
            // selected flag.
            onClickItemCheckBox(
                getItem(holder.layoutPosition), !holder.viewBinding.mediaFileCheckbox.isSelected
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: MediaFileViewHolder, position: Int) {
        // A position with no item keeps whatever the holder last showed.
        val mediaFile = getItem(position) ?: return
        val viewBinding = holder.viewBinding
        viewBinding.itemData = mediaFile
        viewBinding.mediaFileMimeType.visibility = View.GONE
        // Items in this branch are cast to VideoFile below, so isSupportedType() must hold only
        // for VideoFile items. They get a play icon and a duration, but no checkbox.
        if (mediaFile.isSupportedType()) {
            viewBinding.mediaFilePlay.visibility = View.VISIBLE
            viewBinding.mediaDuration.visibility = View.VISIBLE
            viewBinding.mediaFileCheckboxContainer.visibility = View.GONE

            // 添加一个蒙版提示，无法点击，不能直接设置disable
            if (!mediaPickerViewModel.selectedMediaFiles.value.isNullOrEmpty()) {
                // The mask appears whenever anything at all is selected, whether or not this item
                // is.
                viewBinding.mediaFileDisableMask.visibility = View.VISIBLE
            } else {
                viewBinding.mediaFileDisableMask.visibility = View.GONE
            }

            viewBinding.mediaDuration.text = DurationFormatter.formatDuration((mediaFile as VideoFile).duration)
        } else {
            viewBinding.mediaFilePlay.visibility = View.GONE
            viewBinding.mediaDuration.visibility = View.GONE
            viewBinding.mediaFileCheckboxContainer.visibility = View.VISIBLE
            viewBinding.mediaFileDisableMask.visibility = View.GONE

            if (templateStyle) {
                viewBinding.mediaFileCheckbox.background = ContextCompat.getDrawable(
                    viewBinding.mediaFileCheckbox.context,
                    R.drawable.media_store_icon_album_template_checkbox
                )
                // In template mode, selection is checked against each templateMediaList entry's
                // mediaFile, and no order number is written.
                val index = mediaPickerViewModel.templateMediaList.value?.map { it.mediaFile }?.indexOf(mediaFile) ?: -1
                viewBinding.mediaFileCheckbox.isSelected = index >= 0
            } else {
                viewBinding.mediaFileCheckbox.background = ContextCompat.getDrawable(
                    viewBinding.mediaFileCheckbox.context,
                    R.drawable.media_store_ic_circle_checkbox
                )
                val index = mediaPickerViewModel.selectedMediaFiles.value?.indexOf(mediaFile) ?: -1
                viewBinding.mediaFileCheckbox.isSelected = index >= 0
                // The label is the 1-based selection order: a file at index 2 of
                // selectedMediaFiles shows "3", and an unselected file shows empty text.
                viewBinding.mediaFileCheckbox.text = if (index >= 0) (index + 1).toString() else ""
            }
        }

        // 调整大小
        val layoutParams = viewBinding.mediaFile.layoutParams
        layoutParams.height = itemWidth
        layoutParams.width = itemWidth
        viewBinding.mediaFile.layoutParams = layoutParams

        // 预览
        createOptions(viewBinding.mediaFile).apply {
            // This is the same URI source that PreviewImageAdapter hashes for its item IDs.
            uri = InternalCacheMgr.getDisplayUri(mediaFile)
            placeholder = ContextCompat.getDrawable(viewBinding.mediaFile.context, R.drawable.media_store_image_failure)
        }.setSize(itemWidth, itemWidth).load()
    }
}
