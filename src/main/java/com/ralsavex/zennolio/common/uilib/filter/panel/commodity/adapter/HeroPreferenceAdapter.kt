/*
 * Shows lead-preference options as TextView rows and marks the row whose cluePreferenceId equals
 * preId as selected.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.leads.vo.HeroCluePreferenceVo

class HeroPreferenceAdapter: HeroBaseAdapter<HeroCluePreferenceVo>(R.layout.item_preference){

    /**
     * The setter only stores the value. Rows pick up a new preId only when they are rebound.
     */
    var preId = ""
        set(value) {
            field = value
        }

    override fun convert(holder: BaseViewHolder, data: HeroCluePreferenceVo?) {
        // A null item or a view that is not a TextView is skipped, and the view is left as it was.
        if (holder.itemView is TextView && data != null) {
            (holder.itemView as TextView).text = data.cluePreferenceName
            (holder.itemView as TextView).isSelected = data.cluePreferenceId == preId
        }
    }

}
