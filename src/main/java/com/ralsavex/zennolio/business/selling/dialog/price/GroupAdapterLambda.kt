/*
 * A one-argument callback that stores each GroupVO it is invoked with into fragment.cachedGroup.
 * Each call overwrites the previous value, so the field holds the last group passed in. The lambda
 * keeps a strong reference to the fragment for as long as it lives.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.selling.vo.GroupVO
import kotlin.Function1
import kotlin.jvm.internal.Lambda

internal class GroupAdapterLambda(private val fragment: PriceSellingDialogFragment) :
        Lambda<Unit>(1), Function1<GroupVO, Unit> {
    override fun invoke(groupVO: GroupVO) {
        if (PatchProxy.proxy(
                        arrayOf(
                                groupVO
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11090,
                        arrayOf(
                                GroupVO::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // There is no comparison with the current value, so invoking it twice with the same group
        // simply rewrites the same reference.
        fragment.cachedGroup = groupVO
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
