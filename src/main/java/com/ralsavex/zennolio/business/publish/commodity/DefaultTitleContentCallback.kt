/*
 * Delivers the list of default title/content entries and rules to the view model's
 * defaultTitleContent. A successful non-null list is posted as it comes. A server failure and a
 * thrown error both post an empty list instead, so a screen waiting on this event still receives
 * one. Only a null success body posts nothing at all.
 */
package com.ralsavex.zennolio.business.publish.commodity

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class DefaultTitleContentCallback(
    fragment: Fragment,
    private val model: PublishCommodityViewModel,
) : ZZCallback<List<DefaultTCAndRuleVo>>(fragment) {

    override fun onSuccess(vo: List<DefaultTCAndRuleVo>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo),
                this,
                changeQuickRedirect,
                false,
                9477,
                arrayOf(
                    List::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (vo != null) {
            // A non-empty or empty list from the server is posted unchanged; only null is skipped.
            model.defaultTitleContent.value = vo
        }
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(
                arrayOf<Any>(throwable),
                this,
                changeQuickRedirect,
                false,
                9479,
                arrayOf<Class<*>>(
                    Throwable::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Posting emptyList rather than leaving the value unset lets a waiting screen proceed
        // after a network error.
        model.defaultTitleContent.value =
            emptyList()
    }

    override fun onFail(respCode: Int, errMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    respCode, errMsg
                ),
                this,
                changeQuickRedirect,
                false,
                9478,
                arrayOf(
                    Int::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // This is the same empty-list result as onError, so observers cannot tell a failure apart
        // from an empty configuration.
        model.defaultTitleContent.value =
            emptyList()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null
    }
}
