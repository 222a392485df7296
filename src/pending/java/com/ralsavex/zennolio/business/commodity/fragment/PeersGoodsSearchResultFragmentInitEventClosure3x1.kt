/*
 * Callback that receives filter data and passes its filterList to the fragment's filter bar. It
 * uses the commodity-search permission scene and the fragment's page type, and passes the fragment
 * itself as the last argument.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class PeersGoodsSearchResultFragmentInitEventClosure3x1(private val fragment: PeersGoodsSearchResultFragment) : (FilterDataVo) -> Unit {

    override fun invoke(vo: FilterDataVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 4300, arrayOf<Class<*>>(FilterDataVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // The fragment must already have its binding, because the filter bar is reached through
        // mBinding.includeContent.
        fragment.mBinding.includeContent.filterBarView.setupFilter(UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH, vo.filterList, fragment.pageType, fragment)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
