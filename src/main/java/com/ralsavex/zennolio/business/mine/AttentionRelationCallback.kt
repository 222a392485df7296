/*
 * Delivers a relationship result to MineViewModel's attention relation value; every other path
 * only shows a toast. The stored value is never cleared, so a failure leaves the last good
 * relationship in place.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.common.vo.RelationshipVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import app.toast.ToastStyle
import app.toast.ToastUtils

class AttentionRelationCallback(
    fragment: BaseFragment,
    private val model: MineViewModel
) : ZZCallback<RelationshipVo>(fragment) {

    override fun onSuccess(vo: RelationshipVo?) {
        // A successful call with no body counts as a network error rather than clearing the value.
        if (vo == null) {
            model.netErrToast()
        } else {
            model._attentionRelation.value = vo
        }
    }

    override fun onError(throwable: Throwable) {
        model.netErrToast()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        // The server's message is shown when present; otherwise the generic network error toast
        // appears.
        if (errMsg.isNullOrEmpty()) {
            model.netErrToast()
        } else {
            ToastUtils.makeAppText(errMsg,ToastStyle.quaternaryStyle).show()
        }
    }
}
