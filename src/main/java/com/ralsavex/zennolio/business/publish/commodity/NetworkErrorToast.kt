/*
 * Shows a fixed red-styled app toast each time this no-argument callback is invoked.
 */
package com.ralsavex.zennolio.business.publish.commodity

import app.toast.ToastStyle
import app.toast.ToastUtils

object NetworkErrorToast:()->Unit {
    override fun invoke() {
        ToastUtils.makeAppText("网络异常，请稍后重试", ToastStyle.redStyle)
            .show()
    }
}
