/*
 * Shows a list of template slots and tracks one of them as the current target in selectedIndex.
 * Each slot is either empty, showing its template image, or filled with a picked media file or a
 * preset picture URI. selectedImage fills the target slot and then selectedNextItem moves the
 * target to the next empty slot, wrapping around. unSelectedImage and the delete icon empty a slot
 * and make it the target. selectedIndex decides both which slot gets filled and which cell
 * onBindViewHolder draws with the selected mark and highlighted name, so changes to it are
 * followed by item notifications that redraw the affected cells.
 */
package com.ralsavex.module.media.store.picker.business.medialist

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListAdapter
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterTemplateImageSelectedBinding
import app.image.util.ViewRoundHelper
import app.media.model.ColorResources
import app.media.model.EditImageLayouts
import app.media.model.StoreDrawableIds
import media.editor.color.ResourceColors
import media.picker.image.ImageLoaders

/**
 * selectedIndex is the slot that the next picked file goes into, or -1 when no empty slot is left.
 * The three callbacks receive the position and the item after a click on a cell, a click on the
 * delete icon, or a change of target slot.
 */
@NBSInstrumented
class TemplateSelectedAdapter(var selectedIndex: Int = 0,
                              private val onClickItem: (Int, TemplateMediaData) -> Unit,
                              private val onClickItemDelete: (Int, TemplateMediaData) -> Unit,
                              private val onSelectItem: (Int, TemplateMediaData) -> Unit) :
    ObservableListAdapter<TemplateMediaData, TemplateImageSelectedViewHolder>() {

    companion object {
        /**
         * When this proxy reports a call as supported, the method body is skipped, and
         * onCreateViewHolder returns the proxy's result instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun selectedImage(mediaFile: MediaFile) {
        if (PatchProxy.proxy(
                arrayOf<Any>(mediaFile),
                this,
                changeQuickRedirect,
                false,
                21558,
                arrayOf<Class<*>>(MediaFile::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // With no target slot, nothing is filled and the target does not move.
        if (selectedIndex == -1) {
            return
        }

        val model = getItem(selectedIndex)
        if (model != null) {
            // The slot's template name is copied onto the file, and realPic is cleared, so
            // onBindViewHolder draws the file rather than the preset picture.
            mediaFile.templateName = model.template.text
            model.mediaFile = mediaFile
            model.template.realPic = null
        }
        // This redraws the slot that was just filled; selectedNextItem then redraws only the new
        // target.
        notifyItemChanged(selectedIndex)

        selectedNextItem()
    }

    fun selectedNextItem() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 21559, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // 从当前位置起查找下一个未填充的模版
        for (i in 0..itemCount) {
            // The scan starts at the current slot and wraps with the modulo. With four slots,
            // selectedIndex 2 and only slot 1 empty, it visits 2, 3, 0, then 1 and stops there.
            // Because the range includes itemCount, the last step revisits the starting slot.
            val position = (selectedIndex + i) % itemCount
            val data = getItem(position)

            if (data != null && !data.hasMedia()) {
                selectedIndex = position
                notifyItemChanged(selectedIndex)
                onSelectItem(selectedIndex, getItem(selectedIndex)!!)
                return
            }
        }
        // When every slot is filled, the target is cleared without a redraw or an onSelectItem
        // call.
        selectedIndex = -1
    }

    fun unSelectedImage(mediaFile: MediaFile) {
        if (PatchProxy.proxy(
                arrayOf<Any>(mediaFile),
                this,
                changeQuickRedirect,
                false,
                21560,
                arrayOf<Class<*>>(MediaFile::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        val mediaUri = mediaFile.uri.toString()
        // A slot holding a file matches by equality with that file. A slot without one matches
        // when its preset realPic string equals the file's URI string.
        val index = this.data?.indexOfFirst {
            return@indexOfFirst if (it.mediaFile != null) {
                it.mediaFile == mediaFile
            } else {
                it.template.realPic == mediaUri
            }
        }

        if (index == null || index == -1) {
            return
        }

        // The old target is redrawn first so that its selected mark is removed before the target
        // moves to the emptied slot.
        notifyItemChanged(selectedIndex)

        val selectedItem = getItem(index)
        if (selectedItem != null) {
            selectedItem.mediaFile = null
            selectedItem.template.realPic = null
        }
        selectedIndex = index
        notifyItemChanged(selectedIndex)
        // Unlike the delete icon, this path reports the new target through onSelectItem.
        onSelectItem(selectedIndex, getItem(selectedIndex)!!)
    }

    override fun onBindViewHolder(viewHolder: TemplateImageSelectedViewHolder, position: Int) {
        if (PatchProxy.proxy(
                arrayOf(viewHolder, position),
                this,
                changeQuickRedirect,
                false,
                21557,
                arrayOf<Class<*>>(TemplateImageSelectedViewHolder::class.java, Int::class.javaPrimitiveType!!),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        val data = getItem(position) ?: return

        val displayMetrics = viewHolder.itemView.resources.displayMetrics
        val screenDensity: Float = displayMetrics.density

        viewHolder.viewBinding.apply {
            val hasMedia = data.hasMedia()

            // hasMedia switches between the filled view, with its delete icon, and the template
            // image.
            imgContent.isVisible = hasMedia
            imgIconDelete.isVisible = hasMedia
            imgTemplate.isVisible = !hasMedia

            if (hasMedia) {
                // A picked file takes precedence. The preset realPic URI is used only when no file
                // is set.
                val mediaFile = data.mediaFile
                if (mediaFile != null) {
                    ImageLoaders.createOptions(imgContent).apply {
                        uri = InternalCacheMgr.getDisplayUri(mediaFile)
                        placeholder =
                            ContextCompat.getDrawable(imgContent.context, StoreDrawableIds.media_store_image_failure)
                    }.load()
                } else {
                    val realPic = data.template.realPic
                    if (realPic != null) {
                        ImageLoaders.createOptions(imgContent).apply {
                            uri = Uri.parse(realPic)
                            placeholder =
                                ContextCompat.getDrawable(imgContent.context, StoreDrawableIds.media_store_image_failure)
                        }.load()
                    }
                }
            } else {
                val imgUrl = data.template.templateImgUrl
                if (imgUrl != null) {
                    ImageLoaders.createOptions(imgTemplate)
                        .apply {
                            uri = Uri.parse(imgUrl)
                        }.load()
                }
            }

            val templateText = data.template.text
            val hasTemplateText = !templateText.isNullOrEmpty()
            // The selected cell shows its name in the main color, and the others use the
            // white-alpha color.
            val selected = position == selectedIndex
            textTemplateName.isVisible = hasTemplateText
            if (hasTemplateText) {
                textTemplateName.text = data.template.text

                val color = textTemplateName.context.run {
                    if (selected) {
                        ResourceColors.getColor(this, ColorResources.media_store_main_color)
                    } else {
                        ResourceColors.getColor(this, ColorResources.media_store_white_alpha_60)
                    }
                }

                textTemplateName.setTextColor(color)
            }

            // 已选中
            selectedMark.isVisible = selected

            // 模版提示
            val templateTip = data.template.tip
            // The tip is shown only when isValid is true, so a null tip stays hidden with null
            // text.
            val hasTemplateTip = templateTip?.isValid == true
            this.templateTip.isVisible = hasTemplateTip
            this.templateTip.text = templateTip?.text

            val templateTipColor = templateTip?.textColor
            if (templateTipColor.isNullOrEmpty()) {
                this.templateTip.setTextColor(ResourceColors.getColor(this.templateTip.context, ColorResources.white))
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                this.templateTip.setTextColor(Color.parseColor(templateTipColor))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateImageSelectedViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            21556,
            arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!),
            TemplateImageSelectedViewHolder::class.java
        )
        if (result.isSupported) {
            return result.result as TemplateImageSelectedViewHolder
        }

        val viewBinding = DataBindingUtil.inflate<MediaStoreAdapterTemplateImageSelectedBinding>(
            LayoutInflater.from(parent.context),
            EditImageLayouts.media_store_adapter_template_image_selected,
            parent,
            false
        )

        val viewHolder = TemplateImageSelectedViewHolder(viewBinding)

        // The corner radius is 4 scaled by density, for example 8 pixels at density 2.0.
        ViewRoundHelper.setRoundCorners(
            viewHolder.viewBinding.itemContent,
            parent.resources.displayMetrics.density * 4
        )
        // Template images are stretched to fill the cell, while picked content is cropped to fill
        // it.
        viewHolder.viewBinding.imgTemplate.scaleType = ImageView.ScaleType.FIT_XY
        viewHolder.viewBinding.imgContent.scaleType = ImageView.ScaleType.CENTER_CROP

        viewHolder.viewBinding.itemContent.setOnClickListener {
            // The listeners read layoutPosition at click time rather than capturing a position
            // when the holder is created, because the holder is reused for other items.
            val item = getItem(viewHolder.layoutPosition) ?: return@setOnClickListener
            if (!item.hasMedia()) {
                // Clicking an empty slot makes it the target. The whole list is redrawn because
                // the previous target's position is not notified separately. Filled slots keep the
                // current target but still reach onClickItem.
                selectedIndex = viewHolder.layoutPosition
                notifyDataSetChanged()
            }
            onClickItem(viewHolder.layoutPosition, item)
        }
        viewHolder.viewBinding.imgIconDelete.setOnClickListener {
            val item = getItem(viewHolder.layoutPosition) ?: return@setOnClickListener
            // The old target is redrawn before selectedIndex moves to the slot whose media is
            // removed, so only one cell keeps the selected mark.
            notifyItemChanged(selectedIndex)
            selectedIndex = viewHolder.layoutPosition

            item.mediaFile = null
            item.template.realPic = null

            notifyItemChanged(viewHolder.layoutPosition)
            // The emptied slot is reported through onClickItemDelete only; onSelectItem is not
            // called here.
            onClickItemDelete(viewHolder.layoutPosition, item)
        }
        return viewHolder
    }

}
