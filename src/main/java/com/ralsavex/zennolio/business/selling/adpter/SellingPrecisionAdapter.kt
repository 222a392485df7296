/*
 * Binds each PublishItemList into a SellingClueDetailDefectiveChildView row. The view gets the
 * adapter's click listener before it is filled, so the listener is in place during the fill. A
 * root of any other type is left untouched.
 */
package com.ralsavex.zennolio.business.selling.adpter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailDefectiveChildView
import com.ralsavex.zennolio.business.selling.vo.PublishItemList

class SellingPrecisionAdapter : HeroBaseAdapter<PublishItemList>(R.layout.item_precision_clue) {

    override fun convert(holder: BaseViewHolder, info: PublishItemList?) {
        val itemView = holder.itemView
        if (itemView is SellingClueDetailDefectiveChildView){
            itemView.onItemClick = onItemClick
            itemView.fillData(info)
        }

    }
}
