/*
 * Shows an error toast saying the network failed and asking the user to retry; it keeps no state.
 */
package com.ralsavex.zennolio.business.mine

import lib.common.widget.toast.ToastBuilder
import app.toast.ToastStyle

/**
 * 网络异常回调
 *
 */
internal object NetworkErrorAction : () -> Unit {

    override fun invoke() {
        ToastBuilder.make(
            "网络异常，请重试！", ToastStyle.ERROR
        ).show()
    }
}
