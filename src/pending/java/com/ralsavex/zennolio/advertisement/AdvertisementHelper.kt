/*
 * Shows or hides a banner carousel, a two-tile row and a spacing view from one advertisement
 * group, and wires their tracking. refreshBannerTileView binds the data and sets listeners. A tile
 * tap then goes through TileClickListener to a permission request, whose TileJumpListener
 * navigates. reportExposure re-reports what is on screen using the same section ids and the same
 * two-tile rule. resumeBanner and pauseBanner switch the banner's visibleToUser flag together with
 * auto play.
 */
package com.ralsavex.zennolio.advertisement

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.foundation.util.display.DensityUtil
import app.base.module.ad.AdvertisementBannerListener
import app.base.module.ad.AdvertisementTracker
import app.base.widget.outline.RoundOutlineProvider
import com.ralsavex.zennolio.common.view.BannerImageLoader
import com.ralsavex.zennolio.common.view.TileView
import com.ralsavex.zennolio.common.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.common.vo.AdvertisementVo
import com.ralsavex.zennolio.common.widget.banner.Banner
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode

object AdvertisementHelper {

    fun refreshBannerTileView(
        fragment: Fragment,
        group: AdvertisementGroupVo?,
        bannerAd: Banner,
        tileAd: TileView,
        layoutSpaceAd: View,
        sceneCode: UserPermissionSceneCode,
        bannerSectionId: String,
        tileSectionId: String,
        pageSource: String?,
    ) {
        // A missing group hides all three views and returns before the tracker is attached or any
        // listener is set.
        if (group == null) {
            bannerAd.isVisible = false
            tileAd.isVisible = false
            layoutSpaceAd.isVisible = false
            return
        }

        AdvertisementTracker.attach(fragment)
        // Takes the banner's visibility flag from the fragment, so refreshing a hidden fragment
        // starts the banner as not visible to the user.
        bannerAd.visibleToUser = fragment.isVisible

        val bannerList = group.banner
        if (bannerList.isNullOrEmpty()) {
            bannerAd.isVisible = false
            // The empty list clears items left over from an earlier refresh instead of only hiding
            // the view.
            bannerAd.update(emptyList<AdvertisementVo>())
        } else {
            bannerAd.isVisible = true
            // Clips the banner to the outline that RoundOutlineProvider builds from 12 dp
            // converted to pixels.
            bannerAd.outlineProvider = RoundOutlineProvider(DensityUtil.dp2px(12f))
            bannerAd.clipToOutline = true
            bannerAd.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Page changes while the fragment is hidden are not reported, and
                    // reportExposure can report the current page later.
                    if (fragment.isVisible) {
                        AdvertisementTracker.reportItemExposure(
                            fragment,
                            bannerSectionId,
                            bannerList[position],
                            position,
                            pageSource
                        )
                    }
                }
            })
            bannerAd.bannerListener = AdvertisementBannerListener(bannerList, fragment, bannerSectionId, pageSource, sceneCode)
            bannerAd.imageLoader = BannerImageLoader()
            bannerAd.bannerStyle = 19
            bannerAd.update(bannerList)
        }

        val tileList = group.tile
        // Tiles are shown only as a pair.
        if (tileList.isNullOrEmpty() || tileList.size != 2) {
            tileAd.isVisible = false
            tileAd.setDataList(emptyList())
        } else {
            tileAd.isVisible = true
            if (fragment.isVisible) {
                AdvertisementTracker.reportListExposure(fragment, tileSectionId, tileList, pageSource)
            }
            tileAd.setOnTileClickListener(
                TileClickListener(
                    tileList,
                    fragment,
                    tileSectionId,
                    pageSource,
                    sceneCode
                )
            )
            tileAd.setDataList(tileList)
        }

        // The spacing view shows when either part is visible, so banners with 3 tiles still keep
        // it.
        if (bannerAd.isVisible || tileAd.isVisible) {
            layoutSpaceAd.isVisible = true
        } else {
            layoutSpaceAd.isVisible = false
        }
    }

    /**
     * Counterpart of pauseBanner, and each of them changes visibleToUser and auto play together.
     */
    fun resumeBanner(bannerAd: Banner) {
        bannerAd.visibleToUser = true
        bannerAd.startAutoPlay()
    }

    fun pauseBanner(bannerAd: Banner) {
        bannerAd.visibleToUser = false
        bannerAd.stopAutoPlay()
    }

    fun reportExposure(
        fragment: Fragment,
        group: AdvertisementGroupVo?,
        bannerAd: Banner,
        bannerSectionId: String,
        tileSectionId: String,
        pageSource: String?,
    ) {
        // Nothing is reported while the fragment is hidden or when there is no group.
        if (!fragment.isVisible) {
            return
        }
        if (group == null) {
            return
        }
        val bannerList = group.banner
        if (!bannerList.isNullOrEmpty()) {
            // Only the page now shown is reported: with three banners and currentItem 1,
            // bannerList[1] is sent with position 1.
            val bannerPosition = bannerAd.currentItem
            AdvertisementTracker.reportItemExposure(
                fragment,
                bannerSectionId,
                bannerList[bannerPosition],
                bannerPosition,
                pageSource
            )
        }
        val tileList = group.tile
        // Tiles are reported only as a pair, the same rule that refreshBannerTileView uses.
        if (!tileList.isNullOrEmpty() && tileList.size == 2) {
            AdvertisementTracker.reportListExposure(fragment, tileSectionId, tileList, pageSource)
        }
    }
}
