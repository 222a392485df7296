/*
 * Binds second-level category chips. The row at selectPos gets black bold text and a visible
 * underline, and every other row gets grey normal text with the underline hidden.
 */
package com.ralsavex.zennolio.business.quotation.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.findpeer.vo.MainPriceInfoVo
import app.base.util.ContextResources
import app.base.util.ServiceRegistry

class Level2Adapter : HeroBaseAdapter<MainPriceInfoVo>(R.layout.item_level2) {
    /**
     * Adapter position of the selected chip. The default of 0 starts with the first chip selected,
     * and a change only shows once the rows are rebound.
     */
    var selectPos: Int = 0

    override fun convert(holder: BaseViewHolder, item: MainPriceInfoVo?) {
        val chip = holder.getView<TextView>(R.id.tvChip)
        chip.text = item?.categoryName ?: ""
        val viewLine = holder.getView<View>(R.id.view_line)
        // Both branches set the text color, the line and the typeface, so a reused holder carries
        // nothing over from its previous position.
        if (holder.adapterPosition == selectPos) {
            chip.setTextColor((ServiceRegistry.resources as ContextResources).getColor2(R.color.black))
            viewLine.visibility = View.VISIBLE
            chip.setTypeface(null, Typeface.BOLD)
        } else {
            viewLine.visibility = View.GONE
            chip.setTextColor((ServiceRegistry.resources as ContextResources).getColor2(R.color.RGB_666666))
            chip.setTypeface(null, Typeface.NORMAL)
        }
    }
}
