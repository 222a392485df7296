/*
 * Forwards advertisement group data to AdViewHelper, which refreshes the fragment's banner, tile
 * and space ad views under the commodities-banner scene code.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.ralsavex.zennolio.ad.AdViewHelper
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

class PeersGoodsFragmentInitEventClosure4(private val fragment: PeersGoodsFragment) : Function1<AdvertisementGroupVo?, Unit> {

  /**
   * A null vo is passed on unchanged; AdViewHelper decides what a missing group means.
   */
  override fun invoke(vo: AdvertisementGroupVo?) {
    fragment.apply {
      AdViewHelper.refreshBannerTileView(
        fragment,
        vo,
        binding.content.bannerAd,
        binding.content.tileAd,
        binding.content.layoutSpaceAd,
        UserPermissionSceneCode.BROWSE_COMMODITIES_ADVERTISEMENT_BANNER,
        "600",
        "700"
      )
    }
  }
}
