/*
 * Traces the button pressed, as the reissue listener does. On confirm, it marks the fragment busy,
 * disables the title button and calls updateCommodity with contentVo.
 */
package com.ralsavex.zennolio.business.publish.commodity

class UpdateConfirmListener(private val fragment: PublishCommodityFragment):(Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.publishActionTrace(if (p1) 1 else 2, if (p1) "确认按钮" else "取消按钮")
        if (p1) {
            fragment.setOnBusy(true)
            fragment.mBinding.layoutTitle.actionBtnEnabled = false
            fragment.mViewModel?.updateCommodity(fragment, fragment.contentVo)
        }
    }
}
