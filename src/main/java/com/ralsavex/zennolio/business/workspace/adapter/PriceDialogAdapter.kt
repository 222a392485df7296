/*
 * Fills item_profile_more rows with each ProfileItem's title and subtitle.
 */
package com.ralsavex.zennolio.business.workspace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.workspace.vo.ProfileItem

class PriceDialogAdapter : BaseQuickAdapter<ProfileItem, BaseViewHolder>(R.layout.item_profile_more) {

    override fun convert(helper: BaseViewHolder, item: ProfileItem?) {
        // A null item returns before anything is set, so the row's views keep whatever they
        // already show.
        if (item == null) return
        helper.setText(R.id.profile_more_data_title, item.title)
            .setText(R.id.profile_more_data_sub_title, item.subTitle)
    }

}
