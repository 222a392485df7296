/*
 * Binds series-filter entries into TextView rows of item_series. Each row shows the entry's name,
 * and its selected flag sets the view's selected state.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter

class HeroSeriesAdapter: HeroBaseAdapter<ModelAdapter.ItemEntity>(R.layout.item_series){

    override fun convert(holder: BaseViewHolder, entity: ModelAdapter.ItemEntity?) {
        // Entries that are not ItemSeriesFilter, and views that are not a TextView, are skipped
        // without any change.
        if (holder.itemView is TextView && entity is ModelAdapter.ItemSeriesFilter) {
            (holder.itemView as TextView).text = entity.name
            (holder.itemView as TextView).isSelected = entity.selected
        }
    }

}
