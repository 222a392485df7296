/*
 * Binds image URLs into an item layout whose root view is cast to an ImageView. Null or blank URLs
 * are not loaded. A tap reports the holder's layout position, tagged with SELLING_IMG, through the
 * inherited item click listener.
 */
package com.ralsavex.zennolio.business.selling.adpter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter

import app.util2.ImageLoader

class SellingImagePagerAdapter : HeroBaseAdapter<String>(R.layout.item_selling_image) {

    companion object {
        const val SELLING_IMG = 60001
    }

    override fun convert(holder: BaseViewHolder, data: String?) {
        if (!data.isNullOrBlank()) {
            ImageLoader.loadImage(holder.itemView as ImageView, data)
        }

        holder.itemView.setOnClickListener {
            onItemClick?.onItemClick(null, holder.layoutPosition, SELLING_IMG)
        }


    }
}
