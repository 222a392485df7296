/*
 * Passes a CommonSearchConfigVo on to the fragment's renderHistoryList, so the fragment does the
 * history rendering. The listener itself keeps no state beyond its fragment reference.
 */
package com.ralsavex.zennolio.business.publish.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.search.vo.CommonSearchConfigVo

import kotlin.jvm.functions.Function1

internal class PublishSearchHistoryRenderer(private val fragment: PublishSearchFragment) : Function1<CommonSearchConfigVo, Unit> {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(config: CommonSearchConfigVo) {
        // A supported PatchProxy result ends the call before the fragment is touched, so
        // renderHistoryList does not run.
        if (PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 9758, arrayOf<Class<*>>(CommonSearchConfigVo::class.java), Void.TYPE).isSupported) {
            return
        }

        fragment.renderHistoryList(config)
    }
}
