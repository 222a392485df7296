/*
 * Mirrors the user store lookup into MineViewModel: the response body, possibly null, on success,
 * and null on any error or failure. No toast is shown, so observers must treat null as having no
 * store data.
 */
package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.UserStoreVO
import com.ralsavex.module.network.retrofitzz.ZZCallback

class UserStoreCallback(fragment: BaseFragment, private val model: MineViewModel) :
    ZZCallback<UserStoreVO>(fragment) {

    override fun onSuccess(vo: UserStoreVO?) {
        model._userStoreVo.value = vo
    }

    override fun onError(throwable: Throwable) {
        model._userStoreVo.value = null
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._userStoreVo.value = null
    }

}
