/*
 * Binds a page's advertisement group to three ad slots (shortcut entries, a rotating banner and a
 * two-item tile) plus a spacer layout, and routes clicks and exposure tracking. bindAdViews is the
 * entry point: it clears the page's recorded exposures, fills or hides each slot, and reports
 * exposures only if the fragment is visible at bind time. reportAdExposure repeats those exposure
 * reports from the same group and binding, for the visible case alone. Shortcut and tile clicks go
 * through reportAdClick, which tracks the click and then navigates only after the scene's
 * permission check grants.
 */
package com.ralsavex.zennolio.ad

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.common.view.BannerImageLoader
import com.ralsavex.zennolio.common.widget.banner.Banner
import com.ralsavex.zennolio.databinding.LayoutListAdFilterBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import ad.exposure.AdExposureTracker
import ad.exposure.BannerExposureAction
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.clue.ClueLabelClickListener
import app.countdown.OnPositionClickListener
import app.image.fresco.RoundRectOutline
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher

/**
 * --------------------------------------------------------------------------
 * 功能：三类广告位 + 广告位的打点/跳转
 * --------------------------------------------------------------------------
 */
object AdResViewHelper {

    /**
     * --------------------------------------------------------------------------
     * 功能：广告位"点击"打点 + 跳转
     * --------------------------------------------------------------------------
     *
     * @fragment：归属页面
     * @pageType：归属页面类型
     * @data：广告位 vo
     */
    fun reportAdClick(
        fragment: Fragment,
        pageType: IPageType,
        data: AdvertisementVo,
        userPermissionSceneCode: UserPermissionSceneCode,
        sectionId: String,
        keyWord: String?,
        position: Int
    ) {
        // ZPM [点击] - 【广告位点击】
        AdExposureTracker.trackClick(fragment,pageType,sectionId,data,position, keyWord)

        // The click is tracked before the permission check, so it is recorded even when permission
        // is denied or the link is missing.
        PermissionChecker.forFragment(fragment)
            .withSceneCode(userPermissionSceneCode)
            .check(object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)
                    // Navigation happens only when jumpUrl is both non-null and non-empty;
                    // otherwise a granted check does nothing further.
                    data.jumpUrl?.let { jumpUrl ->
                        if (jumpUrl.isNotEmpty()) {
                            RouteDispatcher.buildBusFromString(jumpUrl).jumpFromFragment(fragment)
                        }
                    }
                }
            })
    }

    /**
     * --------------------------------------------------------------------------
     * 功能：处理广告组数据
     * 设置三类广告位的数据
     * --------------------------------------------------------------------------
     *
     * @fragment：归属页面
     * @pageType：归属页面类型
     * @vo：广告聚合 vo
     */
    fun bindAdViews(
        fragment: Fragment,
        pageType: IPageType,
        vo: AdvertisementGroupVo?,
        binding: LayoutListAdFilterBinding,
        sceneCode: UserPermissionSceneCode,
        shortcutsSectionId: String,
        bannerSectionId: String,
        tileSectionId: String,
        keyWord: String?
    ) {
        val shortcutsAd = binding.shortcutsAd
        val bannerAd = binding.bannerAd
        val tileAd = binding.tileAd
        val layoutSpaceAd = binding.layoutSpaceAd

        // A null group hides all three slots and the spacer, then returns before the page's
        // exposure records are cleared.
        if (vo == null) {
            shortcutsAd.visibility = View.GONE
            bannerAd.visibility = View.GONE
            tileAd.visibility = View.GONE
            layoutSpaceAd.visibility = View.GONE
            return
        }

        //在刷新广告位数据之前，先清除该页面的曝光记录
        AdExposureTracker.clearPageExposures(pageType)

        // --- 1. 设置快捷入口 (ShortcutsAd) ---
        val shortcutsList = vo.kingKong
        // An empty or null list hides the slot and still hands it an empty list, so no entries
        // from this group reach the view.
        if (shortcutsList.isNullOrEmpty()) {
            shortcutsAd.visibility = View.GONE
            shortcutsAd.setDataList(mutableListOf())
        } else {
            shortcutsAd.visibility = View.VISIBLE
            // Exposure is reported only while the fragment is visible; when hidden, it is left to
            // reportAdExposure, which applies the same check.
            if (fragment.isVisible) {
                AdExposureTracker.trackExposures(fragment,pageType,shortcutsSectionId,shortcutsList,keyWord)
            }
            shortcutsAd.setOnShortcutsClickListener(object : ClueLabelClickListener {
                override fun onClick(position: Int) {
                    // getOrNull drops a click whose position is outside this bind's list instead
                    // of throwing; the listener keeps the list from this call.
                    val data = shortcutsList.getOrNull(position) ?: return
                    reportAdClick(
                        fragment = fragment,
                        pageType = pageType,
                        data = data,
                        userPermissionSceneCode = sceneCode,
                        sectionId = shortcutsSectionId,
                        keyWord = keyWord,
                        position = position
                    )
                }
            })
            // The view receives a mutable copy, not the group's own list.
            shortcutsAd.setDataList(shortcutsList.toMutableList())
        }

        // --- 2. 设置轮播图 (BannerAd) ---
        //控制广告在可见时才自动播放
        bannerAd.isAutoPlay(fragment.isVisible)

        val bannerList = vo.banner
        if (bannerList.isNullOrEmpty()) {
            bannerAd.visibility = View.GONE
            bannerAd.update(emptyList<AdvertisementVo>())
        } else {
            bannerAd.visibility = View.VISIBLE

            // The 8dp radius, converted to pixels once, is shared by the outline and the image
            // loader so both use the same corner size.
            val radius = ServiceRegistry.dimension.dpToPx(8f).toFloat()

            bannerAd.outlineProvider = RoundRectOutline(
                radius
            )
            // Without clipToOutline the rounded outline would not clip the banner's drawing.
            bannerAd.clipToOutline = true

            bannerAd.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Each selected page is tracked only while the fragment is visible; a position
                // past the list end passes null to the tracker.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (fragment.isVisible) {
                        AdExposureTracker.trackExposure(fragment,pageType,bannerSectionId,bannerList.getOrNull(position),position,keyWord)
                    }
                }
            })
            // Banner clicks are handled by BannerExposureAction, which gets the same list, page
            // type, scene code, section id and keyword as the other slots.
            bannerAd.setOnBannerListener(
                BannerExposureAction(
                    bannerList,
                    fragment,
                    pageType,
                    sceneCode,
                    bannerSectionId,
                    keyWord
                )
            )
            bannerAd.setImageLoader(BannerImageLoader(radius))
            //设置指示器的位置
            bannerAd.setIndicatorGravity(5)
            bannerAd.update(bannerList)
        }

        // --- 3. 设置磁贴 (TileAd) ---
        val tileList = vo.tile
        // The tile slot needs exactly two entries: with one or three it is hidden and given an
        // empty list, and no exposure is reported.
        if (tileList.isNullOrEmpty() || tileList.size != 2) {
            tileAd.visibility = View.GONE
            tileAd.setDataList(mutableListOf())
        } else {
            tileAd.visibility = View.VISIBLE
            if (fragment.isVisible) {
                AdExposureTracker.trackExposures(fragment,pageType,tileSectionId,tileList,keyWord)
            }

            tileAd.setOnTileClickListener(object : OnPositionClickListener {
                override fun onClick(position: Int) {
                    val data = tileList.getOrNull(position) ?: return
                    reportAdClick(
                        fragment = fragment,
                        pageType = pageType,
                        data = data,
                        userPermissionSceneCode = sceneCode,
                        sectionId = tileSectionId,
                        keyWord = keyWord,
                        position = position
                    )
                }
            })

            tileAd.setDataList(tileList.toMutableList())
        }

        // --- 最终状态检查 ---
        // 三个广告位都隐藏时，同时隐藏 layoutSpaceAd
        val isAllEmpty = shortcutsAd.visibility == View.GONE &&
                bannerAd.visibility == View.GONE &&
                tileAd.visibility == View.GONE
        // The spacer stays visible if any slot is shown; for example, a group with only banners
        // keeps it visible.
        layoutSpaceAd.visibility = if (isAllEmpty) View.GONE else View.VISIBLE
    }

    /**
     * 启动轮播自动播放
     */
    fun startBannerAutoPlay(bannerAd: Banner) {
        // The flag is set before the start call so it matches the running state.
        bannerAd.isAutoPlay(true)
        bannerAd.startAutoPlay()
    }

    /**
     * 停止轮播自动播放
     */
    fun stopBannerAutoPlay(bannerAd: Banner) {
        // Clearing the flag as well as stopping keeps autoplay off, not just paused.
        bannerAd.isAutoPlay(false)
        bannerAd.stopAutoPlay()
    }

    /**
     * --------------------------------------------------------------------------
     * 功能：上报广告的曝光
     * --------------------------------------------------------------------------
     */
    fun reportAdExposure(
        fragment: Fragment,
        pageType: IPageType,
        vo: AdvertisementGroupVo?,
        binding: LayoutListAdFilterBinding,
        shortcutsSectionId: String,
        bannerSectionId: String,
        tileSectionId: String,
        keyWord: String? = null
    ){
        // Nothing is reported while the fragment is hidden or the group is null; unlike
        // bindAdViews, page exposure records are not cleared here.
        if (!fragment.isVisible) return
        if (null == vo) return
        val bannerAd = binding.bannerAd
        vo.kingKong?.let {
            if(it.isNotEmpty()){
                AdExposureTracker.trackExposures(fragment,pageType,shortcutsSectionId,it,keyWord)
            }
        }
        vo.banner?.let {
            if(it.isNotEmpty()){
                // Only the banner page currently shown is reported: with currentItem 2 the third
                // banner is tracked at position 2.
                val position = bannerAd.currentItem
                AdExposureTracker.trackExposure(fragment,pageType,bannerSectionId,it.getOrNull(position),position,keyWord)
            }
        }
        vo.tile?.let {
            // The same two-entry rule as in bindAdViews applies, so tiles hidden there are never
            // reported here.
            if(it.size == 2){
                AdExposureTracker.trackExposures(fragment,pageType,tileSectionId,it,keyWord)
            }
        }
    }
}
