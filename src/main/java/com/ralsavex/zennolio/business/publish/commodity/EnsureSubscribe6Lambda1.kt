/*
 * Hands each received DefaultTCAndRuleVo list straight to the held fragment's initHint without
 * filtering or copying it.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo

class EnsureSubscribe6Lambda1(val fragment: PublishCommodityFragment) :
    Function1<List<DefaultTCAndRuleVo>, Unit> {
  override fun invoke(it: List<DefaultTCAndRuleVo>) {
    this.fragment.initHint(it)
  }
}
