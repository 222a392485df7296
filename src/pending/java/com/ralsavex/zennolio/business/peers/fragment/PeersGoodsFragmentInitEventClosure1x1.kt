/*
 * Takes filter data and pushes its filter list into the fragment's filter view. It passes the
 * commodity-search scene code, the literal 5 and the fragment itself.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class PeersGoodsFragmentInitEventClosure1x1(
  private val fragment: PeersGoodsFragment
) : Function1<FilterDataVo, Unit> {

  override fun invoke(vo: FilterDataVo) {
    fragment.binding.content.filterView
      .setFilterData(
        UserPermissionSceneCode.BROWSE_COMMODITIES_SEARCH,
        vo.filterList,
        5,
        fragment
      )
  }
}
