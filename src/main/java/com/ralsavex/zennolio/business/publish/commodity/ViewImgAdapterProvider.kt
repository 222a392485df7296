/*
 * A singleton factory function that supplies a PublishCommodityAdapter whenever one is requested.
 */
package com.ralsavex.zennolio.business.publish.commodity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.adapter.PublishCommodityAdapter

internal object ViewImgAdapterProvider : () -> PublishCommodityAdapter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): PublishCommodityAdapter {
        val patchRes = PatchProxy.proxy(
            emptyArray(), this,
            changeQuickRedirect, false, 9407, emptyArray<Class<*>>(),
            PublishCommodityAdapter::class.java
        )
        // Each call builds a new adapter with its own empty mutable list. Nothing is cached, so
        // callers that need one shared adapter must keep the returned instance.
        return if (patchRes.isSupported) patchRes.result as PublishCommodityAdapter else PublishCommodityAdapter(
            mutableListOf()
        )
    }

}
