/*
 * Binds each SimplePublishItem row to the shared item_normal_value layout, passing the possibly
 * null item straight to the root view's fillData.
 */
package com.ralsavex.zennolio.business.selling.adpter

import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.selling.view.SellingClueDetailNormalView
import com.ralsavex.zennolio.business.selling.vo.SimplePublishItem

class SellingSimpleAdapter : HeroBaseAdapter<SimplePublishItem>(R.layout.item_normal_value) {

    override fun convert(holder: BaseViewHolder, info: SimplePublishItem?) {
        val rootView = holder.itemView
        // Nothing is bound when the inflated root is some other view type.
        if (rootView is SellingClueDetailNormalView) {
            rootView.fillData(info)
        }
    }
}
