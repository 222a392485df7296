package com.ralsavex.zennolio.business.im

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Hides all three badges with GONE (8), so they take no layout space. Their text is left unchanged
 * and reappears only when BadgeCountUpdater runs again.
 */
internal class BadgeHider(private val fragment: IMFragment) : Function0<Unit> {
    override fun invoke() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 5196, emptyArray<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        this.fragment.getMBinding().actionFollowBadge.visibility = 8
        this.fragment.getMBinding().actionVoteBadge.visibility = 8
        this.fragment.getMBinding().actionReliableBadge.visibility = 8
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
