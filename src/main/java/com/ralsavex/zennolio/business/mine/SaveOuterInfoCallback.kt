/*
 * Once the save succeeds, publishes the outer info string that was sent with the save request
 * rather than the response body; failures only show toasts.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.base.util.ServiceRegistry
import app.base.util.StringUtils
import app.toast.ToastStyle
import app.toast.ToastUtils

class SaveOuterInfoCallback(
    fragment: BaseFragment,
    private val model: MineViewModel,
    private val outerInfo: String
) : ZZCallback<String?>(fragment) {

    override fun onSuccess(data: String?) {
        // The response data is ignored, so observers receive the value the caller passed in.
        model._saveOuterInfo.value = outerInfo
    }

    override fun onError(throwable: Throwable) {
        model.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // The string service is cast to StringUtils to test for blankness. A non-blank server
        // message is shown in red; otherwise the generic network toast appears.
        if (!(ServiceRegistry.stringService as StringUtils).isBlank(errMsg, true)) {
            ToastUtils.makeAppText(errMsg.orEmpty(),ToastStyle.redStyle).show()
        } else {
            model.netErrToast()
        }
    }

}
