/*
 * Replaces the fragment's cacheRows with the received filter list, clearing first so only the
 * latest list is kept, then builds the filter bar from it and calls ensureCommodityId.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo

class EnsureSubscribe5Lambda1(val fragment: PublishCommodityFragment) :
    Function1<FilterDataVo, Unit> {
  override fun invoke(it: FilterDataVo) {
    this.fragment.apply {
      cacheRows.clear()
      cacheRows.addAll(it.filterList)
      this.initFilterBarView(it.filterList)
      ensureCommodityId()
    }
  }
}
