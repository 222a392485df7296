/*
 * Forwards each PurchaseDemandFeedbackVo it receives to the held fragment's
 * ensurePurchaseDemandBackResultDada, adding no logic of its own.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.business.publish.vo.PurchaseDemandFeedbackVo

class EnsureSubscribe10Lambda1(val fragment: PublishCommodityFragment) :
    Function1<PurchaseDemandFeedbackVo, Unit> {
  override fun invoke(it: PurchaseDemandFeedbackVo) {
    this.fragment.ensurePurchaseDemandBackResultDada(it)
  }
}
