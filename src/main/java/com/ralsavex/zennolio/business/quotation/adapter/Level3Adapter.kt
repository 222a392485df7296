/*
 * Binds third-level category chips. The row at selectPos gets white text on the selected
 * background, and every other row gets grey text on the unselected one.
 */
package com.ralsavex.zennolio.business.quotation.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import app.base.util.ContextResources
import app.base.util.ServiceRegistry

class Level3Adapter : HeroBaseAdapter<MainPriceInfoVo>(R.layout.item_level3) {

    /**
     * Position of the selected chip. It is 0 until it is changed, and the rows must be rebound to
     * show a new value.
     */
    var selectPos: Int = 0

    override fun convert(holder: BaseViewHolder, item: MainPriceInfoVo?) {
        val chip = holder.getView<TextView>(R.id.tvChip)
        // A null item or null name shows an empty chip.
        chip.text = item?.categoryName ?: ""
        if (holder.adapterPosition == selectPos) {
            chip.setTextColor((ServiceRegistry.resources as ContextResources).getColor2(R.color.white))
            chip.setBackgroundResource(R.drawable.bg_price_third_selected)
        } else {
            chip.setBackgroundResource(R.drawable.bg_price_third_unselected)
            chip.setTextColor((ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_666666))
        }
    }
}
