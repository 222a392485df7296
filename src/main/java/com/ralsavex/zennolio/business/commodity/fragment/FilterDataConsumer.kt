/*
 * Consumes a FilterDataVo by rebinding the search result fragment's filter bar under the
 * commodity-search permission scene. The bind call gets the value's filter list, the fragment's
 * page type and the fragment itself.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class FilterDataConsumer(private val fragment: CommoditySearchResultFragment) : (FilterDataVo) -> Unit {
    override fun invoke(vo: FilterDataVo) {
        fragment.mBinding.includeContent.filterBarView.bind(
            UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH,
            vo.filterList,
            fragment.pageType,
            fragment
        )
    }
}
