/*
 * Sends a request to ignore one clue entry card and, when the server confirms it, publishes that
 * clue id to HeroClueLiveDataHub.searchTextEvent. ignoreRequest builds a one-entry parameter map
 * and enqueues it with an IgnoreCallback. IgnoreCallback keeps the lifecycle owner and clue id, so
 * on success it can check that the owner is at least STARTED before writing. All methods but
 * onFail first offer their call to the changeQuickRedirect hook through PatchProxy and return
 * early when the hook reports it as supported.
 */
package com.ralsavex.zennolio.business.clue.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import i.d0.e.k.c.clue.api.ClueApi
import zennolio.clue.livedata.HeroClueLiveDataHub
import app.callback2.ZZCallHolder

/**
 *  忽略线索
 */
class HeroClueIgnoreViewModel : ViewModel() {

    /**
     * Nothing is sent for a null or blank clue id or for a null lifecycle owner, and the caller
     * gets no signal in any of these cases.
     */
    fun ignoreRequest(lifecycleOwner: LifecycleOwner?, clueId: String?) {
        if (PatchProxy.proxy(
                arrayOf(lifecycleOwner, clueId),
                this,
                changeQuickRedirect,
                false,
                4108,
                arrayOf(LifecycleOwner::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (clueId.isNullOrBlank()) {
            return
        }
        // The request body holds only clueId, wrapped in ZZRequestVo for ignoreClueEntryCard.
        val params: MutableMap<String, Any?> = mutableMapOf("clueId" to clueId)
        if (lifecycleOwner != null) {
            ZZCallHolder.create(ClueApi::class.java)
                .ignoreClueEntryCard(ZZRequestVo(params)).enqueue(
                    IgnoreCallback(
                        lifecycleOwner,
                        clueId
                    )
                )
        }
    }

    /**
     * The clue id from the request is kept here because the response is only read for its ignore
     * flag, and the id is what gets published.
     */
    private class IgnoreCallback(
        private val lifecycleOwner: LifecycleOwner,
        private val clueId: String
    ) :
        ZZCallback<HeroClueQuickAccessInfoVo?>(lifecycleOwner) {
        private fun handleSuccess(vo: HeroClueQuickAccessInfoVo?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(vo),
                    this,
                    changeQuickRedirect,
                    false,
                    4109,
                    arrayOf<Class<*>?>(HeroClueQuickAccessInfoVo::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            if (vo == null)
                return
            // A response that arrives while the owner is below STARTED is dropped; nothing is
            // stored, so it is not published later either.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // ignore is a nullable Boolean, so null and false both leave searchTextEvent
                // unchanged.
                if (vo.ignore == true) {
                    HeroClueLiveDataHub.searchTextEvent.value = clueId
                }
            }
        }

        override fun onFail(respCode: Int, errMsg: String?) {

        }

        override fun onSuccess(o: HeroClueQuickAccessInfoVo?) {
            if (PatchProxy.proxy(
                    arrayOf(o),
                    this,
                    changeQuickRedirect,
                    false,
                    4111,
                    arrayOf(Any::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            // A null body reaches the typed handler as null and is ignored there.
            handleSuccess(o)
        }

        override fun onError(throwable: Throwable) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(throwable),
                    this,
                    changeQuickRedirect,
                    false,
                    4110,
                    arrayOf<Class<*>?>(Throwable::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
        }

        companion object {
            /**
             * Hook slot that this inner class's methods pass to PatchProxy.proxy.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
