/*
 * Receives the AI people-search response for one keyword and publishes it to FindPeerViewModel's
 * _aiSearchResult as a Pair of that keyword and the result. Failures from onError and onFail
 * publish the same keyword with a null result, so an observer can still tell which query ended
 * empty. Every override checks PatchProxy first and returns without publishing when it reports
 * isSupported.
 */
package com.ralsavex.zennolio.business.main.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

/**
 * @Description: ai找小伙伴视图网络回调
 */
class AiSearchCallback(
    owner: LifecycleOwner,
    private val model: FindPeerViewModel,
    private val keyword: String?
) : ZZCallback<AISearchResultVo?>(owner) {
    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf(throwable),
                this,
                changeQuickRedirect,
                false,
                6096,
                arrayOf(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        model._aiSearchResult.value = Pair(keyword, null)
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf(respCode, errMsg),
                this,
                changeQuickRedirect,
                false,
                6095,
                arrayOf(Int::class.javaPrimitiveType, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        model._aiSearchResult.value = Pair(keyword, null)
    }

    /**
     * As in the ad callback, the Any-typed check (6097) and the AISearchResultVo-typed check
     * (6094) both gate the publish.
     */
    override fun onSuccess(data: AISearchResultVo?) {
        if (PatchProxy.proxy(
                arrayOf(data),
                this,
                changeQuickRedirect,
                false,
                6097,
                arrayOf(Any::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val response = data
        if (PatchProxy.proxy(
                arrayOf(response),
                this,
                changeQuickRedirect,
                false,
                6094,
                arrayOf(AISearchResultVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The keyword captured at construction rides along with the body. For example, a search
        // for "chef" yields Pair("chef", response), and response itself may be null.
        model._aiSearchResult.value = Pair(keyword, response)
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
