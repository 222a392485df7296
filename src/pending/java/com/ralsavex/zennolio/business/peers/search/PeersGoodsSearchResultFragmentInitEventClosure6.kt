/*
 * Forwards a possibly null advertisement group to the fragment's bindBannerAd. Null is passed on
 * as is, so the fragment handles a missing banner.
 */
package com.ralsavex.zennolio.business.peers.search

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo

class PeersGoodsSearchResultFragmentInitEventClosure6(
    private val fragment: PeersGoodsSearchResultFragment
) : (AdvertisementGroupVo?) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(vo: AdvertisementGroupVo?) {
        // If PatchProxy reports the call as supported, the method returns and bindBannerAd is
        // skipped.
        if (PatchProxy.proxy(arrayOf(vo), this, changeQuickRedirect, false, 4852, arrayOf(AdvertisementGroupVo::class.java), Void.TYPE).isSupported) return
        fragment.bindBannerAd(vo)
    }
}
