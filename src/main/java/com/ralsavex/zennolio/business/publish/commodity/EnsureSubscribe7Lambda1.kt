/*
 * Forwards each ComponentResource carrying a nullable String to the held fragment's
 * ensurePostResultDada, leaving it unchanged.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.common.vo.base.ComponentResource

class EnsureSubscribe7Lambda1(val fragment: PublishCommodityFragment) :
    Function1<ComponentResource<String?>, Unit> {
  override fun invoke(it: ComponentResource<String?>) {
    this.fragment.ensurePostResultDada(it)
  }
}
