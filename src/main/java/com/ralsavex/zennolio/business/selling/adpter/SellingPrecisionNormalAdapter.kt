/*
 * Binds each PublishItemList row to the item_normal_value layout by handing the item, which may be
 * null, to the row's root view.
 */
package com.ralsavex.zennolio.business.selling.adpter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailNormalView
import com.ralsavex.zennolio.business.selling.vo.PublishItemList

class SellingPrecisionNormalAdapter : HeroBaseAdapter<PublishItemList>(R.layout.item_normal_value) {
    override fun convert(holder: BaseViewHolder, info: PublishItemList?) {
        val rootView = holder.itemView
        // Rows whose root is another view type are left unfilled.
        if (rootView is SellingClueDetailNormalView) {
            rootView.fillData(info)
        }
    }
}
