/*
 * Receives the response to the deal-status-and-countdown request and posts it on the view model
 * together with the isPeriodic flag given at construction. Observers can then tell a repeated poll
 * from a first load. A null body, a thrown error and a server failure all leave the view model
 * untouched.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.ClueRealDealStatusAndCountDownVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class ClueRealDealStatusCallback(
    fragment: Fragment,
    private val model: PublishCommodityViewModel, val isPeriodic: Boolean,
) : ZZCallback<ClueRealDealStatusAndCountDownVo>(fragment) {

    override fun onSuccess(vo: ClueRealDealStatusAndCountDownVo?) {
        // When PatchProxy reports the call supported, the patch has run in its place and the body
        // below is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo),
                this,
                changeQuickRedirect,
                false,
                9481,
                arrayOf(
                    ClueRealDealStatusAndCountDownVo::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (vo != null) {
            // The Pair carries the flag from the call. For example, a call made with isPeriodic =
            // true yields (true, vo). Each success replaces the previous pair.
            model.clueRealDealStatusAndCountDownVo.value = Pair(isPeriodic,vo)
        }
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(throwable),
                this,
                changeQuickRedirect,
                false,
                9482,
                arrayOf<Class<*>>(
                    Throwable::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
    }

    override fun onFail(respCode: Int, errMsg: String?) {

    }

    /**
     * Passed to PatchProxy by every override; nothing in this class assigns it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }
}
