/*
 * Shows each glory item as a single GIF image in a recycled row and forwards row taps to the base
 * adapter's listener.
 */
package com.ralsavex.zennolio.glory.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.glory.GloryItemVo

/**
 * 游戏荣耀
 */
class GloryAdapter : HeroBaseAdapter<GloryItemVo>(R.layout.item_glory_img) {

    /**
     * Passed as the type argument of every click from this adapter.
     */
    companion object{
        // 游戏荣耀
        const val GLORY_TYPE = 20000
    }



    /**
     * Only the icon URL is loaded, decoded as a GIF; a null item or icon clears the image view.
     */
    override fun convert(holder: BaseViewHolder, data: GloryItemVo?) {
        val imgView = holder.getView<ImageView>(R.id.glory_img)
        data?.icon?.let {
            Glide.with(holder.itemView.context)
                .asGif()
                .load(it)
                .centerCrop()
                .into(imgView)
        } ?: run {
            // Rows are reused, so clearing cancels any pending load and removes the previous
            // item's GIF.
            Glide.with(holder.itemView.context).clear(imgView)
            imgView.setImageDrawable(null)
        }

        // The position is read when the tap happens. A null listener makes taps do nothing.
        holder.itemView.setOnClickListener {
            onItemClick?.onItemClick(data, holder.layoutPosition, GLORY_TYPE)
        }
    }
}
