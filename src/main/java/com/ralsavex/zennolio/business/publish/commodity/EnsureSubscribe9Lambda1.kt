/*
 * Forwards each ComponentResource wrapping a CommodityBackVo to the held fragment's
 * ensureBackResultDada; the fragment reference is fixed when the callback is constructed.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource

class EnsureSubscribe9Lambda1(val fragment: PublishCommodityFragment) :
    Function1<ComponentResource<CommodityBackVo>, Unit> {
  override fun invoke(it: ComponentResource<CommodityBackVo>) {
    this.fragment.ensureBackResultDada(it)
  }
}
