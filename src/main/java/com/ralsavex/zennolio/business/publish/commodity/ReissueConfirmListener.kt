/*
 * Traces which dialog button was pressed. On confirm, it marks the fragment busy, disables the
 * title action button and posts contentVo.
 */
package com.ralsavex.zennolio.business.publish.commodity

class ReissueConfirmListener(private val fragment: PublishCommodityFragment): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.publishActionTrace(if (p1) 1 else 2, if (p1) "确认按钮" else "取消按钮")
        if (p1) {
            fragment.setOnBusy(true)
            fragment.mBinding.layoutTitle.setActionBtnEnabled(false)
            fragment.mViewModel?.postCommodity(fragment, fragment.contentVo)
        }
    }
}
