/*
 * Hands the label data to AuthLabelsGate.check, with AuthLabelsDialogAction as the action that
 * shows the dialog and AuthLabelsDismissAction as the one that clears loading.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.business.mine.vo.AuthFraternityAuthLabelVo
import lib.common.club.business.mine.auth.AuthLabelsGate

/**
 * 认证标签信息回调
 *
 */
internal class MineFragmentInitDataClosure6(private val fragment: MineFragment) :
    (AuthFraternityAuthLabelVo?) -> Unit {

    override fun invoke(data: AuthFraternityAuthLabelVo?) {
        AuthLabelsGate.instance.check<AuthFraternityAuthLabelVo>(data,
            AuthLabelsDialogAction(fragment, data), AuthLabelsDismissAction(fragment))
    }
}
