/*
 * Drives a selling-goods page that fills its sections from HeroClueSellingGoodsViewModel LiveData
 * and sends taps to navigation, most of it gated by permission checks. onViewCreated sets up
 * adapters, then click listeners, then observers. Each observer updates its view and stores what
 * later clicks need: banner info, publish link, business state, record list and quick-access card.
 * Scrolling nsvRoot drives two checks: whether the floating publish bar shows once the inline
 * publish button is scrolled past, and which deal-record rows enter view for one-time exposure
 * tracking. A Handler refetches data when the business countdown ends, and onDestroyView cancels
 * it and drops the binding.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.vo.AdvertisementVo
import com.ralsavex.zennolio.business.base.config.LeadsPublishEntrancePageType
import com.ralsavex.zennolio.business.clue.adapter.LeadsPublishFloatingShortcutsAdapter
import com.ralsavex.zennolio.business.clue.adapter.LeadsPublishShortcutsAdapter
import com.ralsavex.zennolio.business.clue.bean.HeroClueBannerInfo
import com.ralsavex.zennolio.business.clue.bean.HeroClueCouponInfo
import com.ralsavex.zennolio.business.clue.bean.HeroClueFlipperVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccess
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordInfoVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordVo
import com.ralsavex.zennolio.business.clue.bean.HeroClueRuleInfo
import com.ralsavex.zennolio.business.clue.viewmodel.HeroClueSellingGoodsViewModel
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessState
import com.ralsavex.zennolio.common.config.ConsultantType
import com.ralsavex.zennolio.common.utils.CommonHelper
import com.ralsavex.zennolio.common.utils.HeroQuicklyClickCheck
import com.ralsavex.zennolio.common.view.BannerImageLoader
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration
import com.ralsavex.zennolio.databinding.FragmentClueSellingGoodsBinding
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import zennolio.clue.livedata.HeroClueLiveDataHub
import app.leads.grab.GroupConversationStore
import app.callback.DataItem
import app.callback.ItemClickListener
import app.callback.ViewItemClickListener
import app.dialog.promotion.ReportEvents
import app.dialog.promotion.ZpmSort
import app.util2.ConsultantHelper
import app.util2.ImageLoader
import app.util2.measureBottomOffset
import app.util2.measureTopOffset
import app.util2.setThrottleClickListener
import app.conversation.vo.IMConversationVo
import app.config.callback.LoginInfoService
import app.base.toolkit.util.export.ToolKit
import app.image.fresco.RoundRectOutline
import app.router2.RouteDispatcher

/**
 * 卖货页面
 */
class HeroSellingGoodsFragment : HeroClueQuickAccessFragment(), ItemClickListener, ViewItemClickListener {

    /**
     * Scoped to the fragment rather than the view, so the same ViewModel outlives view recreation;
     * fetches and removal are keyed to viewLifecycleOwner instead.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[HeroClueSellingGoodsViewModel::class.java]
    }
    /**
     * Throws if read before onCreateView or after onDestroyView; posted callbacks such as
     * refreshContentRootPaddingBottom and checkRecordViewVisibility test _binding first for that
     * reason.
     */
    private val mBinding get() = _binding!!
    private var _binding: FragmentClueSellingGoodsBinding? = null

    private var businessStateToast:String? = null

    /**
     * Link opened by handleGoPublish once the publish permission is granted; while null or blank
     * the publish tap ends after tracking and the permission check.
     */
    private var publishJump: String? = null
    /**
     * Clicking the clue header needs this to be non-null with a non-blank clueType, otherwise the
     * click is ignored.
     */
    private var mBannerInfo: HeroClueBannerInfo? = null
    /**
     * Last non-default quick-access card shown; searchText, quickAccessDetail and conversation
     * updates compare against its clueId and groupIdList. It is not reset when a later emission
     * hides the card.
     */
    private var quickAccess: HeroClueQuickAccessInfoVo? = null
    /**
     * Kept so getRealMap can turn a record row index into that row's clueId and sellerUid for
     * exposure tracking.
     */
    private var mRecordVo: HeroClueRecordVo? = null
    /**
     * Null hides clueRight and makes its click a no-op.
     */
    private var headSmallMan: AdvertisementVo? = null
    /**
     * Starts at the default state so the buttonStatus sent by onPublishClick has a value before
     * the first businessState emission.
     */
    private var businessState: LeadsPoolBusinessState = LeadsPoolBusinessState.defaultState()
    /**
     * The no-argument Handler binds to the looper of the thread that first touches it; here that
     * is an observer or lifecycle callback, which run on the main thread.
     */
    private val handler by lazy { Handler() }
    /**
     * A single shared instance, so getData can cancel a pending countdown refresh with
     * removeCallbacks before starting its own fetch.
     */
    private val businessDataRunnable by lazy { Runnable { getData() } }
    
    // 已曝光过的成交记录view索引
    private val toastedViewIndices = mutableSetOf<Int>()

    /**
     * The floating-bar check is posted so it measures offsets after the relayout caused by the new
     * configuration; running it at once would read the old positions.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 强制重新计算布局
        view?.requestLayout()

        // 布局完成后刷新悬浮发布按钮
        view?.post {
            refreshPublishFloating()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentClueSellingGoodsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any countdown refresh still queued, so getData is never run against a view
        // lifecycle that has ended.
        handler.removeCallbacksAndMessages(null)
        mViewModel.remove(viewLifecycleOwner)
        // Cleared so the next view counts record exposures from scratch.
        toastedViewIndices.clear()
        // Nulled last, after the cleanup steps above that do not need it.
        _binding = null
    }

    /**
     * Dispatches by the type code; each branch safe-casts data to the bean it expects and returns
     * quietly on a mismatch. 30002 and 30008 both take HeroClueRecordInfoVo but pass different
     * permission scene codes, and the avatar branch navigates only if CommonHelper.checkPermission
     * accepts it.
     */
    override fun onItemClick(data: DataItem?, pos: Int?, type: Int?) {
        if (data == null || type == null) return
        when (type) {
            30001 -> {
                val couponInfo = data as? HeroClueCouponInfo ?: return
                zpmClick("100", ReportEvents.cardClick)
                toNextPage(couponInfo.couponJumpUrl, UserPermissionSceneCode.DUMP_SELL_COUPON)
            }

            30005 -> {
                val ruleItem = data as? HeroClueRuleInfo ?: return
                zpmClick("120", ReportEvents.viewPublishRule)
                toNextPage(ruleItem.followImgJumpUrl, UserPermissionSceneCode.DUMP_SELL_RULE)
            }

            30006 -> {
                val item = data as? HeroClueFlipperVo ?: return
                zpmClick("120", ReportEvents.publishTip)
                toNextPage(item.jumpUrl, UserPermissionSceneCode.DUMP_SELL_CAROUSEL)
            }

            30010 -> {
                val item = data as? HeroClueRecordVo ?: return
                zpmClick("120", ReportEvents.realDealRecord)
                val url = item.firstLineRightUrl
                // An empty link still records the click above, then stops before routing.
                if (url.isNullOrEmpty()) return
                // The query fragment "&higerfrom=1" is appended as written before the route is
                // built.
                RouteDispatcher.buildBusFromString(
                    ToolKit.URL.appendQuery(item.firstLineRightUrl, "&higerfrom=1")
                )
                    .navigate(this@HeroSellingGoodsFragment)
            }

            30002 -> {
                val item = data as? HeroClueRecordInfoVo ?: return
                PermissionChecker.create(this@HeroSellingGoodsFragment)
                    .withSceneCode(UserPermissionSceneCode.DUMP_SELL_REAL_DEAL_ITEM_AVATAR)
                    .check(object : DefaultPermissionResultListener() {
                        override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                            // Tracking and navigation run only inside onGranted; a denied check
                            // does nothing here.
                            super.onGranted(grantedData)
                            // 埋点数据
                            val zpmMap = mutableMapOf<String, String?>(
                                "model_id" to item.clueId.orEmpty(),
                                "belonguid" to item.sellerUid.orEmpty()
                            )
                            zpmClick(
                                "130", ReportEvents.recyclerAvatarClick,
                                zpmMap
                            )
                            // 满足条件时跳转用户主页
                            if (CommonHelper.checkPermission(
                                    item.uid,
                                    item.userMemberState,
                                    LoginInfoService.getInstance().uid == item.sellerUid
                                )
                            ) {
                                CommonUtils.jumpToUserDetailWithKid(item.uid, "realDealRecord")
                            }
                        }
                    })
            }

            30008 -> {
                val recordItem = data as? HeroClueRecordInfoVo ?: return
                PermissionChecker.create(this@HeroSellingGoodsFragment)
                    .withSceneCode(UserPermissionSceneCode.DUMP_SELL_REAL_DEAL_ITEM_CONTENT)
                    .check(object : DefaultPermissionResultListener() {
                        override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                            super.onGranted(grantedData)
                            // 埋点数据
                            val zpmMap = mutableMapOf<String, String?>(
                                "model_id" to recordItem.clueId.orEmpty(),
                                "belonguid" to recordItem.sellerUid.orEmpty()
                            )
                            zpmClick(
                                "130", ReportEvents.clueDetail,
                                zpmMap
                            )
                            RouteDispatcher.buildBusFromString(recordItem.clueDetailJumpUrl)
                                .navigate(this@HeroSellingGoodsFragment)
                        }
                    })
            }
        }
    }

    /**
     * For 30007 and 30010 the only difference is the tracking label: button title for 30010,
     * "空白区域" for 30007. Aggregated cards open the list via loadQuickAccessList(view); single cards
     * go through checkPermissionOrder. For 30008 the label follows the unread state.
     */
    override fun onViewItemClick(view: View?, data: DataItem?, pos: Int?, type: Int?) {
        if (data == null || type == null) return
        when (type) {
            30007, 30010 -> {
                val vo: HeroClueQuickAccessInfoVo =
                    data as? HeroClueQuickAccessInfoVo ?: return
                if (vo.isAggregation()) {// 聚合入口
                    if (type == 30010) {
                        handleZpmClick(vo, vo.buttonTitle)
                    } else {
                        handleZpmClick(vo, "空白区域")
                    }
                    loadQuickAccessList(view)
                } else {
                    if (type == 30010) {
                        handleZpmClick(vo, vo.buttonTitle)
                        checkPermissionOrder(vo)
                    } else {
                        handleZpmClick(vo, "空白区域")
                        checkPermissionOrder(vo)
                    }
                }
            }
            30008 -> {
                val vo: HeroClueQuickAccessInfoVo =
                    data as? HeroClueQuickAccessInfoVo ?: return
                if (vo.isAggregation()) {// 聚合入口
                    if (vo.isHasUnRead()) {
                        handleZpmClick(vo, "新消息提醒")
                    } else {
                        handleZpmClick(vo, "空白区域")
                    }
                    loadQuickAccessList(view)
                } else {
                    if (vo.isHasUnRead()
                        && HeroClueQuickAccess.from(vo).value == "2"
                    ) {// 有未读消息
                        HeroClueLiveDataHub.postLoadingFlag()
                        handleZpmClick(vo, "新消息提醒")
                        checkPermissionOrder(vo)
                    } else {
                        handleZpmClick(vo, "空白区域")
                        checkPermissionOrder(vo)
                    }
                }
            }
            30009 -> {
                // The ignore action runs only through HeroQuicklyClickCheck.checkClick with the
                // view lifecycle owner.
                HeroQuicklyClickCheck.checkClick(viewLifecycleOwner, 0L) {
                    handleQuickAccessMyClues(data)
                }
            }
        }
    }

    /** "No more reminders" on the quick-access card: ignores that clue (SellingGoodsIgnoreClueAction). */
    private fun handleQuickAccessMyClues(data: DataItem) {
        SellingGoodsIgnoreClueAction(data, this).invoke()
    }

    /**
     * Every quick-access click is reported under section "121" with this page's SELL_NAME.
     */
    private fun handleZpmClick(clueDataInfo: HeroClueQuickAccessInfoVo, operaType: String?) {
        clueQuickAccessZpmClick("121", clueDataInfo, SELL_NAME, operaType)
    }

    /**
     * Uses the right-side background from HeroClueQuickAccess when it defines one, else the white
     * 12dp drawable.
     */
    private fun handleQuickAccessBg(data: HeroClueQuickAccessInfoVo) {
        val heroClueQuickAccess = HeroClueQuickAccess.from(data)
        if (heroClueQuickAccess.bgRightResId != null) {
            mBinding.quickAccess.setBackgroundResource(heroClueQuickAccess.bgRightResId!!)
        } else {
            mBinding.quickAccess.setBackgroundResource(R.drawable.bg_white_12)
        }
    }

    /**
     * Showing the page refetches data and posts the record check so it runs after the record views
     * are laid out. Hiding clears the exposure set, so rows are counted again on the next visit.
     * Banner autoplay follows visibility either way.
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            getData()
            // 页面可见时刷新数据，并在布局完成后检查初始可见的成交记录
            mBinding.record.post {
                checkRecordViewVisibility()
            }
        } else {
            // 页面不可见时清空已曝光的记录
            toastedViewIndices.clear()
        }
        super.onVisibleToUser(isVisibleToUser)
        mBinding.bannerAd.isAutoPlay(isVisibleToUser)
        if (isVisibleToUser) {
            mBinding.bannerAd.startAutoPlay()
        } else {
            mBinding.bannerAd.stopAutoPlay()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initLiveData()
    }

    private fun getData() {
        // A fetch started here replaces any countdown refresh still pending; a new countdown
        // emission may queue another.
        handler.removeCallbacks(businessDataRunnable)
        mViewModel.getData(viewLifecycleOwner)
    }

    private fun initView() {
        // One decoration instance, built from 8dp and 4dp, is shared by the inline and floating
        // shortcut grids.
        val dividerItemDecoration = DividerGridItemDecoration.create(
            ToolKit.DIMEN.dp2px(8f),
            ToolKit.DIMEN.dp2px(4f)
        )
        mBinding.clueSort.setItemDecoration(dividerItemDecoration)
        mBinding.clueSort.setAdapter(LeadsPublishShortcutsAdapter())
        mBinding.clueSortFloating.setItemDecoration(dividerItemDecoration)
        mBinding.clueSortFloating.setAdapter(LeadsPublishFloatingShortcutsAdapter())
    }

    private fun initListener() {
        // Each scroll event rechecks the floating bar and record exposure, so both track the
        // scroll position.
        mBinding.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            refreshPublishFloating()
            checkRecordViewVisibility()
        })

        mBinding.clue.setOnClickListener {
            if (mBannerInfo == null || mBannerInfo?.clueType.isNullOrBlank()) return@setOnClickListener
            toNextPage(mBannerInfo?.bannerJump, UserPermissionSceneCode.DUMP_SELL_BANNER)
        }
        mBinding.clueRight.setOnClickListener {
            val item = headSmallMan ?: return@setOnClickListener
            toNextPage(item.jumpUrl, UserPermissionSceneCode.DUMP_SELL_BANNER)
        }
        mBinding.goPublish.setThrottleClickListener {
            onPublishClick(it, "120", ReportEvents.goPublish)
        }
        mBinding.goPublishFloating.setThrottleClickListener {
            onPublishClick(it, "300", ReportEvents.goPublishSecond)
        }
        mBinding.layoutContactConsultant.setOnClickListener {
            onContactConsultantClick(it)
        }
    }

    //banner数据清空时，隐藏
    private fun handleClueBanner(bannerList: List<AdvertisementVo>?) {
        // An empty or null list hides the banner and returns before any listener is replaced.
        if (bannerList.isNullOrEmpty()) {
            mBinding.bannerAd.visibility = View.GONE
            return
        }
        mBinding.bannerAd.visibility = View.VISIBLE
        // The same 12dp radius rounds the banner's outline and each image through
        // BannerImageLoader.
        val radius = ToolKit.DIMEN.dp2px(12f).toFloat()
        mBinding.bannerAd.outlineProvider = RoundRectOutline(radius)
        mBinding.bannerAd.clipToOutline = true

        // Autoplay follows the current visibility, so a banner loaded while the page is hidden
        // does not start cycling.
        mBinding.bannerAd.isAutoPlay(isVisibleToUser())
        mBinding.bannerAd.setImageLoader(BannerImageLoader(radius))
        mBinding.bannerAd.setIndicatorGravity(5)
        mBinding.bannerAd.update(bannerList)
        mBinding.bannerAd.setOnBannerListener { pos ->
            val banner = bannerList?.getOrNull(pos) ?: return@setOnBannerListener
            zpmClick("112", ReportEvents.adClick, getBannerMap(banner))
            toNextPage(banner.jumpUrl, UserPermissionSceneCode.DUMP_SELL_BANNER)
        }
        mBinding.bannerAd.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page-change exposure is sent only while the fragment is visible.
                if (isVisible) {
                    val banner = bannerList?.getOrNull(position) ?: return
                    trackAreaExposure("112", getBannerMap(banner))
                }
            }
        })
    }

    //数据清空时，隐藏分类
    private fun handleClueKingKong(kingKongList: List<AdvertisementVo>?) {
        // Both grids are hidden together when there are no entries.
        if (kingKongList.isNullOrEmpty()) {
            mBinding.clueSort.visibility = View.GONE
            mBinding.clueSortFloating.visibility = View.GONE
            return
        }
        mBinding.clueSort.visibility = View.VISIBLE
        // The inline and floating grids each get their own mutable copy of the list; their clicks
        // report under sections "120" and "300".
        mBinding.clueSort.setDataList(kingKongList.toMutableList())
        mBinding.clueSort.setOnShortcutsClickListener { position ->
            val item = kingKongList.getOrNull(position) ?: return@setOnShortcutsClickListener
            onSortItemClick(item, "120", ReportEvents.goldPositionClick)
        }
        // 悬浮入口
        mBinding.clueSortFloating.visibility = View.VISIBLE
        mBinding.clueSortFloating.setDataList(kingKongList.toMutableList())
        mBinding.clueSortFloating.setOnShortcutsClickListener { position ->
            val item = kingKongList.getOrNull(position) ?: return@setOnShortcutsClickListener
            onSortItemClick(item, "300", ReportEvents.goldPositionTap)
        }

        // Grid content changes the layout height, so the bottom padding is recomputed after
        // layout.
        postRefreshContentRootPaddingBottom()
    }

    //优惠券
    private fun handleCoupon() {
        // Exposure "100" is sent for any non-null emission, even when the coupon view is then
        // hidden for a logged-out user. A logged-in user gets bindData even with a null value.
        mViewModel.coupon.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            if (it != null)
                trackAreaExposure("100")

            if (!LoginInfoService.getInstance().isLoggedIn) {
                mBinding.clueCoupon.visibility = View.GONE
            } else {
                mBinding.clueCoupon.setOnItemClick(this)
                mBinding.clueCoupon.bindData(it)
            }
            // The coupon's bottom offset feeds refreshContentRootPaddingBottom, so padding is
            // recomputed after each coupon change.
            postRefreshContentRootPaddingBottom()
        }
    }

    //数据为空时不处理
    private fun handleFlipperLabel(list: List<HeroClueFlipperVo>?) {
        // An empty list leaves whatever labels are already shown.
        if (list.isNullOrEmpty()) return
        handleFlipper(list)
    }

    //成交记录
    private fun handleFlRecord(recordVo: HeroClueRecordVo?) {
        // The click listener is set again on every emission, before binding.
        mBinding.record.setOnItemClick(this)
        mBinding.record.bindData(recordVo)
    }

    private fun handleFlipper(flipper: List<HeroClueFlipperVo>?) {
        mBinding.flipperView.onItemClick = this
        mBinding.flipperView.fillData(flipper, null)
    }

    /**
     * Observers are registered in this order on viewLifecycleOwner, so they stop with the view.
     * The bannerInfo, qualification, banner, kingKong, publishJump, publishHours and business
     * observers have no isUpdateView check; the others return early when it is false.
     */
    private fun initLiveData() {
        //保存banner信息并同步给共享数据
        mViewModel.bannerInfo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            mBannerInfo = it
            // The banner info is also posted to HeroClueLiveDataHub so other subscribers of the
            // hub receive the same value.
            HeroClueLiveDataHub.postBannerInfo(it)
        }

        //标签轮播
        mViewModel.label.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            handleFlipperLabel(it)
        }

        //成交记录
        mViewModel.record.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            mRecordVo = it
            // Exposure "120" is sent on each record emission, separately from the per-row "130"
            // exposures.
            trackAreaExposure("120")
            handleFlRecord(it)
        }

        //优惠券
        handleCoupon()

        //发布规则
        mViewModel.ruleInfo.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            mBinding.rule.onItemClick = this
            mBinding.rule.fillData(it, CLUE_TYPE)
        }

        //品牌文案
        mViewModel.brandContent.observe(viewLifecycleOwner) {
            if (!isUpdateView() || it.isNullOrBlank()) return@observe
            mBinding.clueTitle.text = it
        }

        handlePublishLiveData()

        handleBusiness()

        // 资质证书
        mViewModel.qualificationCertificate.observe(viewLifecycleOwner) {
            handleQualificationCertificate(it)
        }

        //卖货banner
        mViewModel.bannerClue.observe(viewLifecycleOwner) {
            handleClueBanner(it)
        }

        //卖货分类
        mViewModel.kingKong.observe(viewLifecycleOwner) {
            handleClueKingKong(it)
        }

        //卖货小头人
        handleHeadSmallMan()

        quickAccessMessage()
    }

    private fun handlePublishLiveData() {
        //图标
        mViewModel.publishImg.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            mBinding.goPublish.fillData(it)
        }

        //立即发布的btn文案
        mViewModel.publishText.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            mBinding.goPublish.setText(it)
        }
        //浮动按钮的文案
        mViewModel.publishBottomBtnText.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            // An empty or null text falls back to "去发布".
            if (it.isNullOrEmpty()){
                mBinding.goPublishFloating.setText("去发布")
            }else{
                mBinding.goPublishFloating.setText(it)
            }
        }

        //点击发布btn需要外跳的链接
        mViewModel.publishJump.observe(viewLifecycleOwner) {
            publishJump = it
        }

        //获取立即发布小时后面的文案
        mViewModel.publishHours.observe(viewLifecycleOwner) {
            // A blank value hides the time line and gives the publish block 12dp of bottom padding
            // instead; otherwise that padding is reset to zero.
            val isHide = it.isNullOrBlank()
            mBinding.publishTime.visibility = if (isHide) View.GONE else View.VISIBLE
            if (isHide) {
                val padding = ToolKit.DIMEN.dp2px(12f)
                mBinding.publish.setPadding(0, 0, 0, padding)
                return@observe
            }
            mBinding.publish.setPadding(0, 0, 0, 0)
            mBinding.publishTime.text = it
        }
    }

    //营业状态
    private fun handleBusiness() {
        mViewModel.businessState.observe(viewLifecycleOwner) {
            handleBusinessState(it)
        }

        mViewModel.businessCountDown.observe(viewLifecycleOwner) {
            handleBusinessCountDown(it)
        }

        mViewModel.businessStateToast.observe(viewLifecycleOwner){
            businessStateToast = it
        }
    }

    private fun handleBusinessState(state: LeadsPoolBusinessState?) {
        // Null falls back to the default state, so businessState is never null.
        businessState = state ?: LeadsPoolBusinessState.defaultState()
        mBinding.goPublish.refreshBusinessState(businessState)
        // Open and closed states swap three backgrounds together: the publish block, the top
        // background and the floating bar.
        if (businessState.isOpen()) {
            mBinding.publish.setBackgroundResource(R.drawable.bg_clue_normal)
            mBinding.viewBg.setBackgroundResource(R.drawable.bg_clue_normal_top)
            mBinding.layoutRootPublishFloating.setBackgroundResource(R.drawable.bg_leads_publish_floating)
        } else {
            mBinding.publish.setBackgroundResource(R.drawable.bg_clue_close)
            mBinding.viewBg.setBackgroundResource(R.drawable.bg_clue_close_top)
            mBinding.layoutRootPublishFloating.setBackgroundResource(R.drawable.bg_leads_publish_floating_close)
        }
        // Rechecks the floating bar after its background changes, which also posts a padding
        // recalculation.
        refreshPublishFloating()
    }

    private fun handleBusinessCountDown(countDown: Long?) {
        // Null, zero or negative countdowns schedule nothing.
        if (countDown == null || countDown <= 0) return
        // 倒计时为秒，转换为毫秒
        handler.postDelayed(businessDataRunnable, countDown * 1000L)
    }

    //卖货小头人
    private fun handleHeadSmallMan() {
        mViewModel.headSmallMan.observe(viewLifecycleOwner) {
            headSmallMan = it
            // A null emission hides clueRight, and no image is loaded for it.
            val visibility = it != null
            mBinding.clueRight.visibility = if (visibility) View.VISIBLE else View.GONE

            if (visibility) {
                ImageLoader.loadImageWithFade(mBinding.clueRight, it?.imgUrl, false)
            }
        }
    }

    private fun onPublishClick(
        view: View,
        sectionId: String,
        sort: ZpmSort
    ) {
        // Tracking and publishing run inside checkClick, on top of the throttled listener that
        // calls this method.
        HeroQuicklyClickCheck.checkClick(viewLifecycleOwner) {
            // Reports the current business state as buttonStatus, before the permission check in
            // toPublish.
            zpmClick(sectionId, sort, mutableMapOf("buttonStatus" to businessState.value))
            toPublish(view)
        }
    }

    private fun onContactConsultantClick(view: View) {
        // The click is reported before the permission check, so denied attempts are counted too.
        zpmClick("299", ReportEvents.resourceConsultClick)
        checkPermission(
            UserPermissionSceneCode.DUMP_SELL_CONTACT_CONSULTANT,
            object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    ConsultantHelper.jumpContactConsultant(activity, ConsultantType.LEADS_PUBLISH_SELL)
                }
            },
            view
        )
    }

    private fun toPublish(view: View) {
        // Chain: permission check with DUMP_SELL_PANGU_CATEGORY, then handleGoPublish, then
        // toNextMapPage with the stored publishJump.
        checkPermission(
            UserPermissionSceneCode.DUMP_SELL_PANGU_CATEGORY,
            object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    handleGoPublish()
                }
            },
            view
        )
    }

    private fun handleGoPublish() {
        if (publishJump.isNullOrBlank()) return
        toNextMapPage(publishJump, null)
    }

    private fun handleQualificationCertificate(qualificationCertificate: PromotionalImageVo?) {
        val imgUrl = qualificationCertificate?.imgUrl
        // Shown only when isShow is true and the image URL is non-empty; any other emission hides
        // the image.
        val show = qualificationCertificate?.isShow == true && !imgUrl.isNullOrEmpty()
        mBinding.imgQualificationCertificate.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) return
        // Exposure "123" is sent on each emission that shows the image.
        trackAreaExposure("123")
        ImageLoader.loadImage(mBinding.imgQualificationCertificate, imgUrl)

        val jumpUrl = qualificationCertificate?.jumpUrl
        mBinding.imgQualificationCertificate.setOnClickListener {
            // The click is reported even when jumpUrl is empty; only the navigation is skipped.
            zpmClick("123", ReportEvents.protocolEntry)

            if (jumpUrl.isNullOrEmpty()) return@setOnClickListener
            RouteDispatcher.buildBusFromString(jumpUrl)
                .navigate(this@HeroSellingGoodsFragment)
        }
    }

    private fun postRefreshContentRootPaddingBottom() {
        // Skipped while hidden; onVisibleToUser refetches data, and the emissions that follow
        // trigger it again.
        if (!isVisibleToUser()) return
        mBinding.layoutRootFloating.post {
            refreshContentRootPaddingBottom()
        }
    }

    /**
     * Picks the content's bottom padding. contentHeight removes the current padding, so padding
     * from an earlier pass does not feed back, then adds the coupon offset. If the scroll range
     * reaches the publish button, the floating bar can appear and its offset is used; otherwise
     * only the coupon offset. Example: height 2000, padding 100, coupon 0 gives 1900; nsvRoot 1200
     * leaves 700; publish top 600 means 700 ≥ 600, so the floating offset applies.
     */
    private fun refreshContentRootPaddingBottom() {
        if (!isVisibleToUser() || _binding == null) return

        var couponPaddingBottom = 0
        if (mBinding.clueCoupon.visibility == View.VISIBLE) {
            couponPaddingBottom =
                mBinding.clueCoupon.measureBottomOffset(mBinding.layoutRootFloating)
        }
        val floatingContentPaddingBottom =
            mBinding.layoutRootPublishFloating.measureBottomOffset(mBinding.layoutRootFloating)
        val contentBottom = mBinding.layoutRootContent.paddingBottom
        val contentHeight = mBinding.layoutRootContent.height - contentBottom + couponPaddingBottom

        val nsvRootHeight = mBinding.nsvRoot.height
        val goPublishTopOffset = mBinding.goPublish.measureTopOffset(mBinding.nsvRoot)
        val contentBottomNeeded = contentHeight - nsvRootHeight
        val contentPaddingBottom =
            if (contentBottomNeeded >= goPublishTopOffset) {
                floatingContentPaddingBottom
            } else {
                couponPaddingBottom
            }

        if (contentBottom != contentPaddingBottom) {
            mBinding.layoutRootContent.setPadding(
                0,
                0,
                0,
                contentPaddingBottom
            )
        }
    }

    private fun refreshPublishFloating() {
        // The bar shows once scrollY reaches the publish button's top within nsvRoot: with a top
        // of 600, scrollY 599 hides it and 600 shows it.
        val flag = mBinding.nsvRoot.scrollY >= mBinding.goPublish.measureTopOffset(mBinding.nsvRoot)
        // INVISIBLE rather than GONE keeps the bar measured, so measureBottomOffset still gets its
        // size while hidden.
        mBinding.layoutRootPublishFloating.visibility = if (!flag) View.INVISIBLE else View.VISIBLE
        postRefreshContentRootPaddingBottom()
    }

    fun onSortItemClick(data: AdvertisementVo, sectionCode: String, sort: ZpmSort) {
        // Section code and sort come from the caller, so inline and floating grids report
        // separately.
        zpmClick(sectionCode, sort, getSortTagMap(data))
        toNextPage(data.jumpUrl, UserPermissionSceneCode.DUMP_SELL_PANGU_CATEGORY)
    }

    private fun getSortTagMap(data: AdvertisementVo): MutableMap<String, String?> {
        val map: MutableMap<String, String?> = LinkedHashMap()
        // A null name is reported as "".
        map["tagName"] = data.name ?: ""
        return map
    }

    private fun getBannerMap(data: AdvertisementVo): MutableMap<String, String?> {
        val map: MutableMap<String, String?> = LinkedHashMap()
        // Null id or jumpUrl are reported as "".
        map["bannerId"] = data.id ?: ""
        map["jumpurl"] = data.jumpUrl ?: ""
        return map
    }

    /**
     * 检测record的view是否在scrollview可视区域内
     * 可见且未曝光过的view进行曝光
     */
    private fun checkRecordViewVisibility() {
        // Each row index is tracked at most once until the set is cleared on hide or view
        // destruction. Indices, not records, are remembered, so a rebound row at a tracked index
        // is not reported again.
        if (_binding == null || !isVisibleToUser()) return
        
        val records = mBinding.record.recordViews
        if (records.isEmpty()) return

        for ((index, view) in records.withIndex()) {
            if (toastedViewIndices.contains(index)) continue
            
            if (isViewVisibleInScrollView(view, mBinding.nsvRoot)) {
                // 可见且未曝光时标记为已曝光
                trackAreaExposure("130", getRealMap(index))
                toastedViewIndices.add(index)
            }
        }
    }

    /**
     * 获取成交记录的zpm上报数据
     */
    private fun getRealMap(index: Int): MutableMap<String, String?> {
        // Any missing data or out-of-range index gives an empty map: for example three row views
        // with two records make index 2 return empty.
        val vo = mRecordVo ?: return LinkedHashMap()
        val realDealList = vo.realDealList ?: return LinkedHashMap()
        if (index < 0 || index >= realDealList.size) return LinkedHashMap()

        val map: MutableMap<String, String?> = LinkedHashMap()
        map["model_id"] = mRecordVo?.realDealList?.get(index)?.clueId ?: ""
        map["belonguid"] = mRecordVo?.realDealList?.get(index)?.sellerUid ?: ""

        return map
    }

    /**
     * 判断view是否在scrollview的可视区域内
     * 使用getLocationOnScreen获取真实在屏幕上的位置进行精确计算
     */
    private fun isViewVisibleInScrollView(view: View, scrollView: NestedScrollView): Boolean {
        // isShown is false if this view or any ancestor is not visible, so hidden rows never
        // count.
        if (!view.isShown) return false
        
        val scrollViewRect = Rect()
        scrollView.getHitRect(scrollViewRect)
        
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        // Only vertical screen positions are compared; horizontal position is ignored.
        val viewTop = viewLocation[1]
        val viewBottom = viewTop + view.height
        
        val scrollViewLocation = IntArray(2)
        scrollView.getLocationOnScreen(scrollViewLocation)
        val scrollViewTop = scrollViewLocation[1]
        val scrollViewBottom = scrollViewTop + scrollView.height
        
        // Any partial overlap counts. Example: scroll view top 200 and height 1000 give bottom
        // 1200; a view at 1190 with height 80 ends at 1270, and 1270 > 200 and 1190 < 1200, so it
        // is visible.
        return viewBottom > scrollViewTop && viewTop < scrollViewBottom
    }

    private fun quickAccessMessage() {
        HeroClueLiveDataHub.quickAccess.observe(viewLifecycleOwner) {
            if (!isUpdateView()) return@observe
            // Null or default data hides the card and its shadow, but the stored quickAccess keeps
            // its previous value.
            if (it == null || it.isDefault) {
                mBinding.quickAccess.visibility = View.GONE
                mBinding.quickAccessShadow.visibility = View.GONE
                return@observe
            }
            quickAccess = it
            mBinding.quickAccess.setViewOnItemClick(this)
            mBinding.quickAccess.visibility = View.VISIBLE
            mBinding.quickAccessShadow.visibility = View.VISIBLE
            handleQuickAccessBg(it)
            mBinding.quickAccess.fillData(it, -1, false)

            // The unread count is requested each time a new card is shown.
            getUnReadCount(it)
        }

        HeroClueLiveDataHub.searchText.observe(viewLifecycleOwner) {
            if (!isUpdateView() || it.isNullOrBlank()) return@observe
            val clueId = quickAccess?.clueId
            // A search text equal to the card's clueId hides the card only; the shadow stays
            // visible.
            if (clueId.equals(it)) {
                mBinding.quickAccess.visibility = View.GONE
            }
        }

        HeroClueLiveDataHub.quickAccessDetail.observe(viewLifecycleOwner) {
            // Detail updates apply only to the card currently stored, matched by clueId, and only
            // while it is visible.
            if (!isUpdateView() || it == null || it.clueId != quickAccess?.clueId) return@observe
            if (mBinding.quickAccess.visibility == View.VISIBLE) {
                mBinding.quickAccess.handleUnReadNum(it.unReadNum)
            }
        }

        GroupConversationStore.conversations.observe(viewLifecycleOwner) {
            refreshUnreadCountFromConversation(it)
        }
    }

    private fun refreshUnreadCount(data: IMConversationVo?) {
        data ?: return
        // Refetches the card's unread count when this conversation belongs to one of its groups; a
        // list with several matching conversations triggers one fetch per match.
        if (quickAccess?.groupIdList?.contains(data.id) == true) {
            getUnReadCount(quickAccess)
        }
    }

    private fun refreshUnreadCountFromConversation(conversationList: List<IMConversationVo>?) {
        if (conversationList == null) return
        for (item in conversationList) {
            refreshUnreadCount(item)
        }
    }

    /**
     * 权限校验通过后跳转
     */
    private fun checkPermissionOrder(it: HeroClueQuickAccessInfoVo) {
        // A null or empty sceneCode navigates with no permission check; otherwise navigation waits
        // for onGranted, with type and clueId sent as extras.
        if (it.sceneCode.isNullOrEmpty()) {//没有sceneCode时直接跳转
            toNextMapPage(it.jumpUrl)
        } else {
            val referMap = mapOf(
                "type" to it.type.orEmpty(),
                "clueId" to it.clueId.orEmpty(),
            )
            checkPermission(it.sceneCode, object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)
                    toNextMapPage(it.jumpUrl)
                }
            }, extras = referMap)
        }
    }

    companion object {
        /**
         * Passed to the rule view's fillData; clueType below returns the same "2".
         */
        const val CLUE_TYPE = "2"
        private const val SELL_NAME = "卖货"
    }

    override val mPageType: LeadsPublishEntrancePageType = LeadsPublishEntrancePageType.SELL

    override val clueType: String
        get() = "2"

    /**
     * A separate value from clueType: "1" here against "2".
     */
    override val zpmClueType: String
        get() = "1"
}
