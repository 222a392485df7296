/*
 * Profile page used both as the main page's own-card tab and for another user's card; its
 * arguments decide which, and they also give the uid, the selected sub-page, the source, the
 * collapsed state and the tracking values. onViewCreated reads the arguments, builds the header
 * and content views, wires MineViewModel observers, registers with EventBus and requests the
 * profile. A successful response binds the header views and, on the first success of each view,
 * builds the five sub-pages in TabIndexNew order. Follow, backdrop and reliable results ask for
 * the profile again, and other screens ask for a refresh through static flags that are read and
 * cleared once.
 */
package com.ralsavex.zennolio.business.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.callback.DataItem
import app.callback.ItemClickListener
import app.config.callback.LoginInfoService
import app.login.request.LoginTypeRequest
import app.mine.footer.AiEntranceImageListener
import app.mine.footer.DanmakuClickListener
import app.net.request.EventBusHelper
import app.router2.RouteDispatcher
import app.util2.ExposureTracker
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.meituan.robust.ChangeQuickRedirect
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.vo.AIProfileEnterVo
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.mine.adapter.MineFragmentViewPagerAdapter
import com.ralsavex.zennolio.business.mine.fragment.MineChatGroupFragment
import com.ralsavex.zennolio.business.mine.fragment.MineEvaluateFragment
import com.ralsavex.zennolio.business.mine.fragment.MineGoodsFragment
import com.ralsavex.zennolio.business.mine.fragment.MinePeersFragment
import com.ralsavex.zennolio.business.mine.fragment.MinePriceFragment
import com.ralsavex.zennolio.business.mine.view.MineContentView
import com.ralsavex.zennolio.business.mine.view.MineNormalView
import com.ralsavex.zennolio.business.mine.view.MinePersonalInfoView
import com.ralsavex.zennolio.business.mine.vo.MineInfoVo
import com.ralsavex.zennolio.danmaku.advanced.AdvancedDanmakuFactory
import com.ralsavex.zennolio.databinding.FragmentMineBinding
import com.ralsavex.zennolio.util.CommonUtils
import danmaku.control.DanmakuController
import i.d0.e.l.callback.TabProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shared.lib.app.module.mine.util.ResultHandler

/**
 * 个人主页：主页"我的"Tab（自己的名片），以及 [PersonalCenterActivity] 打开的他人名片。
 *
 * 头部是个人信息（[MinePersonalInfoView]）和名片内容（[MineContentView]），下面是按 [TabIndexNew]
 * 排列的子页面（商品、动态、群聊、报价单、靠谱）。数据来自 [MineViewModel]。
 */
class MineFragment : HeroBaseFragment(), TabProvider {

    /**
     * Set in onCreateView; getTabLayout and getViewPager check isInitialized and return null until
     * then.
     */
    lateinit var mBinding: FragmentMineBinding

    /**
     * Null until initData runs, so the viewModel?. calls made before it are skipped.
     */
    var viewModel: MineViewModel? = null

    /** "1"：自己的名片；"0"：他人的名片 */
    var isMy: String = "1"

    /**
     * Returns the same value as isMy; "1" marks the user's own card.
     */
    val mIsMy: String
        get() = isMy

    /** 名片所属用户的 uid */
    var belongUid: String = ""

    /**
     * memberLevel from the last bound profile; stays null until the first successful response.
     */
    var memberType: Int? = null

    /** 首次加载中（loading 显示期间为 true） */
    @set:JvmName("setLoadingFlag")
    var isLoading: Boolean = false

    /** 1：主页 Tab；2：个人中心页 */
    private var mSourceFrom: Int = 1

    /**
     * -1 means no sub-page was given; initFragment then uses the server's selectTabType.
     */
    private var mSelectTabIndex: Int = -1

    /**
     * When true, the app bar starts collapsed, with no animation.
     */
    private var mIsCollapsed: Boolean = false

    /**
     * Holds one entry for each key in TRACK_KEYS, with an empty string when the argument is
     * missing; read by track() and trackExposure.
     */
    private val mTrackParams: MutableMap<String, String> = mutableMapOf()

    /**
     * Filled by initFragment and cleared in onDestroyView, so each new view builds new sub-pages
     * on its first successful profile response.
     */
    private val mTabFragments: MutableList<Fragment> = mutableListOf()

    /**
     * Kept at the same positions as mTabFragments; getTabTitle reads it by pager position.
     */
    private val mTabTitles: MutableList<String> = mutableListOf()

    /**
     * Exposes the same list object, so it changes whenever initFragment or onDestroyView change
     * it.
     */
    val fragments: List<Fragment>
        get() = mTabFragments

    /**
     * Created lazily by personalInfoView and set to null in onDestroyView, so each new view gets a
     * new header view.
     */
    private var mPersonalInfoView: MinePersonalInfoView? = null

    private var mContentView: MineContentView? = null

    /**
     * The first read creates the view with requireContext, so it must not be read while the
     * fragment is detached.
     */
    val personalInfoView: MinePersonalInfoView
        get() = mPersonalInfoView ?: MinePersonalInfoView(requireContext(), null).also {
            mPersonalInfoView = it
        }

    private var mNormalView: MineNormalView? = null

    /** 非会员的名片（设置、开通会员），自己的名片放在头部的非会员位置（llyUnVip） */
    fun getNormalView(): MineNormalView {
        // Cached in mNormalView until onDestroyView, so bindMineInfo reuses one view across
        // rebinds.
        return mNormalView ?: MineNormalView(requireContext()).also {
            mNormalView = it
        }
    }

    /**
     * Same lazy pattern as personalInfoView, for the card content view that is put into
     * fmContentContainer.
     */
    fun getContentView(): MineContentView {
        return mContentView ?: MineContentView(requireContext(), null).also {
            mContentView = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentMineBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArguments must run first: initView uses belongUid and mIsCollapsed, and the
        // observers set up in initData use personalInfoView and the uid.
        initArguments()
        initView()
        initData()
        // Paired with the unregister in onDestroyView.
        EventBusHelper.register(this)
        // 新建的页面本就加载一次：此前留下的刷新标记（如去设置后退出登录、重建了 Tab）不再让 onResume 再加载一次
        consumeRefreshFlags()
        // Shows loading, which also makes onMineInfo report the page exposure for this first load.
        refreshMineData(true)
    }

    private fun initArguments() {
        val args = arguments
        isMy = args?.getString(ARG_IS_MY) ?: "1"
        // An empty or missing uid falls back to the logged-in uid; for the own-card tab,
        // refreshMineData reads it again before each request.
        belongUid = args?.getString(ARG_UID).takeUnless { it.isNullOrEmpty() }
            ?: LoginInfoService.getInstance().getUid() ?: ""
        mSelectTabIndex = args?.getInt(ARG_SELECT_TAB, -1) ?: -1
        mSourceFrom = args?.getInt(ARG_SOURCE_FROM, 1) ?: 1
        mIsCollapsed = args?.getBoolean(ARG_IS_COLLAPSED, false) ?: false
        TRACK_KEYS.forEach { key -> mTrackParams[key] = args?.getString(key) ?: "" }
    }

    private fun initView() {
        personalInfoView.setAuthUid(belongUid)
        personalInfoView.setArguments(arguments)
        // 头部"认证"按钮（tvTagManager）经 expandListener.onExpandClick 进来
        // 靠谱认证弹窗的次要按钮（1001）先查是否有资格评价
        // 主要按钮（弹窗的"靠谱" 1002，或不在待认证状态时点击靠谱按钮）：待认证时认证靠谱，否则取消
        // （CANCEL_RELIABLE 取消靠谱为 "1"，其他为 "2"）
        personalInfoView.actionListener = object : MinePersonalInfoView.ActionListener {
            // A null reliableBtn or btnCode also takes the cancel path, with "2".
            override fun onPrimaryAction() {
                val btnCode = personalInfoView.mMineInfoVo?.reliableBtn?.btnCode
                if (btnCode == "WAIT_CERTIFY") viewModel?.certifyReliable(belongUid)
                else viewModel?.cancelReliable(if (btnCode == "CANCEL_RELIABLE") "1" else "2", belongUid)
            }
            override fun onSecondaryAction() {
                viewModel?.hasCertifyReliableQualify(belongUid)
            }
        }
        // 头部"编辑资料"（HeroEditInfo 以 type 1000 交来）：打开基本资料编辑页
        personalInfoView.onItemClick = object : ItemClickListener {
            override fun onItemClick(item: DataItem?, index: Int?, type: Int?) {
                // Other item types are ignored here.
                if (type == 1000) RouteDispatcher.buildBusFromString(EDIT_INFO_URL).navigate(requireContext())
            }
        }
        // Only onExpandClick acts; the other four callbacks are empty.
        personalInfoView.setOnImageItemClick(object : MinePersonalInfoView.ExpandListener {
            override fun onExpandChanged(isExpanded: Boolean) {}
            override fun onReset() {}
            override fun onShow() {}
            override fun onHide() {}
            override fun onExpandClick() {
                onCertifyClicked()
            }
        })
        getContentView().setArguments(arguments)
        // Each container is cleared before its view is added, so it holds exactly that one view.
        mBinding.fmPersonalInfo.removeAllViews()
        mBinding.fmPersonalInfo.addView(personalInfoView)
        mBinding.fmContentContainer.removeAllViews()
        mBinding.fmContentContainer.addView(getContentView())
        mBinding.tlTab.setTTabLayout(this)
        if (mIsCollapsed) {
            // Collapses the app bar at once, without animation, for callers that ask for a
            // collapsed start.
            mBinding.appBar.setExpanded(false, false)
        }
    }

    private fun initData() {
        // Scoped to this fragment, not the activity, so the own tab and each opened card each keep
        // their own MineViewModel and data.
        val model = ViewModelProvider(this).get(MineViewModel::class.java)
        viewModel = model
        model.mineInfoResp.observe(viewLifecycleOwner) { info -> onMineInfo(info) }
        model.fraternityAuthLabels.observe(viewLifecycleOwner) { labels ->
            personalInfoView.bindFraternityLabels(labels?.toMutableList())
            // A null list is still passed on to the header view, but the danmaku is started only
            // for a non-null list.
            if (labels != null) startDanmaku()
        }
        model.attentionRelation.observe(viewLifecycleOwner) { relation ->
            if (relation != null) refreshMineData(false)
        }
        model.backDrop.observe(viewLifecycleOwner) { changed ->
            if (changed == true) refreshMineData(false)
        }
        // 认证或取消靠谱后刷新个人信息（按钮状态）
        model.certifyReliableVo.observe(viewLifecycleOwner) { done ->
            if (done == true) refreshMineData(false)
        }
        model.cancelReliableVo.observe(viewLifecycleOwner) { done ->
            if (done == true) refreshMineData(false)
        }
        // AI 入口：显示时加载按钮图片（AiEntranceImageListener 记录加载结果），点击打开入口页
        model.aiEntrance.observe(viewLifecycleOwner) { entrance -> showAiEntrance(entrance) }
        // 删帖后刷新个人信息
        val onDeleted = MineFragmentInitDataClosure5(this)
        model.deleteInfo.observe(viewLifecycleOwner) { deleted -> onDeleted(deleted) }
        // 认证：资格 → 兄弟会认证标签弹窗 → 认证所选标签 → 刷新
        val onCertification = MineFragmentInitDataClosure11(this)
        model.hasCertificationAuth.observe(viewLifecycleOwner) { auth -> onCertification(auth) }
        val onAuthLabels = MineFragmentInitDataClosure6(this)
        model.authFraternityAuthLabel.observe(viewLifecycleOwner) { labels -> onAuthLabels(labels) }
        val onAuthenticated = MineFragmentInitDataClosure8x1(this)
        // A null result stops here and never reaches the handler.
        model.authenticatedLabels.observe(viewLifecycleOwner) { result -> if (result != null) onAuthenticated(result) }
        // 靠谱弹窗的"不靠谱"：有资格时打开原因页，否则提示
        val onReliableQualify = MineFragmentInitDataClosure4(this)
        model.hasCertifyReliableQualify.observe(viewLifecycleOwner) { qualify -> onReliableQualify(qualify) }
    }

    /**
     * 头部"认证"入口：自己的名片打开认证标签管理页，他人的名片先查认证资格
     */
    fun onCertifyClicked() {
        // Compares the string flag, so only "1" counts as the user's own card.
        if (mIsMy == "1") {
            RouteDispatcher.buildBusFromString(CERTIFY_PAGE_URL).navigate(requireContext())
        } else {
            // Loading is shown before the status request on another user's card.
            setLoading(true)
            viewModel?.geCertifyStatus(this, belongUid)
        }
    }

    /**
     * 标签弹幕：头部弹幕 view 的控制器（没有时建一个，点击标签交给 [DanmakuClickListener]）清空后以刚绑定的
     * 标签重新开始播放
     */
    private fun startDanmaku() {
        val view = personalInfoView
        val controller = view.danmakuController
            ?: view.binding.headView.danmakuView.controller.also {
                it.drawer = DanmakuClickListener(view)
                it.renderEngine.registerFactory(AdvancedDanmakuFactory())
                view.danmakuController = it
            }
        // Cleared before setData, so labels from an earlier bind are not played again.
        controller.reset()
        controller.setData(view.danmakuList, 0L)
        controller.start()
    }

    /**
     * 个人信息返回：失败时 [MineFragmentInitData10Callback2] 显示错误页（点击重新加载，他人名片可返回），
     * 成功时绑定头部、名片内容和子页面
     */
    private fun onMineInfo(info: MineInfoVo?) {
        // Read before showLoading(false) clears it: exposure is reported when a response arrives
        // while loading is shown, such as the first load, and not after silent refreshes made with
        // needLoading false.
        if (isLoading) trackExposure(this, info)
        showLoading(false)
        ResultHandler.handle(info, { bindMineInfo(it) }, MineFragmentInitData10Callback2(this))
    }

    private fun bindMineInfo(info: MineInfoVo) {
        // 重新加载成功后收起错误页
        mBinding.layoutState.stateView.visibility = View.GONE
        mBinding.contentView.visibility = View.VISIBLE
        mBinding.layoutBottom.bottomView.visibility = View.VISIBLE
        memberType = info.memberLevel
        info.backdrop?.let { mBinding.banner.setImageURI(it) }
        // 自己的名片且不是会员时显示开通会员入口
        mBinding.llyUnVip.visibility = if (isMy == "1" && info.isMember == 0) View.VISIBLE else View.GONE
        if (mBinding.llyUnVip.visibility == View.VISIBLE) {
            // addView throws if the child already has a parent, so the cached normal view is
            // removed before each rebind adds it again.
            mBinding.llyUnVip.removeView(getNormalView())
            mBinding.llyUnVip.addView(getNormalView())
            getNormalView().bindInfo(info, isMy)
        }
        personalInfoView.bindInfo(info, isMy, belongUid)
        getContentView().bindMineInfo(info, isMy, belongUid)
        // Only the first successful response of a view builds the sub-pages; later refreshes leave
        // them as they are.
        if (mTabFragments.isEmpty()) {
            initFragment(info)
        }
        // Requested again after every successful bind; a non-null label list then restarts the
        // danmaku.
        viewModel?.queryFraternityAuthLabels(this, belongUid)
        viewModel?.getAIEntranceData(this, belongUid)
    }

    private fun showAiEntrance(entrance: AIProfileEnterVo?) {
        val view = personalInfoView
        val image = view.binding.headView.imgAiEntrance
        // Hidden when isShow is anything but true (null included) or the image URL is null or
        // empty.
        if (entrance?.isShow != true || entrance.imgUrl.isNullOrEmpty()) {
            image.visibility = View.GONE
            return
        }
        image.visibility = View.VISIBLE
        Glide.with(image).load(entrance.imgUrl).listener(AiEntranceImageListener(view)).into(image)
        image.setOnClickListener { view.onAiProfileClick(entrance) }
    }

    /**
     * 按 [TabIndexNew] 的顺序建子页面，选中入参指定的 Tab（没有指定时按接口返回的 selectTabType）
     */
    fun initFragment(info: MineInfoVo) {
        // A null level or member status is passed on to the sub-pages as 0.
        val level = info.memberLevel ?: 0
        val expire = info.memberStatus ?: 0
        mTabFragments.clear()
        mTabTitles.clear()
        // values() order is the pager order, and titles are added in the same pass so positions
        // line up, e.g. position 2 is CHAT_GROUP with its title.
        TabIndexNew.values().forEach { tab ->
            mTabFragments.add(
                when (tab) {
                    TabIndexNew.COMMODITY -> MineGoodsFragment.newInstance(
                        isMy, belongUid, expire, level, track("higerfromkeyword"), track("higerfromsearchId"),
                        track("screenparam"), track("higerfrompagetype"), track("higerfromrubikid"),
                        track("sourceType"), track("sourceData")
                    )
                    TabIndexNew.PEERS -> MinePeersFragment().newInstance(
                        isMy, belongUid, expire, level, track("higerfrompagetype"), track("higerfromrubikid")
                    )
                    TabIndexNew.CHAT_GROUP -> MineChatGroupFragment().apply {
                        // 群聊页的参数由路由注入（targetUid、arg_status、higerfromrubikid）
                        arguments = Bundle().apply {
                            putString("targetUid", belongUid)
                            putString("arg_status", isMy)
                            putString("higerfromrubikid", track("higerfromrubikid"))
                        }
                    }
                    TabIndexNew.QUOTATION -> MinePriceFragment.newInstance(
                        isMy, belongUid, expire, level, track("higerfrompagetype"), track("higerfromrubikid")
                    )
                    TabIndexNew.EVALUATE -> MineEvaluateFragment.newInstance(belongUid, isMy, level)
                }
            )
            mTabTitles.add(getString(tab.titleRes))
        }
        // The adapter wraps the same list object that fragments exposes.
        mBinding.vpPager.adapter = MineFragmentViewPagerAdapter(this, mTabFragments)
        // 切换子页面埋点
        mBinding.vpPager.registerOnPageChangeCallback(MineFragmentInitFragmentClosure3(this))
        mBinding.vpPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // Runs after the adapter is set and mTabTitles is filled.
        mBinding.tlTab.attachTabMediator()
        // An explicit index wins: 3 gives QUOTATION. With -1 the server type decides: "chatGroup"
        // gives 2, and a null or unknown type gives 0.
        val selected = if (mSelectTabIndex >= 0) mSelectTabIndex
        else tabIndexByType(info.selectTabType ?: "")
        // Jumps to the page without a scroll animation.
        mBinding.vpPager.setCurrentItem(selected, false)
    }

    /**
     * Gives an empty string for a key that is not in mTrackParams.
     */
    private fun track(key: String): String = mTrackParams[key] ?: ""

    override fun getTabLayout(): TabLayout? = if (this::mBinding.isInitialized) mBinding.tlTab else null

    override fun getViewPager(): ViewPager2? = if (this::mBinding.isInitialized) mBinding.vpPager else null

    /**
     * Returns null for a position with no title, e.g. before initFragment has run.
     */
    override fun getTabTitle(position: Int): String? = mTabTitles.getOrNull(position)

    /**
     * 重新请求个人信息；needLoading 为 true 时先显示 loading
     */
    fun refreshMineData(needLoading: Boolean) {
        // 主页 Tab 的名片（没有传 uid）是登录用户自己的：未登录时去登录（登录成功后 onEventMainThread 再加载），
        // 不以未登录的 uid 请求；每次请求时取当前登录的 uid
        if (arguments?.getString(ARG_UID).isNullOrEmpty()) {
            if (!CommonUtils.isLoggedIn()) return CommonUtils.checkLoginThen(null)
            belongUid = LoginInfoService.getInstance().getUid() ?: ""
        }
        if (needLoading) showLoading(true)
        // Another user's card keeps the uid read in initArguments.
        viewModel?.getMinePageInfoReq(this, belongUid)
    }

    fun showLoading(loading: Boolean) {
        // The flag is set first, so onMineInfo sees the loading state of the request it answers.
        isLoading = loading
        setLoadingDelay(loading)
    }

    /**
     * The isLoading setter is renamed to setLoadingFlag on the JVM, so this method can use the
     * name setLoading without a signature clash.
     */
    fun setLoading(loading: Boolean) {
        showLoading(loading)
    }

    override fun onResume() {
        super.onResume()
        // 从设置、标签、线索等页面回来时刷新
        if (consumeRefreshFlags()) {
            refreshMineData(false)
        }
    }

    /** 登录页登录成功后加载自己的名片 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        // Only the own-card instance (no uid argument) reacts; a card opened for another user
        // ignores login events.
        if (event?.loginTypeInfo?.isLoginSuccess() == true && arguments?.getString(ARG_UID).isNullOrEmpty()) {
            refreshMineData(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 未登录时回到自己的名片 Tab 再去登录
        if (!hidden && (consumeRefreshFlags() || !CommonUtils.isLoggedIn() && arguments?.getString(ARG_UID).isNullOrEmpty())) {
            refreshMineData(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in onViewCreated, so a destroyed view no longer gets login events.
        EventBusHelper.unregister(this)
        // Header and content views are dropped and created again by the next view.
        mPersonalInfoView = null
        mContentView = null
        mNormalView = null
        // Emptying the lists makes the next view's first successful response build the sub-pages
        // again.
        mTabFragments.clear()
        mTabTitles.clear()
    }

    /**
     * 个人主页的子页面，顺序即 ViewPager 的页序；tabId 是埋点里的 belongtabId
     */
    enum class TabIndexNew(val type: String, val tabId: String, val titleRes: Int) {
        /**
         * tabId is not the pager position: CHAT_GROUP is third in the pager (ordinal 2) but
         * reports tabId "5", and QUOTATION (ordinal 3) reports "3".
         */
        COMMODITY("commodity", "1", R.string.mine_tab_commodity),
        PEERS("peers", "2", R.string.mine_tab_peers),
        CHAT_GROUP("chatGroup", "5", R.string.mine_tab_chat_group),
        QUOTATION("quotation", "3", R.string.mine_tab_quotation),
        EVALUATE("evaluate", "4", R.string.mine_tab_evaluate)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val ARG_IS_MY = "arg_is_my"
        private const val ARG_UID = "arg_uid"
        private const val ARG_SELECT_TAB = "arg_select_tab"
        private const val ARG_SOURCE_FROM = "arg_source_from"
        private const val ARG_IS_COLLAPSED = "isCollapsed"

        /**
         * Opened when the header's edit-info click arrives with type 1000.
         */
        private const val EDIT_INFO_URL = "zzheroclub://jump/core/settingBaseUserInfo/jump?scene=default"

        /**
         * Opened by onCertifyClicked on the user's own card.
         */
        private const val CERTIFY_PAGE_URL = "https://m.shop.example/u/hunter_m_hero/mine/peers-cert?needHideHead=1"

        /**
         * Each key is read into mTrackParams; the card attribute, card type and card index values
         * reach only trackExposure, not the sub-pages.
         */
        private val TRACK_KEYS = listOf(
            "higerfromkeyword", "higerfromcardattribute", "higerfromcardtype", "higerfromcardindex",
            "higerfromsearchId", "screenparam", "higerfrompagetype", "higerfromrubikid", "sourceType", "sourceData"
        )

        /**
         * These flags are shared by every MineFragment in the process; any one of them set makes
         * the next consumeRefreshFlags return true.
         */
        private var sNeedRefresh = false
        private var sSettingJump = false
        private var sSettingsClicked = false
        private var sRefreshFlag = false
        private var sTabSelected = false

        /** 标签页返回后需要刷新 */
        @JvmStatic
        fun setNeedRefresh(needRefresh: Boolean) {
            sNeedRefresh = needRefresh
        }

        /** 从名片进入设置页 */
        @JvmStatic
        fun setSettingJumpFlag(jump: Boolean) {
            sSettingJump = jump
        }

        /** 点击了头像进入设置 */
        @JvmStatic
        fun markSettingsClicked(clicked: Boolean) {
            sSettingsClicked = clicked
        }

        /** 线索重新发布后需要刷新 */
        @JvmStatic
        fun setRefreshFlag(refresh: Boolean) {
            sRefreshFlag = refresh
        }

        /** 从记录进入自己的页面 */
        @JvmStatic
        fun setTabSelected(selected: Boolean) {
            sTabSelected = selected
        }

        /**
         * Reads and clears all five flags in one call: after setRefreshFlag(true), the next check
         * returns true and the one after it returns false.
         */
        private fun consumeRefreshFlags(): Boolean {
            val refresh = sNeedRefresh || sSettingJump || sSettingsClicked || sRefreshFlag || sTabSelected
            sNeedRefresh = false
            sSettingJump = false
            sSettingsClicked = false
            sRefreshFlag = false
            sTabSelected = false
            return refresh
        }

        @JvmStatic
        fun refreshMineData(fragment: MineFragment, needLoading: Boolean) {
            fragment.refreshMineData(needLoading)
        }

        @JvmStatic
        fun getContentView(fragment: MineFragment): MineContentView = fragment.getContentView()

        /**
         * 页面曝光：名片所属、是否自己、会员类型和来源
         */
        @JvmStatic
        fun trackExposure(fragment: MineFragment, info: MineInfoVo?) {
            // membertype is "1" when info or its memberLevel is null.
            val params = mutableMapOf(
                "belonguid" to fragment.belongUid,
                "ismy" to fragment.isMy,
                "membertype" to (info?.memberLevel?.toString() ?: "1")
            )
            // Only non-empty tracking values are added, so missing arguments send no empty keys.
            fragment.mTrackParams.forEach { (key, value) -> if (value.isNotEmpty()) params[key] = value }
            ExposureTracker.reportPageView(fragment, params)
        }

        /** 按 Tab 类型（如 "commodity"、"quotation"）找页序，找不到时为第一页 */
        @JvmStatic
        fun tabIndexByType(type: String): Int {
            // For example, "quotation" gives 3, and "" or an unknown type gives 0.
            return TabIndexNew.values().firstOrNull { it.type == type }?.ordinal ?: 0
        }

        /** 入参页序超出范围（包括 -1：未指定）时为第一页 */
        @JvmStatic
        fun tabIndexOf(index: Int): Int {
            // For example, 4 gives 4, while 7 or -1 gives 0.
            return if (index in TabIndexNew.values().indices) index else 0
        }

        @JvmStatic
        fun newInstance(
            isMy: String,
            uid: String,
            selectTabIndex: Int,
            sourceFrom: Int,
            isCollapsed: Boolean,
            higerfromkeyword: String,
            higerfromcardattribute: String,
            higerfromcardtype: String,
            higerfromcardindex: String,
            higerfromsearchId: String,
            screenparam: String,
            higerfrompagetype: String,
            higerfromrubikid: String,
            sourceType: String,
            sourceData: String
        ): MineFragment {
            val fragment = MineFragment()
            val args = Bundle()
            args.putString(ARG_IS_MY, isMy)
            args.putString(ARG_UID, uid)
            args.putInt(ARG_SELECT_TAB, selectTabIndex)
            args.putInt(ARG_SOURCE_FROM, sourceFrom)
            args.putBoolean(ARG_IS_COLLAPSED, isCollapsed)
            // The tracking values are stored under their own names, the same keys TRACK_KEYS reads
            // back in initArguments.
            args.putString("higerfromkeyword", higerfromkeyword)
            args.putString("higerfromcardattribute", higerfromcardattribute)
            args.putString("higerfromcardtype", higerfromcardtype)
            args.putString("higerfromcardindex", higerfromcardindex)
            args.putString("higerfromsearchId", higerfromsearchId)
            args.putString("screenparam", screenparam)
            args.putString("higerfrompagetype", higerfrompagetype)
            args.putString("higerfromrubikid", higerfromrubikid)
            args.putString("sourceType", sourceType)
            args.putString("sourceData", sourceData)
            fragment.arguments = args
            return fragment
        }
    }
}
