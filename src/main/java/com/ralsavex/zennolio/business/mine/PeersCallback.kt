/*
 * Passes the PersonalCenterVo from this request to the model's _peersList, and on onFail or
 * onError sets it to null, discarding the response code, message and throwable.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.PersonalCenterVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class PeersCallback(fragment: BaseFragment, private val model: MineViewModel) : ZZCallback<PersonalCenterVo>(fragment) {
    override fun onSuccess(t: PersonalCenterVo?) {
        model._peersList.value = t
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._peersList.value = null
    }

    override fun onError(throwable: Throwable) {
        model._peersList.value = null
    }
}
