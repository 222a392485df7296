/*
 * It takes the filter configuration and binds its filter list to the fragment's filter bar. It
 * passes the commodity-search permission scene code, the fragment's page type and the fragment
 * itself.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

import kotlin.Unit

/**
 * 请求筛选配置数据lambda
 */

class PeersGoodsFragmentInitEventClosure3x1(private val fragment: PeersGoodsFragment) :
    (FilterDataVo) -> Unit {
    override fun invoke(filterDataVo: FilterDataVo) {
        fragment.mBinding.includeContent.filterBarView.bind(
            UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH, filterDataVo.filterList, fragment.pageType, fragment
        )
    }
}
