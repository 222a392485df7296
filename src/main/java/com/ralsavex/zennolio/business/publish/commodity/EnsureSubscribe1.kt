/*
 * Callback that shows a CountDownJumpVo's toast text through ToastUtils and returns nothing.
 */
package com.ralsavex.zennolio.business.publish.commodity

import app.relation.callback.ToastUtils
import com.ralsavex.zennolio.business.publish.vo.CountDownJumpVo

object EnsureSubscribe1 : (CountDownJumpVo) -> Unit {
    override fun invoke(it: CountDownJumpVo) {
        ToastUtils.show(it.toast)
    }

}
