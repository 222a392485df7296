/*
 * Routes the evaluate-list request result into the model's _queryEvaluateList: onSuccess stores
 * the EvaluateVo as given, while onFail and onError both store null, so null also covers a null
 * success body.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.EvaluateVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class EvaluateListCallback(fragment: BaseFragment, private val model: MineViewModel) : ZZCallback<EvaluateVo>(fragment) {
    override fun onSuccess(t: EvaluateVo?) {
        model._queryEvaluateList.value = t
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._queryEvaluateList.value = null
    }

    override fun onError(throwable: Throwable) {
        model._queryEvaluateList.value = null
    }
}
