package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2

/**
 * "不想看" on a goods item of the goods list: once permitted, asks the server not to recommend
 * the item again; the page removes the row when the answer comes back.
 */
class UnlookCommodityCallback(
    private val vo: MineGoodsItemVo,
    private val fragment: PeersGoodsFragment,
    private val position: Int
) : DefaultPermissionResultListener() {

    override fun onGranted(grantedData: UserPermissionGrantedVo2) {
        super.onGranted(grantedData)
        val id = vo.commodityId
        if (id != null) {
            fragment.mViewModel.unLookCommodity(fragment, id, position)
        }
    }
}
