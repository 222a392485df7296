/*
 * A single shared one-argument function that shows whatever message it receives as a toast through
 * CommonUtils.showToastMessage. Because it is an object, every caller reuses the same instance,
 * which holds no state apart from the redirect hook.
 */
package com.ralsavex.zennolio.business.selling.dialog.price

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.util.CommonUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object EnsureViewsAndSubscribeLambda : Lambda<Unit>(1),
        Function1<String?, Unit> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(message: String?) {
        if (PatchProxy.proxy(
                        arrayOf(
                                message
                        ),
                        this,
                        changeQuickRedirect,
                        false,
                        11085,
                        arrayOf(
                                String::class.java
                        ),
                        Void.TYPE
                ).isSupported
        ) {
            return
        }
        // A null message is passed on to showToastMessage unchanged.
        CommonUtils.showToastMessage(message)
    }
}
