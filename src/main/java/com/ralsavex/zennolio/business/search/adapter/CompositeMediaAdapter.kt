/*
 * Shows a list of Attachment items as rounded image cells. onCreateDefViewHolder builds the
 * binding-backed ViewHolder, whose init clips the image once for each holder. convert then passes
 * each item to refresh. refresh loads a cover or the main url through Glide and switches the play
 * overlay.
 */
package com.ralsavex.zennolio.business.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.util.ServiceRegistry
import app.image.fresco.RoundRectOutline
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.business.peers.vo.Attachment
import com.ralsavex.zennolio.databinding.ItemCompositeMediaBinding
import com.bumptech.glide.Glide

class CompositeMediaAdapter(dataList: MutableList<Attachment>? = null) :
    BaseQuickAdapter<Attachment, BaseViewHolder>(dataList) {

    class ViewHolder(val binding: ItemCompositeMediaBinding) : BaseViewHolder(binding.root) {
        init {
            initView()
            initListener()
        }

        private fun initView() {
            // The corner radius is 8dp converted to pixels for the current screen, so corners look
            // the same on every density.
            binding.imgContent.outlineProvider = RoundRectOutline(
                ServiceRegistry.platformHelper.dpToPx(8f).toFloat()
            )
            // Without clipToOutline the outline only shapes shadows, and the image would not be
            // cropped to rounded corners.
            binding.imgContent.clipToOutline = true
        }

        private fun initListener() {
        }
    }

    public override fun convert(holder: BaseViewHolder, item: Attachment?) {
        // Holders of any other class are left unbound.
        if (holder is ViewHolder) {
            refresh(holder, item)
        }
    }

    /**
     * A null item gives a null type, so it is treated as a non-video: null reaches Glide and the
     * overlay is hidden.
     */
    private fun refresh(holder: ViewHolder, item: Attachment?) {
        // Type 2 shows its cover image and the play overlay
        val isVideo = item?.type == 2
        Glide.with(holder.itemView.context)
            .load(if (isVideo) item?.coverUrl else item?.url)
            .into(holder.binding.imgContent)
        // This is set on every bind because a recycled holder keeps the visibility of the item it
        // showed before.
        holder.binding.layoutActionPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
    }

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemCompositeMediaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
