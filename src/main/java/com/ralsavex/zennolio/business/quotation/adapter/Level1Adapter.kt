/*
 * Binds one top-level category row: its icon is loaded with Glide and its name is shown. The row
 * at selectPos is raised, with black text and the selected background. Every other row is flat,
 * with grey text and the unselected background.
 */
package com.ralsavex.zennolio.business.quotation.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.image.loader.Glide

class Level1Adapter : HeroBaseAdapter<MainPriceInfoVo>(R.layout.item_level1) {

    /**
     * Adapter position of the highlighted row. Setting it does not redraw anything, so the
     * affected rows must be rebound to show the change.
     */
    var selectPos: Int = 0

    override fun convert(holder: BaseViewHolder, data: MainPriceInfoVo?) {
        val title = holder.getView<TextView>(R.id.tvName)
        val icon = holder.getView<ImageView>(R.id.ivIcon)
        // Cleared first so a reused row never shows the previous category's icon while loading or
        // when icon is null.
        icon.setImageDrawable(null)
        data?.run {
            this.icon?.run {
                Glide.with(holder.itemView.context).newRequest().load(this).applyDefaults().into(icon)
            }
        }
        holder.getView<TextView>(R.id.tvName).text = data?.categoryName
        // One density-independent pixel converted to pixels, for example 3.0 on a density-3
        // screen.
        val elevation = 1.0f * holder.itemView.resources.displayMetrics.density
        if (holder.adapterPosition == selectPos) {
            holder.itemView.translationY = elevation
            title.setTextColor((ServiceRegistry.resources as ContextResources).getColor2(R.color.black))
            holder.itemView.setBackgroundResource(R.drawable.bg_find_peer_price_item)
        } else {
            // Translation is reset here because holders are reused for other positions.
            holder.itemView.translationY = 0.0f
            holder.itemView.elevation = 0.0f
            title.setTextColor((ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_666666))
            holder.itemView.setBackgroundResource(R.drawable.bg_price_first_unselected)
        }
    }
}
