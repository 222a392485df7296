/*
 * Routes the result of a search request into the view model's _searchResult as a Triple whose
 * first element is false in every branch. An exception gives (false, null, null), a failure code
 * gives (false, null, errMsg) and a success gives (false, vo, null). Observers therefore tell the
 * outcomes apart by which of the last two slots is non-null.
 */
package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ai.vo.PriceInquirySearchResultVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class SearchResultCallback constructor(owner: LifecycleOwner?, private val viewModel: PriceInquiryViewModel?) : ZZCallback<PriceInquirySearchResultVo?>(owner) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 2915, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel!!._searchResult.setValue(Triple(false, null, null))
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(respCode, errMsg), this, changeQuickRedirect, false, 2914, arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // respCode is dropped; only errMsg reaches observers.
        viewModel!!._searchResult.setValue(Triple(false, null, errMsg))
    }

    override fun onSuccess(t: PriceInquirySearchResultVo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 2916, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        val vo = t
        // A second PatchProxy check, keyed to the typed response, follows the one for the
        // override.
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 2913, arrayOf(PriceInquirySearchResultVo::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null response yields (false, null, null), the same value onError sets, so observers
        // cannot distinguish an empty success from an exception.
        viewModel!!._searchResult.setValue(Triple(false, vo, null))
    }
}
