/*
 * Receives the response to a voice-text model query and writes the error outcomes into the view
 * model's _lASRResult. Each is a Triple whose first element is true, where the search callbacks
 * use false. An exception sets (true, null, null) and a failure code sets (true, null, errMsg).
 * Each override first offers the call to PatchProxy and returns when it reports isSupported.
 */
package com.ralsavex.zennolio.ai.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ai.vo.QueryModelInfoListByVoiceTextVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class VoiceTextModelInfoCallback constructor(owner: LifecycleOwner?, private val viewModel: PriceInquiryViewModel?) : ZZCallback<QueryModelInfoListByVoiceTextVo?>(owner) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 2907, arrayOf(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        viewModel!!._lASRResult.setValue(Triple(true, null, null))
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(respCode, errMsg), this, changeQuickRedirect, false, 2906, arrayOf(Integer.TYPE, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // respCode is ignored; only the message is passed on.
        viewModel!!._lASRResult.setValue(Triple(true, null, errMsg))
    }

    override fun onSuccess(t: QueryModelInfoListByVoiceTextVo?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 2908, arrayOf(Any::class.java), Void.TYPE).isSupported) {
            return
        }
        // The result is read and nothing else happens, so a successful response never updates
        // _lASRResult.
        val vo = t
    }
}
