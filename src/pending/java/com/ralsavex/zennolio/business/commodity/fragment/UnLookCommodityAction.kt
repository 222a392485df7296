/*
 * Permission callback that, once access is granted, hands the commodity at the given position to
 * the fragment's view model through unLookCommodity.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

class UnLookCommodityAction(private val vo: MineGoodsItemVo, private val fragment: CommodityFragment, private val position: Int) : DefaultPermissionResultListener() {
    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        // Items without a commodityId are skipped; the fragment and position go along with the id.
        vo.commodityId?.let { fragment.mViewModel.unLookCommodity(fragment, it, position) }
    }
}
