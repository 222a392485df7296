/*
 * Binds each PublishItem into its row only when the row's root is a
 * SellingClueDetailDefectiveView. The view gets the adapter's click listener, then the data, with
 * false and the isMine flag.
 */
package com.ralsavex.zennolio.business.selling.adpter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailDefectiveView
import com.ralsavex.zennolio.business.selling.vo.PublishItem

class SellingOutPrecisionAdapter : HeroBaseAdapter<PublishItem>(R.layout.item_precision_out) {
    /**
     * Read at bind time, so a change reaches only rows bound or rebound afterwards.
     */
    var isMine:Boolean = false
    override fun convert(holder: BaseViewHolder, info: PublishItem?) {
        val itemView = holder.itemView
        if (itemView is SellingClueDetailDefectiveView){
            itemView.onItemClick = onItemClick
            itemView.fillData(info, false, isMine)
        }

    }
}
