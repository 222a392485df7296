/*
 * Forwards each CommoditySucVo received to the held fragment's ensurePostPurchaseDemandResultDada
 * without changing it.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.business.publish.vo.CommoditySucVo

class EnsureSubscribe8Lambda1(val fragment: PublishCommodityFragment) :
    Function1<CommoditySucVo, Unit> {
  override fun invoke(it: CommoditySucVo) {
    this.fragment.ensurePostPurchaseDemandResultDada(it)
  }
}
