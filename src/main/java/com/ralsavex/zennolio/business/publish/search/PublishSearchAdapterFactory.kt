/*
 * Creates a new PublishSearchAdapter on each call, unless PatchProxy reports the call as
 * supported, in which case its result is returned instead.
 */
package com.ralsavex.zennolio.business.publish.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.adapter.PublishSearchAdapter

import kotlin.jvm.functions.Function0

internal object PublishSearchAdapterFactory : Function0<PublishSearchAdapter> {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): PublishSearchAdapter {
        // The argument and type arrays are empty because invoke takes no parameters, and a
        // supported result must be a PublishSearchAdapter for the cast to succeed.
        val proxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9768, arrayOf(), PublishSearchAdapter::class.java)
        if (proxy.isSupported) {
            return proxy.result as PublishSearchAdapter
        }

        return PublishSearchAdapter()
    }
}
