/*
 * Binds each PublishItem into a SellingClueDetailDefectiveView row. The view first gets the
 * adapter's click listener and is then filled with true as its second argument. A row whose root
 * is any other view type is left unbound.
 */
package com.ralsavex.zennolio.business.selling.adpter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailDefectiveView
import com.ralsavex.zennolio.business.selling.vo.PublishItem

class SellingOutPrecisionNormalAdapter : HeroBaseAdapter<PublishItem>(R.layout.item_precision_out_normal) {

    override fun convert(holder: BaseViewHolder, info: PublishItem?) {
        val itemView = holder.itemView
        if (itemView is SellingClueDetailDefectiveView){
            itemView.onItemClick = onItemClick
            itemView.fillData(info, true)
        }

    }
}
