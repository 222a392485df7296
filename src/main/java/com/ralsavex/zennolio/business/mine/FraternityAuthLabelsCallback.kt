/*
 * Writes the FraternityAuthLabelsVo list returned by the request into the model's
 * _fraternityAuthLabels, replacing any earlier list.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.zennolio.business.mine.vo.FraternityAuthLabelsVo

class FraternityAuthLabelsCallback(fragment: BaseFragment, private val model: MineViewModel) : ZZCallback<List<FraternityAuthLabelsVo>>(fragment) {
    override fun onSuccess(t: List<FraternityAuthLabelsVo>?) {
        model._fraternityAuthLabels.value = t
    }

    /**
     * Either failure path clears the labels to null rather than keeping the previous list, so a
     * failed reload leaves no stale labels.
     */
    override fun onFail(respCode: Int, errMsg: String?) {
        model._fraternityAuthLabels.value = null
    }

    override fun onError(throwable: Throwable) {
        model._fraternityAuthLabels.value = null
    }
}
