package com.ralsavex.zennolio.business.im

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Hides all three badges with GONE, so they take no layout space. Their text is left unchanged
 * and reappears only when BadgeCountUpdater runs again.
 */
internal class BadgeHider(private val fragment: IMFragment) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 5196, emptyArray<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        this.fragment.getMBinding().actionFollowBadge.visibility = View.GONE
        this.fragment.getMBinding().actionVoteBadge.visibility = View.GONE
        this.fragment.getMBinding().actionReliableBadge.visibility = View.GONE
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
