/*
 * Handles a second kind of search response with the same three outcomes as the primary search
 * callback: (false, null, null) on an exception, (false, null, errMsg) on a failure code and
 * (false, vo, null) on success. It writes to the same _searchResult field of the view model, so a
 * value from either callback replaces whatever the other set last. Each override first lets
 * PatchProxy take over.
 */
package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ai.vo.PriceInquirySearchResultVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class SecondarySearchResultCallback constructor(owner: LifecycleOwner?, private val viewModel: PriceInquiryViewModel?) : ZZCallback<PriceInquirySearchResultVo?>(owner) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 2919, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel!!._searchResult.setValue(Triple(false, null, null))
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(respCode, errMsg), this, changeQuickRedirect, false, 2918, arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // respCode is dropped; only errMsg is passed on.
        viewModel!!._searchResult.setValue(Triple(false, null, errMsg))
    }

    override fun onSuccess(t: PriceInquirySearchResultVo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 2920, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val vo = t
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 2917, arrayOf(PriceInquirySearchResultVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null response gives (false, null, null), identical to the onError value.
        viewModel!!._searchResult.setValue(Triple(false, vo, null))
    }
}
