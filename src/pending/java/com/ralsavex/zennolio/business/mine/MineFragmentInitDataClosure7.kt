/*
 * Hands the label list to AuthLabelsGate.check, with DanmakuLabelsAction to display the labels and
 * NetworkErrorAction, which shows a network error toast, as the alternative.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.zennolio.business.mine.vo.FraternityAuthLabelsVo
import lib.common.club.business.mine.auth.AuthLabelsGate

/**
 * 弹幕标签信息回调
 *
 */
internal class MineFragmentInitDataClosure7(private val fragment: MineFragment) :
    (List<FraternityAuthLabelsVo>?) -> Unit {

    override fun invoke(authLabels: List<FraternityAuthLabelsVo>?) {
        AuthLabelsGate.instance.check<List<FraternityAuthLabelsVo>>(authLabels,
            DanmakuLabelsAction(fragment), NetworkErrorAction)
    }
}
