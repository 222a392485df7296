/*
 * Decides how a commodity submission proceeds from the fragment's purchaseDemandId and type.
 * Without a purchase demand, types "1" and "2" only open a confirm dialog, whose listener later
 * posts or updates; any other type posts at once. With a purchase demand, its ids are added to
 * contentVo and the post is sent directly. Each direct post first marks the fragment busy and
 * disables the title action button so it cannot be tapped again.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.commodity.dialog.PublishConfirmDialogFragment

suspend fun PublishCommodityFragment.submitAfterChecks() {
    if (purchaseDemandId.isNullOrEmpty()){
        if (type == "1"){
            // For type "1" or "2" with a null or empty commodityId, nothing happens: no dialog, no
            // post and no busy state.
            if (!commodityId.isNullOrEmpty()){
                contentVo.put(PublishCommodityParam::originalCommodityId.name, commodityId)
                val confirmPlus = PublishConfirmDialogFragment.newInstance(getString(R.string.commodity_pub_again_desc))
                confirmPlus.setOnSubmitClickListener(ReissueConfirmListener(this))
                confirmPlus.show(childFragmentManager, "PublishConfirmDialogFragment")
            }
        }else if (type == "2"){
            if(!this.commodityId.isNullOrEmpty()) {
                this.contentVo.put(PublishCommodityParam::originalCommodityId.name, this.commodityId)
                val publishConfirmDialogFragment = PublishConfirmDialogFragment.newInstance(this.getString(R.string.commodity_pub_desc))
                publishConfirmDialogFragment.setOnSubmitClickListener(
                    UpdateConfirmListener(this)
                )
                publishConfirmDialogFragment.show(childFragmentManager, "PublishConfirmDialogFragment")
            }
        } else {
            this.setOnBusy(true)
            this.mBinding.layoutTitle.actionBtnEnabled = false
            mViewModel?.postCommodity(this, contentVo)
        }
    }else{
        this.setOnBusy(true)
        contentVo.put(SellOrderFragmentParam::purchaseDemandId.name, purchaseDemandId)
        contentVo.put(SellOrderFragmentParam::responsePurchaseDemandGroupId.name, responsePurchaseDemandGroupId)
        mBinding.layoutTitle.actionBtnEnabled = false
        mViewModel?.postCommodity(this, contentVo)
    }
}
