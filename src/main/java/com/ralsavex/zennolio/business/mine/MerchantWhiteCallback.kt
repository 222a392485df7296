package com.ralsavex.zennolio.business.mine

import com.ralsavex.base.page.BaseFragment
import com.ralsavex.zennolio.business.mine.vo.MerchantWhiteConfigVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * @description: 检查商户白名单
 */
class MerchantWhiteCallback(fragment: BaseFragment, private val model: MineViewModel) : ZZCallback<MerchantWhiteConfigVo?>(fragment) {
    /**
     * The callback's type argument is itself nullable, and a null body, a failed response and a
     * thrown error all leave null in _isMerchantInWhite, so null cannot tell them apart.
     */
    override fun onSuccess(t: MerchantWhiteConfigVo?) {
        model._isMerchantInWhite.value = t
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        model._isMerchantInWhite.value = null
    }

    override fun onError(throwable: Throwable) {
        model._isMerchantInWhite.value = null
    }
}
