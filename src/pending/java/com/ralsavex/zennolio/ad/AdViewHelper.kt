/*
 * Shows or hides an ad group's banner, two-item tile row and spacer, and reports ad exposures
 * through AdTracker. refreshBannerTileView binds the data and attaches click handlers that check
 * the given permission scene before navigating. It records exposures only while the fragment is
 * visible, and reportExposure repeats those reports for the banner's current page and the tiles.
 * Auto-rotation is first set from the fragment's visibility at refresh time. After that,
 * startAutoPlay and stopAutoPlay switch it, each setting the flag and starting or stopping
 * playback together.
 */
package com.ralsavex.zennolio.ad

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.common.view.BannerImageLoader
import com.ralsavex.zennolio.common.view.TileView
import com.ralsavex.zennolio.common.widget.banner.Banner
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import base.common.business.ad.AdTracker
import base.common.business.ad.BannerAdapter
import base.common.ui.style.bar.BarStyleHolder
import base.common.view.outline.RoundedOutlineProvider

object AdViewHelper {

    /**
     * 刷新 Banner 和 TileView 数据
     */
    fun refreshBannerTileView(
        fragment: Fragment,
        vo: AdvertisementGroupVo?,
        bannerView: Banner,
        tileView: TileView,
        spaceView: View,
        sceneCode: UserPermissionSceneCode,
        bannerSectionId: String,
        tileSectionId: String,
        trackId: String?
    ) {
        // A missing group hides all three views and returns before AdTracker is bound to the
        // fragment.
        if (vo == null) {
            bannerView.visibility = View.GONE
            tileView.visibility = View.GONE
            spaceView.visibility = View.GONE
            return
        }

        // Banner
        AdTracker.bindFragment(fragment)
        // A banner refreshed while its fragment is hidden does not rotate until startAutoPlay is
        // called.
        bannerView.isAutoPlay = fragment.isVisible //控制自动轮播
        vo.banner.let { data ->
            if (data.isNullOrEmpty()) {
                bannerView.visibility = View.GONE
                // Clearing the items keeps a hidden banner from holding data from an earlier
                // refresh.
                bannerView.update(emptyList())
            } else {
                bannerView.visibility = View.VISIBLE
                //banner 圆角
                bannerView.apply {
                    outlineProvider = RoundedOutlineProvider(BarStyleHolder.Companion.dp2px(12f))
                    clipToOutline = true
                }
                //监听滑动
                bannerView.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    // Each page change reports an exposure, but only while the fragment is
                    // visible; getOrNull passes null rather than throwing when the position is
                    // past the end of the list.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        if (fragment.isVisible) {
                            AdTracker.trackBannerExposure(
                                fragment,
                                bannerSectionId,
                                data.getOrNull(position),
                                position,
                                trackId
                            )
                        }
                    }
                })
                bannerView.onBannerClickListener =
                    BannerAdapter(data, fragment, bannerSectionId, trackId, sceneCode)
                bannerView.imageLoader = BannerImageLoader()
                bannerView.bannerStyle = 19
                bannerView.update(data)
            }
        }
        // Tile
        vo.tile.let { data ->
            if (data.isNullOrEmpty() || data.size != 2) {
                tileView.visibility = View.GONE
                tileView.setDataList(emptyList())
            } else {
                tileView.visibility = View.VISIBLE
                if (fragment.isVisible) {
                    // At refresh time, exposure is reported only while the fragment is visible;
                    // reportExposure covers calls made later.
                    AdTracker.trackTileExposure(fragment, tileSectionId, data, trackId)
                }
                tileView.setOnTileClickListener(
                    TileClickListener(data, fragment, tileSectionId, trackId, sceneCode)
                )
                tileView.setDataList(data)
            }
        }
        // Space
        if (bannerView.visibility == View.GONE && tileView.visibility == View.GONE) {
            spaceView.visibility = View.GONE
        } else {
            spaceView.visibility = View.VISIBLE
        }
    }

    /**
     * 启动自动轮播
     */
    fun startAutoPlay(banner: Banner) {
        banner.isAutoPlay = true
        banner.startAutoPlay()
    }

    /**
     * 停止自动轮播
     */
    fun stopAutoPlay(banner: Banner) {
        banner.isAutoPlay = false
        banner.stopAutoPlay()
    }

    /**
     * 重新上报 Banner 和 TileView 的曝光
     */
    fun reportExposure(
        fragment: Fragment,
        vo: AdvertisementGroupVo?,
        bannerView: Banner,
        bannerSectionId: String,
        tileSectionId: String,
        trackId: String?
    ) {
        // As in refresh, tiles are reported only when there are exactly two, the only case in
        // which the tile view is shown.
        if (!fragment.isVisible || vo == null) return
        vo.banner?.let { data ->
            if (data.isNotEmpty()) {
                // The banner's current item is used both as the list index and as the reported
                // position.
                val pos = bannerView.currentItem
                AdTracker.trackBannerExposure(fragment, bannerSectionId, data.getOrNull(pos), pos, trackId)
            }
        }
        vo.tile?.let { data ->
            if (data.size == 2) {
                AdTracker.trackTileExposure(fragment, tileSectionId, data, trackId)
            }
        }
    }
}
