/*
 * Receives filter data and hands its filter list to the filter view in the fragment's content
 * layout. The call also passes the BROWSE_COMMODITIES_SEARCH scene code, the value 5 and the
 * fragment itself.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class PeersGoodsSearchResultFragmentInitEventClosure2x1(
    private val fragment: PeersGoodsSearchResultFragment
) : (FilterDataVo) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(vo: FilterDataVo) {
        // When PatchProxy reports the call as supported, it returns early and the filter view is
        // not updated here.
        if (PatchProxy.proxy(arrayOf(vo), this, changeQuickRedirect, false, 4841, arrayOf(FilterDataVo::class.java), Void.TYPE).isSupported) return
        fragment.requireBinding().layoutContent.filterView.setFilterData(UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH, vo.filterList,5,fragment)
    }
}
