/*
 * Feeds the evaluate tab-and-count list from the request into the model's
 * _evaluateTabAndCountList.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.zennolio.business.mine.vo.EvaluateTabAndCountVo

class EvaluateTabAndCountCallback(fragment: BaseFragment, private val model: MineViewModel) : ZZCallback<List<EvaluateTabAndCountVo>>(fragment) {
    override fun onSuccess(t: List<EvaluateTabAndCountVo>?) {
        model._evaluateTabAndCountList.value = t
    }

    /**
     * onFail and onError share this reset to null, the same value a successful call with a null
     * list leaves, so readers get no separate failure signal.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
        model._evaluateTabAndCountList.value = null
    }

    override fun onError(throwable: Throwable) {
        model._evaluateTabAndCountList.value = null
    }
}
