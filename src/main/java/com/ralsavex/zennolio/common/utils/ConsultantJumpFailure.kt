/*
 * Shows the consultant's jump-failure message as a toast each time this function object is
 * invoked.
 */
package com.ralsavex.zennolio.common.utils

import com.ralsavex.zennolio.common.config.ConsultantVo
import com.ralsavex.zennolio.util.CommonUtils

internal class ConsultantJumpFailure(private val consultantVo: ConsultantVo) : () -> Unit {
    override fun invoke() {
        CommonUtils.showToastMessage(consultantVo.jumpFailMessage)
    }
}
