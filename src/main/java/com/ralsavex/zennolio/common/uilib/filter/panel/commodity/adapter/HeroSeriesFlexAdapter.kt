/*
 * Works the same way as the series adapter, but inflates item_flex_series. Each row shows the
 * entry's name and its selected flag.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter

class HeroSeriesFlexAdapter: HeroBaseAdapter<ModelAdapter.ItemEntity>(R.layout.item_flex_series){

    override fun convert(holder: BaseViewHolder, entity: ModelAdapter.ItemEntity?) {
        // Only ItemSeriesFilter entries bound to a TextView are drawn. Any other entry leaves the
        // view as it was.
        if (holder.itemView is TextView && entity is ModelAdapter.ItemSeriesFilter) {
            (holder.itemView as TextView).text = entity.name
            (holder.itemView as TextView).isSelected = entity.selected
        }
    }
}
