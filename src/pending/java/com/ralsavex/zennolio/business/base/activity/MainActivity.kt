/*
 * Hosts the app's main screen: a content fragment, a bottom tab fragment, and a floating
 * promotional image and bottom banner drawn in an overlay above them. The view model's main tab
 * and page type LiveData decide which promotional image is shown and where it sits, and each image
 * source in PromotionalImageRepository is watched so the floating image refreshes when the current
 * page's data changes. Dragging the image records a position per tab, which is restored whenever
 * that tab is selected again. Login results arrive over the event bus, which is registered in
 * onCreate and unregistered in onDestroy, and they reset user-scoped stores and caches. onResume
 * re-runs the tracking, the bottom banner refresh and the glory dialog check.
 */
package com.ralsavex.zennolio.business.base.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdCallbackHelper
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.DashboardPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.IMPageType
import com.ralsavex.zennolio.business.base.config.LeadsChatGroupPageType
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.base.config.LeadsPublishEntrancePageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.base.config.PublishPageType
import com.ralsavex.zennolio.business.base.enums.MainTab
import com.ralsavex.zennolio.business.base.fragment.MainContentFragment
import com.ralsavex.zennolio.business.base.fragment.MainTabFragment
import com.ralsavex.zennolio.business.base.viewmodel.MainViewModel
import com.ralsavex.zennolio.business.guide.manager.HeroGuideManager
import com.ralsavex.zennolio.common.config.HeroDialogCacheManager
import com.ralsavex.zennolio.common.config.helper.HeroMainTabInfoManager
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.common.view.DragGestureDetector
import com.ralsavex.zennolio.databinding.ActivityMainBinding
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.hunter.login.vo.UserLoginInfo
import com.ralsavex.module.push.PushManager
import hero.core.account.login.event.LoginResultEvent
import hero.core.account.login.eventbus.EventBusRegistry
import hero.core.account.login.session.UserSession
import hero.core.base.network.client.NetworkClient
import hero.core.base.storage.user.UserScopedCache
import hero.core.base.storage.user.UserScopedStore
import hero.core.base.util.holder.AppUtilsHolder
import hero.core.club.business.contact.cache.ContactCache
import hero.core.club.business.leads.permission.LeadsPermissionCache
import hero.core.club.common.config.BrowseModeFlag
import hero.core.club.common.config.member.MemberConfigHelper
import hero.core.club.common.utils.HeroTracker
import hero.core.club.common.utils.NetProxyDetector
import hero.core.club.common.utils.OpenInstallHelper
import hero.core.club.common.utils.WebUrlHelper
import hero.core.club.common.utils.dp
import hero.core.club.login.LoginUtils
import hero.core.club.login.MemberStatusHelper
import hero.core.club.member.api.user.ApiService
import hero.core.club.member.glory.GloryDialogTrigger
import hero.core.club.permission.OperationPermissionCache
import hero.core.club.promotion.PromotionalImageRepository
import hero.core.club.promotion.track.floating.PromotionalTracker
import hero.core.club.userinfo.UserInfoCache
import hero.core.router.api.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主界面活动类，负责管理应用的主要界面和功能
 */
@NBSInstrumented
class MainActivity : HeroBaseActivity() {

    // 使用ViewBinding绑定布局文件，确保代码与UI元素的紧密结合
    private val binding: ActivityMainBinding by lazy {
        // Lazy, so the layout is first inflated when onCreate passes the root to setContentView;
        // every later binding access reuses that one inflation.
        ActivityMainBinding.inflate(layoutInflater)
    }

    // MainViewModel的实例，用于管理界面相关的数据和业务逻辑
    private val viewModel by lazy {
        // Scoped to this activity, so the tab and content fragments can share the same instance if
        // they request it with the activity as owner.
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    // MainTabFragment的实例，用于管理Tab的相关功能
    private val tabFragment by lazy {
        MainTabFragment().apply {
            // Captures the extras of the intent that launched the activity when first accessed in
            // initView; onNewIntent later overwrites these arguments on the same fragment
            // instance.
            arguments = intent.extras
        }
    }

    // 提升海报悬浮窗默认的layoutParams
    private var promoFloatingDefaultLayoutParams: ViewGroup.LayoutParams? = null

    // DragGestureDetector的实例，用于检测拖动手势，控制提升海报悬浮窗的拖动行为
    private val promoFloatingDragGestureDetector by lazy {

        // Bottom margin is larger than the other three sides: 62.dp plus 8.dp gives a 70dp limit
        // at the bottom and 8dp at the left, top and right.
        val defaultMargin = 8.dp
        val defaultMarginWithFloating = 62.dp + defaultMargin

        // The detector is created lazily; it takes effect only after attach() is called from
        // initPromotionalFloatingView.
        DragGestureDetector(binding.promotionalActivityImg).apply {
            leftMargin = defaultMargin
            topMargin = defaultMargin
            rightMargin = defaultMargin
            bottomMargin = defaultMarginWithFloating
        }
    }

    // 提升海报悬浮窗不同tab下的layoutParams
    private val promoFloatingLayoutParamsMap: MutableMap<MainTab, ViewGroup.LayoutParams> by lazy {
        // Keyed by tab, each entry holds the layout params reported at the end of the last drag on
        // that tab; tabs never dragged have no entry.
        mutableMapOf()
    }

    /**
     * 活动创建时的初始化方法，负责初始化界面和数据
     *
     * @param savedInstanceState 保存实例状态的Bundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Each instrumentation begin call is paired with an end call after the work it wraps, here
        // around the whole of onCreate.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        AppUtilsHolder.statusBar.setTranslucent(window)
        AppUtilsHolder.statusBar.setLightMode(window, true)
        // Sets up the translucent, light status bar before the content is attached, so the overlay
        // root can be adapted to the status bar in initView.
        setContentView(binding.root)
        // Registration must precede any login result being posted, and it is balanced by the
        // unregister in onDestroy.
        EventBusRegistry.register(this)
        AdCallbackHelper.postCallback()
        // Order matters: views and fragments exist before listeners observe LiveData, and
        // listeners are in place before initData starts loading dialog data.
        initView()
        initListener()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 初始化数据，包括获取提升海报弹窗信息
     */
    private fun initData() {
        // 获取提升海报弹窗信息
        getPromotionDialog()

        // 界面首帧之后处理 OpenInstall 安装参数
        window.decorView.post {
            // Posting to the decor view defers the call until after the current message, which
            // lets the first frame be laid out first.
            OpenInstallHelper.launchInstall()
        }
    }


    /**
     * 初始化监听器，包括提升海报悬浮窗口和底部悬浮窗口的交互监听
     */
    private fun initListener() {
        initPromotionalFloatingListener()
        // Fires on each change of the view model's flag; onResume also calls refreshBottomFloating
        // directly because login state is not part of this LiveData.
        viewModel.isShowBottomFloating().observe(this) {
            refreshBottomFloating(it)
        }
    }

    /**
     * 初始化提升海报悬浮窗口的监听器
     */
    private fun initPromotionalFloatingListener() {
        // ---------------------------------------------------------------------------------------------
        // 提升海报悬浮窗口的观察交互
        // ---------------------------------------------------------------------------------------------
        binding.promotionalActivityImg.setTrackSingleClickRunnable {
            // Only click tracking is attached here; the image's own click behaviour is handled by
            // the view itself.
            trackPromotionalFloatingClick()
        }
        // The drag listener keeps two pieces of state: a one-time copy of the original position
        // and the last dropped position per tab.
        promoFloatingDragGestureDetector.setOnDragListener(object : DragGestureDetector.OnDragListener() {
            override fun onDragStart(view: View, x: Float, y: Float) {
                super.onDragStart(view, x, y)
                // Copied only on the first drag ever, so it keeps the position from before any
                // dragging and serves as the default for tabs without a saved position.
                val params = promoFloatingDefaultLayoutParams
                if (params == null) {
                    promoFloatingDefaultLayoutParams =
                        FrameLayout.LayoutParams(binding.promotionalActivityImg.layoutParams as FrameLayout.LayoutParams)
                }
            }

            override fun onDragEnd(view: View, layoutParams: ViewGroup.LayoutParams) {
                super.onDragEnd(view, layoutParams)
                // If no tab has been selected yet, the dropped position is not remembered.
                val mainTab = viewModel.getMainTab().value
                if (mainTab != null) {
                    promoFloatingLayoutParamsMap[mainTab] = layoutParams
                }
            }
        })
        // ---------------------------------------------------------------------------------------------
        // 各页面提升海报数据监听
        // ---------------------------------------------------------------------------------------------
        // 找同行推荐页
        PromotionalImageRepository.findPeerRecommendImage.observe(this) {
            // Each repository observer refreshes only when its image belongs to the page currently
            // shown; other updates wait until that page becomes current and the page type observer
            // refreshes.
            if (viewModel.getPageType().value == FindPeerPageType.RECOMMEND) {
                onPromotionalFloatingChanged()
            }
        }

        // 聊天群页
        PromotionalImageRepository.chatGroupImage.observe(this) {
            if (viewModel.getPageType().value == ChatGroupPageType.RECOMMEND) {
                onPromotionalFloatingChanged()
            }
        }

        // 同行推荐页
        PromotionalImageRepository.peersRecommendImage.observe(this) {
            if (viewModel.getPageType().value == PeersPageType.RECOMMEND) {
                onPromotionalFloatingChanged()
            }
        }

        // 同行关注页
        PromotionalImageRepository.peersFollowImage.observe(this) {
            if (viewModel.getPageType().value == PeersPageType.FOLLOW) {
                onPromotionalFloatingChanged()
            }
        }

        // 商品推荐页
        PromotionalImageRepository.commodityRecommendImage.observe(this) {
            if (viewModel.getPageType().value == CommodityPageType.RECOMMEND) {
                onPromotionalFloatingChanged()
            }
        }

        // 商品关注页
        PromotionalImageRepository.commodityFollowImage.observe(this) {
            if (viewModel.getPageType().value == CommodityPageType.FOLLOW) {
                onPromotionalFloatingChanged()
            }
        }

        // 客源页
        PromotionalImageRepository.leadsImage.observe(this) {
            // Leads, leads chat group, publish entrance, IM and dashboard are matched by type, so
            // any value of those page types counts, whereas the earlier checks compare single
            // values.
            if (viewModel.getPageType().value is LeadsPageType) {
                onPromotionalFloatingChanged()
            }
        }

        // 客源聊天群页
        PromotionalImageRepository.leadsChatGroupImage.observe(this) {
            if (viewModel.getPageType().value is LeadsChatGroupPageType) {
                onPromotionalFloatingChanged()
            }
        }

        // 客源发布入口页
        PromotionalImageRepository.leadsPublishEntranceImage.observe(this) {
            if (viewModel.getPageType().value is LeadsPublishEntrancePageType) {
                onPromotionalFloatingChanged()
            }
        }

        // 聊天列表
        PromotionalImageRepository.chatListImage.observe(this) {
            if (viewModel.getPageType().value is IMPageType) {
                onPromotionalFloatingChanged()
            }
        }

        // 工作台页面
        PromotionalImageRepository.dashboardImage.observe(this) {
            if (viewModel.getPageType().value is DashboardPageType) {
                onPromotionalFloatingChanged()
            }
        }
        // ---------------------------------------------------------------------------------------------
        // 数据交互变化更改海报的浮层位置以及显示的海报数据
        // ---------------------------------------------------------------------------------------------
        viewModel.getMainTab().observe(this) {
            // Until the first drag there is no saved default, and the image stays wherever the
            // layout placed it.
            val params = promoFloatingDefaultLayoutParams ?: return@observe
            // Example: drag on tab A, then switch to tab B; B has no entry and gets the original
            // position, and switching back to A restores A's dropped position.
            val newParams = promoFloatingLayoutParamsMap.getOrDefault(it, params)
            binding.promotionalActivityImg.layoutParams =
                FrameLayout.LayoutParams(newParams as FrameLayout.LayoutParams)
        }
        // Every page change swaps the image for the new page's data and reports exposure again.
        viewModel.getPageType().observe(this) {
            onPromotionalFloatingChanged()
        }
        // Exposure is reported after the visibility change so the tracker sees the new state.
        viewModel.isShowPromotionalFloating().observe(this) {
            binding.promotionalActivityImg.setShow(it)
            // 显示状态变化时上报曝光
            trackPromotionalFloatingAreaExposure()
        }
    }


    private fun initPromotionalFloatingView() {
        // Called from initView, after setContentView, so the binding's image view already exists
        // when the detector attaches to it.
        promoFloatingDragGestureDetector.attach()
    }

    /**
     * 初始化界面组件和视图
     */
    private fun initView() {
        // 悬浮层根布局适配状态栏
        StatusBarHelper.adaptStatusBar(binding.layoutFloatingRoot)
        // **********************主要的项目内容**********************
        // content容器内容
        initContentFragment()

        // **********************TAB容器内容**********************
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab_container, tabFragment)
            .commitAllowingStateLoss()
        // **********************提升海报悬浮窗**********************
        initPromotionalFloatingView()
        // **********************独立新页面**********************
        if (BrowseModeFlag.isCurBrowseMode) {
            // In browse mode a fixed find-peer route is always opened on creation, and any jump
            // URL from the tab info is ignored.
            Router.build("zzheroclub://jump/core/findPeer/jump").navigate(this)
        } else {
            // Outside browse mode, the configured jump URL is followed only when it is non-null
            // and not blank.
            HeroMainTabInfoManager.getJumpUrl()
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    Router.build(it).navigate(this)
                }
        }
    }

    /**
     * 初始化主内容Fragment
     */
    private fun initContentFragment() {
        // A new MainContentFragment is created on every call, so calling this again from
        // onNewIntent discards the old content fragment and its state.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content_container, MainContentFragment())
        transaction.commit()
    }

    /**
     * 刷新会员配置，并检查是否需要展示荣耀弹窗
     */
    private fun getGloryDiaLogAndSaveMemberConfig() {
        // Runs on each onResume; the member config refresh completes before gloryDialog decides
        // whether to show the dialog.
        lifecycleScope.launch {
            if (isActive) {
                MemberConfigHelper.refreshMemberConfig(this@MainActivity)
                gloryDialog()
            }
        }
    }


    /**
     * 荣耀弹框
     */
    private var isFirstInter: Boolean = true //是否首次进入

    private fun gloryDialog() {
        // Read once so that the same value drives both the decision to show and the clearing of
        // the pending flag.
        val shouldShow = GloryDialogTrigger.isPending()
        // The first check after creation always shows; later checks show only when the trigger has
        // a pending request. Example: the first onResume shows it, and a later onResume with
        // nothing pending does nothing.
        if (isFirstInter || shouldShow) {
            // 消费掉待展示标记
            if (shouldShow) {
                GloryDialogTrigger.clearPending()
            }
            HeroDialogCacheManager.getGloryDialog(this)
        }
        // Cleared whether or not the dialog was shown, so the unconditional display happens at
        // most once per activity instance.
        isFirstInter = false
    }

    /**
     * 处理新的Intent，根据intent的提取目标参数对Fragment进行更新
     *
     * @param intent 新的Intent
     */
    override fun onNewIntent(intent: Intent?) {
        // setIntent makes getIntent return the new intent; intents without extras stop here.
        super.onNewIntent(intent)
        // 更新当前intent
        setIntent(intent)
        // 处理跳转参数
        val extras = intent?.extras ?: return
        // 来自退出登录时重建内容区
        if (extras.getString("main_from_type") == "from_logout") {
            // A logout return replaces the content fragment with a fresh one before the tab
            // selection below is applied.
            initContentFragment()
        }
        // -1 marks a missing index, and a negative index leads to no selection by index.
        val index = extras.getInt("Local_MainTabIndex", -1)
        val tabName = extras.getString("tabName")
        // The fragment's arguments now reflect the latest intent, replacing those copied from the
        // launch intent.
        tabFragment.arguments = extras

        if (!tabName.isNullOrEmpty()) {
            // 按名称选中tab
            tabFragment.selectTabByName(tabName)
        } else {
            // 按下标选中tab
            if (index >= 0) {
                // A non-empty tab name takes priority; the index is used only when no name was
                // passed.
                tabFragment.selectTabByIndex(index)
            }
        }
    }

    /**
     * 接收登录事件，处理登录参数和相关操作
     *
     * @param event 登录类的事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginResultEvent) {
        // Only a successful login resets user state; push re-initialisation below runs for every
        // login result, including failures and events without type info.
        val eventPara = event.loginTypeInfo
        if (eventPara != null && eventPara.isLoginSuccess()) {
            // 刷新用户信息缓存
            UserInfoCache.refresh()

            // 在后台拉取用户基础信息并缓存
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                try {
                    // The user base info request runs synchronously with execute on an IO thread,
                    // separately from the main thread steps that follow it.
                    val apiService = NetworkClient.create(ApiService::class.java)
                    val res = apiService.userBaseInfo().execute().body
                    val infoVal = res?.respData ?: ""
                    UserInfoCache.save(applicationContext, UserSession.getInstance().uid, infoVal)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 以新登录用户的uid切换本地存储
            UserScopedStore.instance.switchUser(UserSession.getInstance().uid)
            // Both user-scoped store and cache switch to the new uid before the cache resets
            // below, so later reads go to the new account's storage.
            UserScopedCache.instance.switchUser(UserSession.getInstance().uid)

            // 清空上一账号的缓存数据
            ContactCache.cachedData = null
            // Contact data and its extra are both nulled so nothing from the previous account is
            // shown.
            ContactCache.cachedExtra = null

            // 重置用户相关的权限状态
            UserPermissionHelper.resetVerifyState()
            UserPermissionHelper.resetCompanyInfo()
            // Leads and operation permission caches are cleared after the verify state and company
            // info are reset, so permission checks run again for the new user.
            LeadsPermissionCache.clear()
            OperationPermissionCache.clear()
        }

        // 重新初始化推送服务
        PushManager.initServer()

        // The profile completion page opens only when the event reports a new account; a null
        // event payload is treated as not registered.
        if (eventPara?.accountRegister == true) {
            // 新注册账号，进入完善基本信息页
            Router.newRouteBus()
                .apply {
                    tradeLine = "core"
                    pageType = "settingBaseUserInfo"
                    action = "jump"
                }
                .setParam("scene", "editAfterLogin")
                .navigate(this)

            // The registration flag is reset after navigating so the same registration does not
            // open the page again.
            UserLoginInfo.getInstance().accountRegisterVo = false
        }
    }

    /**
     * Instrumentation begin and end calls wrap the resume work.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        trackCheckProxy()
        trackPromotionalFloatingAreaExposure()
        // Re-applies the last flag value because login or membership may have changed while the
        // activity was paused, and the observer fires only on value changes.
        refreshBottomFloating(viewModel.isShowBottomFloating().value)
        getGloryDiaLogAndSaveMemberConfig()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Each touch is passed to the gesture instrumentation first, and normal dispatch is
        // unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending guides are dropped together with the activity, and the event bus registration
        // from onCreate is released.
        HeroGuideManager.getPendingGuides().clear()
        EventBusRegistry.unregister(this)
    }

    override fun onRestart() {
        // Restart, start and stop only wrap the superclass calls with instrumentation hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    /**
     * 刷新底部悬浮标
     */
    private fun refreshBottomFloating(isShow: Boolean?) {
        // Three outcomes: the flag is not true or browse mode is on, so it is hidden; the user is
        // logged out, so a login prompt shows; the user is logged in, so membership status
        // decides.
        if (isShow == true && !BrowseModeFlag.isCurBrowseMode) {
            // 未登录，且不是浏览模式时显示登录引导
            if (!UserSession.getInstance().isLogin()) {
                // The text, colour, background and click listener are all set on each refresh
                // because the same views are reused for the membership prompt.
                binding.bottomFloatingTvTitle.text = "登录查看海量同行，一起做生意！"
                binding.bottomFloatingTvAction.text = "登录"
                binding.bottomFloatingTvAction.setTextColor(
                    AppUtilsHolder.resource.getColor(R.color.white)
                )
                binding.bottomFloatingTvAction.background = AppCompatResources.getDrawable(this, R.drawable.bg_main_login_button)
                binding.bottomFloatingLayout.setOnClickListener {
                    // 点击去登录
                    LoginUtils.toLogin()
                }
                binding.bottomFloatingLayout.visibility = View.VISIBLE
            } else {
                // Hidden while the asynchronous member status check runs, so the previous state is
                // not left showing.
                binding.bottomFloatingLayout.visibility = View.GONE
                // 已登录，查询会员状态后决定是否展示入会引导
                MemberStatusHelper.checkMemberStatus(
                    this,
                    {
                        // First callback: the banner stays hidden.
                        binding.bottomFloatingLayout.visibility = View.GONE
                    },
                    {
                        // Second callback: the banner becomes a membership prompt whose click
                        // opens the member center page through the wrapped web URL.
                        binding.bottomFloatingTvTitle.text = "加入侠客汇，跟优秀同行一起赚钱！"
                        binding.bottomFloatingTvAction.text = "查看详情"
                        binding.bottomFloatingTvAction.setTextColor(
                            AppUtilsHolder.resource.getColor(R.color.RGB_B57E3A)
                        )
                        binding.bottomFloatingTvAction.background = AppCompatResources.getDrawable(this@MainActivity, R.drawable.bg_main_login_border)
                        binding.bottomFloatingLayout.setOnClickListener {
                            // 跳转会员中心
                            Router.build(
                                WebUrlHelper.wrapUrl(
                                    "https://m.member-center.example/u/hunter_m_hero/member/center?needHideHead=1",
                                    "1"
                                )
                            ).navigate(this@MainActivity)
                        }
                        binding.bottomFloatingLayout.visibility = View.VISIBLE
                    },
                    true,
                    true,
                )
            }
        } else {
            // Hiding does not clear the click listener; it only becomes reachable again after a
            // later refresh sets new content.
            binding.bottomFloatingLayout.visibility = View.GONE
        }
    }

    /**
     * 刷新提升海报悬浮窗
     */
    private fun refreshPromotionalFloating() {
        // The data may be null, for example on pages with no mapped image; what the view does with
        // null is up to setData.
        val data = getPromotionalFloatingImage()
        binding.promotionalActivityImg.setData(data)
    }

    /**
     * 检查当前网络环境是否使用了代理，如果是则上报数据
     */
    private fun trackCheckProxy() {
        // Checked on each onResume, so one trace is sent per resume while a proxy is detected.
        if (NetProxyDetector.hasNetProxy()) {
            HeroTracker.trace("zennolio_NetProxy", "hasNetProxy")
        }
    }

    /**
     * 提升海报悬浮窗曝光上报
     */
    private fun trackPromotionalFloatingAreaExposure() {
        // Sends the visibility flag, the data the view currently holds and the current page type,
        // so callers must update the view before calling.
        PromotionalTracker.trackExposure(
            viewModel.isShowPromotionalFloating().value,
            binding.promotionalActivityImg.getData(),
            viewModel.getPageType().value,
        )
    }

    private fun trackPromotionalFloatingClick() {
        // Uses the same data and page type as exposure, so clicks are attributed to the page shown
        // at click time.
        PromotionalTracker.trackClick(
            binding.promotionalActivityImg.getData(),
            viewModel.getPageType().value,
        )
    }

    /**
     * 提升海报悬浮窗内容改变通知
     */
    private fun onPromotionalFloatingChanged() {
        // The view is refreshed before exposure is tracked so that exposure reads the new data.
        refreshPromotionalFloating()
        trackPromotionalFloatingAreaExposure()
    }


    /**
     * 获取当前页显示的提升海报悬浮窗图片数据
     */
    private fun getPromotionalFloatingImage(): PromotionalImageVo? {
        // 依据 PageType 提升海报悬浮窗映射表
        return when (viewModel.getPageType().value) {
            // 找同行-推荐
            FindPeerPageType.RECOMMEND -> {
                // Each branch reads the current value of the matching repository LiveData, so the
                // result is whatever that source last held.
                PromotionalImageRepository.findPeerRecommendImage.value
            }
            // 找同行-关注
            FindPeerPageType.FOLLOW -> {
                // The find-peer follow page never shows a promotional image.
                null
            }
            // 聊天群
            ChatGroupPageType.RECOMMEND -> {
                PromotionalImageRepository.chatGroupImage.value
            }
            // 同行-推荐
            PeersPageType.RECOMMEND -> {
                PromotionalImageRepository.peersRecommendImage.value
            }
            // 同行-关注
            PeersPageType.FOLLOW -> {
                PromotionalImageRepository.peersFollowImage.value
            }
            // 商品-推荐
            CommodityPageType.RECOMMEND -> {
                PromotionalImageRepository.commodityRecommendImage.value
            }
            // 商品-关注
            CommodityPageType.FOLLOW -> {
                PromotionalImageRepository.commodityFollowImage.value
            }
            // 客源
            is LeadsPageType -> {
                PromotionalImageRepository.leadsImage.value
            }
            // 客源聊天群
            is LeadsChatGroupPageType -> {
                PromotionalImageRepository.leadsChatGroupImage.value
            }
            // 发布
            is PublishPageType -> {
                // Publish pages also map to no image.
                null
            }
            // 客源发布入口
            is LeadsPublishEntrancePageType -> {
                PromotionalImageRepository.leadsPublishEntranceImage.value
            }
            // 信息通知
            IMPageType.CHAT_LIST -> {
                PromotionalImageRepository.chatListImage.value
            }
            // 工作台
            DashboardPageType.DASHBOARD -> {
                PromotionalImageRepository.dashboardImage.value
            }
            // No page type yet means no image.
            null -> {
                null
            }
        }
    }

    /**
     * 获取提升海报弹窗入口
     */
    private fun getPromotionDialog() {
        // Launched once from initData; the activity itself is passed on, so the dialog manager
        // works with this screen.
        lifecycleScope.launch {
            if (isActive) {
                HeroDialogCacheManager.getPromotionDialog(this@MainActivity)
            }
        }
    }

}
