/*
 * Handles the remaining-time warning's result the same way as the price callback. Code 1002 calls
 * confirmSell with first and second, and other codes are ignored.
 */
package com.ralsavex.zennolio.business.selling.dialog.sellingoods

import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback

class SellingGoodsTimeConfirmCallback(val fragment: SellingGoodsDialogFragment, private val first: String, private val second: String) : DialogCallback<Any?>() {

    override fun onResult(dialogCallBackEntity: PopupInfo) {
        if (dialogCallBackEntity.code == 1002) {
            // 点的“确定”，则调用接口
            fragment.mViewModel.confirmSell(fragment.viewLifecycleOwner, first, second)
        }
    }
}
