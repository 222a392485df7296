/*
 * Handles the response of the AI model search started by
 * PublishSearchViewModel.aiSearchModelMuTiCate and routes results and errors back into that view
 * model. A non-null result is written to model.searchResult. A thrown error or a blank failure
 * message goes through model.netErrToast, and a non-blank failure message is shown in red. Every
 * override first gives a Robust patch the chance to replace it.
 */
package com.ralsavex.zennolio.business.publish.moments

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.vo.PublishSearchVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

import app.base.util.StringUtils
import app.base.util.ServiceRegistry
import app.toast.ToastStyle
import app.toast.ToastUtils

/**
 * Holds the view model for as long as the call is pending; the fragment is handed only to
 * ZZCallback.
 */
class SearchResultCallback(
    fragment: HeroBaseFragment,
    private val model: PublishSearchViewModel
) :
    ZZCallback<PublishSearchVo>(fragment) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(throwable: Throwable) {

        if (PatchProxy.proxy(
                arrayOf(throwable), this,
                changeQuickRedirect, false, 9670,
                arrayOf(Throwable::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }

        model.netErrToast()
    }

    override fun onFail(errCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf(errCode, errMsg), this,
                changeQuickRedirect, false, 9669,
                arrayOf(Int::class.java, String::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }

        if ((ServiceRegistry.stringUtils as StringUtils).isBlank(errMsg, true)) {
            model.netErrToast()
        } else {
            ToastUtils.makeAppText(errMsg.orEmpty(), ToastStyle.redStyle).show()
        }
    }

    override fun onSuccess(data: PublishSearchVo?) {

        if (PatchProxy.proxy(
                arrayOf(data), this, changeQuickRedirect, false, 9671,
                arrayOf(Any::class.java), Void.TYPE
            ).isSupported
        ) {
            return
        }

        if (PatchProxy.proxy(
                arrayOf(data),
                this,
                changeQuickRedirect,
                false,
                9668,
                arrayOf(PublishSearchVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // A null body leaves searchResult untouched, matching the two inline keyword searches.
        data?.let {
            model.searchResult.value = data
        }
    }

}
