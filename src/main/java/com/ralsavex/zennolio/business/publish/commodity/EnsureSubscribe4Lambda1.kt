/*
 * Passes each received list of MachineConditionLabelVo, unchanged, to the held fragment's
 * ensureConditionLabelVo on every invocation.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelVo

class EnsureSubscribe4Lambda1(val fragment: PublishCommodityFragment) :
    Function1<List<MachineConditionLabelVo>, Unit> {
  override fun invoke(it: List<MachineConditionLabelVo>) {
    this.fragment.ensureConditionLabelVo(it)
  }
}
