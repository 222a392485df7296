/*
 * Binds SimplePublishChildItem rows into item_normal_value, the same layout the other selling
 * adapters use, letting the root view fill itself from the item.
 */
package com.ralsavex.zennolio.business.selling.adpter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailNormalView
import com.ralsavex.zennolio.business.selling.vo.SimplePublishChildItem

class SellingSimpleSingleAdapter : HeroBaseAdapter<SimplePublishChildItem>(R.layout.item_normal_value) {

    override fun convert(holder: BaseViewHolder, info: SimplePublishChildItem?) {
        val rootView = holder.itemView
        // Otherwise the row is not updated and keeps any earlier content.
        if (rootView is SellingClueDetailNormalView) {
            rootView.fillData(info)
        }
    }
}
