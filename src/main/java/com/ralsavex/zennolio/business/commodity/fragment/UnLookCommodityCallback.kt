/*
 * Once permission is granted, asks the fragment's view model to apply the not-look action to this
 * item's commodity at its list position.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2

/**
 * 权限校验通过后，对该商品执行不看操作
 */
class UnLookCommodityCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: CommoditySearchResultFragment,
    private val position: Int
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        val id = vo.commodityId
        // An item with no commodity id is skipped without any feedback.
        if (id != null) {
            fragment.mViewModel.unLookCommodity(fragment, id, position)
        }
    }

}
