/*
 * Callback that pushes a received filter list into the fragment's filter bar, tagged with the
 * commodity-search permission scene and the fragment's page type.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class FilterResultAction(private val fragment: CommodityFragment) : (FilterDataVo) -> Unit {
    override operator fun invoke(vo: FilterDataVo) {
        fragment.mBinding.includeContent.filterBarView.setFilterData(
            UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH,
            vo.filterList,
            fragment.pageType,
            fragment
        )
    }
}
