/*
 * Builds a new PeersGoodsAdapter each time this shared no-argument function object is invoked.
 * When the PatchProxy result isSupported, the adapter cast from that result is returned instead of
 * a freshly built one.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.business.peers.adapter.PeersGoodsAdapter

object PeersGoodsFragmentMPeersGoodsAdapterClosure2 : () -> PeersGoodsAdapter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): PeersGoodsAdapter {
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            changeQuickRedirect,
            false,
            4649,
            arrayOfNulls<Class<*>>(0),
            PeersGoodsAdapter::class.java
        )
        return if (proxy.isSupported) proxy.result as PeersGoodsAdapter else PeersGoodsAdapter()
    }
}
