/*
 * Hosts the main screen: onCreate inflates the binding, puts a content fragment and a tab fragment
 * into their containers, sets up observers on MainViewModel and the promotion LiveData, and then
 * navigates to a home page chosen by HomePageConfig. A draggable promotional floating image
 * follows the current page type. A change in pageType, or in the promotion source that serves that
 * page, reloads the image and reports an exposure. After the first drag, each tab's drag position
 * is stored and restored when tabs switch. A bottom banner shows either a login prompt or a
 * membership prompt, depending on login and certification state, and EventBus login events reset
 * cached user data and refetch member info.
 */
package com.ralsavex.zennolio.business.main.activity

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.log.Logger2
import apollo.config.ABTestConfigHolder
import app.zz.hero.certification.LoginCheckHelper
import app.zz.hero.common.config.HomePageConfig
import app.tracking.click.member.FrameStoreHolder
import app.util2.DensityUtils
import app.zz.hero.common.util.ExitAppNotifier
import app.zz.hero.common.util.NetProxyChecker
import app.zz.hero.common.util.OpenInstallHelper
import app.zz.hero.common.util.TraceUtil
import app.util2.UrlParamUtils
import app.zz.hero.core.channel.filter.UserMemberChannelFilter
import app.zz.hero.core.guide.helper.HeroGuideHelper
import lanvolor.core.DeviceInfo
import app.zz.hero.core.launch.info.HomeUrlConfig
import app.zz.hero.core.session.cache.LoginCacheHolder
import app.zz.hero.member.glory.GloryDialogTrigger
import app.zz.hero.member.remote.api.LoginRequestApi
import app.promotional.data.PromotionalLiveData
import app.promotional.track.PromotionalTracker
import app.zz.hero.quote.UserChannelQuote
import app.zz.hero.storage.MemberConfigStore
import app.net.request.EventBusHelper
import app.config.callback.LoginInfoService
import app.login.request.LoginTypeRequest
import app.callback2.ZZCallHolder
import app.zz.module.ui.util.ModuleUtils
import app.zz.module.user.sync.UserIdCache
import app.web.util.UidHolder
import app.zz.router.core.Router
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ad.AdCallbackHelper
import com.ralsavex.zennolio.base.activity.HeroBaseActivity
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.DashboardPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.IMPageType
import com.ralsavex.zennolio.business.base.config.LeadsChatGroupPageType
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.base.config.LeadsPublishEntrancePageType
import com.ralsavex.zennolio.business.base.config.MainPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.base.config.PublishPageType
import com.ralsavex.zennolio.business.base.config.QuotationPageType
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.fragment.MainContentFragment
import com.ralsavex.zennolio.business.main.fragment.MainTabFragment
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.common.config.HeroDialogCacheManager
import com.ralsavex.zennolio.common.utils.StatusBarHelper
import com.ralsavex.zennolio.common.view.DragGestureDetector
import com.ralsavex.zennolio.databinding.ActivityMainBinding
import com.ralsavex.zennolio.promotional.vo.PromotionalImageVo
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.hunter.login.vo.UserLoginInfo
import com.ralsavex.module.push.PushManager
import com.ralsavex.module.rn.prerender.RNPrerenderManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : HeroBaseActivity() {

    /**
     * ViewBinding [ActivityMainBinding]
     */
    private val mBinding: ActivityMainBinding by lazy {
        // Created on first access. onCreate first touches it at setContentView, so every later
        // view lookup uses this same inflated tree.
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * ViewModel [MainViewModel]
     */
    private val mViewModel: MainViewModel by lazy {
        // Scoped to this activity's ViewModelStore, so it survives configuration changes and all
        // observers below read the same instance.
        ViewModelProvider(this).get(MainViewModel::class.java)
    }

    /**
     * Tab fragment [MainTabFragment]
     */
    private val mTabFragment: MainTabFragment by lazy {
        // One instance per activity. initView commits it into tab_container, and onNewIntent later
        // calls selectTabByIndex on this same object.
        MainTabFragment()
    }

    /** 推广浮窗的默认 LayoutParams */
    private var mPromoFloatingDefaultLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * 推广浮窗拖动手势处理器 [DragGestureDetector]
     */
    private val mPromoFloatingDragGestureDetector: DragGestureDetector by lazy {
        // The left, top and right limits are 8dp each. The bottom limit keeps an extra 62dp, so it
        // is 70dp in total.
        val baseDistance: Int = DensityUtils.dpToPx(8)
        val bottomDistance: Int = DensityUtils.dpToPx(62) + baseDistance
        // Only takes effect once attach() runs in initPromotionalFloatingView. The lazy block runs
        // on that first access.
        DragGestureDetector(mBinding.promotionalActivityImg).apply {
            edgeLeft = baseDistance
            edgeTop = baseDistance
            edgeRight = baseDistance
            edgeBottom = bottomDistance
        }
    }

    /**
     * 各 Tab 的推广浮窗位置 [MainTab]
     */
    private val mPromoFloatingLayoutParamsMap: MutableMap<MainTab, ViewGroup.LayoutParams> by lazy {
        // Filled by onDragEnd with the position left after a drag on the current tab, and read by
        // the mainTab observer. Tabs that were never dragged fall back to the saved default
        // position.
        mutableMapOf()
    }

    /** 是否首次调用荣耀弹窗 */
    private var isFirstInter = true

    /**
     * Order matters here. The content view must exist before initView commits fragments into its
     * containers, and initListener sets up the observers before initData starts navigation and the
     * promotion dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        ModuleUtils.statusBar.setDarkStatusBarFont(window)
        ModuleUtils.statusBar.setTranslucentStatusBar(window, true)
        setContentView(mBinding.root)
        // 注册 EventBus
        EventBusHelper.register(this)
        AdCallbackHelper.sendCallback()
        // 初始化界面
        initView()
        // 初始化事件监听
        initListener()
        // 初始化数据
        initData()
        //  统计设备上报
        DeviceInfo.uploadDeviceInfo(this)
        // 预渲染 RN 容器
        prerenderRNContainer()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        // The window was just made translucent, so content starts under the status bar. The
        // floating layer gets a top padding here.
        StatusBarHelper.applyTopPadding(mBinding.layoutFloatingRoot)
        // 初始化内容容器
        initContentFragment()
        // 初始化 Tab 容器
        supportFragmentManager.beginTransaction()
            .replace(R.id.tab_container, mTabFragment)
            .commitAllowingStateLoss()
        // 初始化推广浮窗
        initPromotionalFloatingView()
    }

    /**
     * 初始化内容容器
     */
    private fun initContentFragment() {
        // replace, not add, so when onNewIntent calls this again after logout, a fresh
        // MainContentFragment takes the place of the old one. commitAllowingStateLoss does not
        // throw if state has already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, MainContentFragment.newInstance())
            .commitAllowingStateLoss()
    }

    /**
     * 初始化事件监听
     */
    private fun initListener() {
        // 初始化推广浮窗事件监听
        initPromotionalFloatingListener()
        // 底部浮窗
        mViewModel.isShowBottomFloating.observe(this) {
            // Every emission, including null, is passed on. refreshBottomFloating hides the banner
            // for anything other than true.
            refreshBottomFloating(it)
        }
        // 退出应用事件
        ExitAppNotifier.exitEvent.observe(this) {
            // Any emission starts exitApp, whatever its value.
            exitApp()
        }
    }

    /**
     * 初始化推广浮窗视图
     */
    private fun initPromotionalFloatingView() {
        // The first access to the lazy detector happens here, which also creates it with the edge
        // limits.
        mPromoFloatingDragGestureDetector.attach()
    }

    /**
     * 初始化推广浮窗事件监听
     */
    private fun initPromotionalFloatingListener() {
        // 点击
        mBinding.promotionalActivityImg.apply {
            // Reports a click using whatever data the image currently holds and the current
            // pageType.
            setTrackSingleClickRunnable {
                trackPromotionalFloatingClick()
            }
        }
        // 拖动
        mPromoFloatingDragGestureDetector.apply {

            setDragListener(object : DragGestureDetector.OnDragListener() {

                override fun onDragStart(v: View, left: Float, top: Float) {
                    super.onDragStart(v, left, top)
                    // Copies the image's starting params only on the first drag, so the default
                    // stays the original position. The cast requires FrameLayout params and throws
                    // otherwise. Because the copy is a new object, later changes to the view's
                    // params do not alter the stored default.
                    if (this@MainActivity.mPromoFloatingDefaultLayoutParams == null) {
                        this@MainActivity.mPromoFloatingDefaultLayoutParams =
                            FrameLayout.LayoutParams(mBinding.promotionalActivityImg.layoutParams as FrameLayout.LayoutParams)
                    }
                }

                override fun onDragEnd(v: View, layoutParams: ViewGroup.LayoutParams) {
                    super.onDragEnd(v, layoutParams)
                    // 记录当前视图在 Tab 页中的位置
                    mViewModel.mainTab.value?.also {
                        this@MainActivity.mPromoFloatingLayoutParamsMap[it] = layoutParams
                    }
                }
            })
        }
        // 各 Tab 推广数据
        with(PromotionalLiveData) {
            // Each source only refreshes when the current pageType is the page it serves. For
            // example, a peersAttendDistinct update while pageType is PeersPageType.RECOMMEND is
            // ignored; it is read later, when pageType switches to FOLLOW.
            findPeerDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value == FindPeerPageType.RECOMMEND) {
                    onPromotionalFloatingChanged()
                }
            }
            chatGroupDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value == ChatGroupPageType.RECOMMEND) {
                    onPromotionalFloatingChanged()
                }
            }
            peersDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value == PeersPageType.RECOMMEND) {
                    onPromotionalFloatingChanged()
                }
            }
            peersAttendDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value == PeersPageType.FOLLOW) {
                    onPromotionalFloatingChanged()
                }
            }
            commodityDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value == CommodityPageType.RECOMMEND) {
                    onPromotionalFloatingChanged()
                }
            }
            commodityAttendDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value == CommodityPageType.FOLLOW) {
                    onPromotionalFloatingChanged()
                }
            }
            leadsPoolDistinct.observe(this@MainActivity) {
                // The leads, IM and dashboard observers use is checks, so they fire for every
                // value of those types.
                if (mViewModel.pageType.value is LeadsPageType) {
                    onPromotionalFloatingChanged()
                }
            }
            leadsChatGroupDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value is LeadsChatGroupPageType) {
                    onPromotionalFloatingChanged()
                }
            }
            leadsPublishDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value is LeadsPublishEntrancePageType) {
                    onPromotionalFloatingChanged()
                }
            }
            myMessageDistinct.observe(this@MainActivity) {
                // This fires for any IMPageType, but getPromotionalFloatingImage only returns data
                // for IMPageType.CHAT_LIST. Other IM pages refresh to null.
                if (mViewModel.pageType.value is IMPageType) {
                    onPromotionalFloatingChanged()
                }
            }
            myBusinessDistinct.observe(this@MainActivity) {
                if (mViewModel.pageType.value is DashboardPageType) {
                    onPromotionalFloatingChanged()
                }
            }
        }
        // 页面切换
        mViewModel.mainTab.observe(this) { tab ->
            mPromoFloatingDefaultLayoutParams?.also { defaultLayoutParams ->
                val toPromotionalLayParams = FrameLayout.LayoutParams(
                    mPromoFloatingLayoutParamsMap.getOrDefault(
                        tab!!,
                        defaultLayoutParams
                    ) as FrameLayout.LayoutParams
                )
                // Does nothing until a first drag has stored a default. After that, the saved
                // position for the tab, or the default, is copied into new params, so the view
                // never shares an object with the map. For example, after a drag on tab A,
                // switching to an undragged tab B shows the default position, and returning to A
                // shows the dragged position.
                mBinding.promotionalActivityImg.apply { layoutParams = toPromotionalLayParams }
            }
        }
        // 切换页面数据刷新
        mViewModel.pageType.observe(this) {
            // Every page switch reloads the image for the new page and reports an exposure.
            onPromotionalFloatingChanged()
        }
        // 是否展示推广浮窗
        mViewModel.isShowPromotionalFloating.observe(this) {
            // Each change in visibility is followed by an exposure report that carries the new
            // value.
            mBinding.promotionalActivityImg.setShow(it!!)
            trackPromotionalFloatingAreaExposure()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // 获取推广弹窗信息
        getPromotionDialog()

        // post queues the call on the UI thread, so it runs after onCreate has returned rather
        // than inside it.
        window.decorView.post {
            OpenInstallHelper.launchInstall()
        }
        // The same isNativeHome flag also keeps the bottom banner hidden in refreshBottomFloating.
        if (HomePageConfig.isNativeHome) {
            Router.newRoute().apply {
                tradeLine = "core"
                pageType = "homePage"
                action = "jump"
            }.navigate(this)
        } else {
            Router.fromUrl(HomeUrlConfig.homeUrl.value).navigate(this)
        }
    }

    /**
     * 拉取会员配置并弹出荣耀弹窗
     */
    private fun getGloryDiaLogAndSaveMemberConfig() {
        // Runs on every onResume. The coroutine belongs to lifecycleScope, so it is cancelled when
        // the activity is destroyed, and gloryDialog only runs after fetchIfNeeded returns.
        lifecycleScope.launch {
            if (!isActive) {
                return@launch
            } else {
                FrameStoreHolder.fetchIfNeeded(this@MainActivity)
                gloryDialog()
            }
        }
    }

    /**
     * 获取推广弹窗
     */
    private fun getPromotionDialog() {
        // Called once, from initData. It uses the same lifecycle-bound pattern as the glory
        // dialog.
        lifecycleScope.launch {
            if (!isActive) {
                return@launch
            } else {
                HeroDialogCacheManager.showPromotionDialog(this@MainActivity)
            }
        }
    }

    /**
     * 弹出荣耀弹窗
     */
    private fun gloryDialog() {
        // The dialog is requested on the first call in this activity's life, or whenever
        // shouldShow is true, but markShown only runs in the second case. For example, if the
        // first resume has shouldShow false, the dialog is shown without being marked; if a second
        // resume also has shouldShow false, nothing is shown.
        val notRxHadShow = GloryDialogTrigger.shouldShow()
        if (isFirstInter || notRxHadShow) {
            if (notRxHadShow) {
                GloryDialogTrigger.markShown()
            }
            HeroDialogCacheManager.getGloryDialog(this)
        }
        // 将第一次展示变为非第一次展示
        isFirstInter = false
    }

    /**
     * 推广浮窗信息实时刷新
     */
    private fun onPromotionalFloatingChanged() {
        // Refreshing comes first so that the exposure report reads the new data through getData.
        refreshPromotionalFloating()
        trackPromotionalFloatingAreaExposure()
    }

    /**
     * 底部登录或会员引导悬浮框
     */
    private fun refreshBottomFloating(isShow: Boolean?) {
        // Only an exact true on a non-native home enters this branch. false and null fall through
        // to the hide below.
        if (isShow == true && !HomePageConfig.isNativeHome) {
            // Logged-out users see the login prompt, and a tap starts the login check with a null
            // follow-up action.
            if (!LoginInfoService.getInstance().isLoggedIn()) {
                mBinding.bottomFloatingTvTitle.text = "登录查看海量同行，一起做生意！"
                mBinding.bottomFloatingTvAction.text = "登录"
                mBinding.bottomFloatingTvAction.setTextColor(ModuleUtils.resources.getColor(R.color.white))
                mBinding.bottomFloatingTvAction.background = AppCompatResources.getDrawable(this, R.drawable.bg_main_login_button)
                mBinding.bottomFloatingLayout.setOnClickListener {
                    CommonUtils.checkLoginThen(null)
                }
                mBinding.bottomFloatingLayout.isVisible = true
            } else {
                // Hidden first so the banner stays off while the certification check is pending.
                // One callback keeps it hidden, and the other fills in the membership prompt and
                // shows it.
                mBinding.bottomFloatingLayout.isGone = true
                LoginCheckHelper.checkUserCertification(
                    this,
                    {
                        // 隐藏悬浮框
                        mBinding.bottomFloatingLayout.isGone = true
                    },
                    {
                        mBinding.bottomFloatingTvTitle.text = "加入侠客汇，跟优秀同行一起赚钱！"
                        mBinding.bottomFloatingTvAction.text = "查看详情"
                        mBinding.bottomFloatingTvAction.setTextColor(ModuleUtils.resources.getColor(R.color.RGB_B57E3A))
                        mBinding.bottomFloatingTvAction.background = AppCompatResources.getDrawable(this@MainActivity, R.drawable.bg_main_login_border)
                        mBinding.bottomFloatingLayout.setOnClickListener {
                            // The member-center URL gets a from-channel parameter with value "1"
                            // appended before navigation.
                            Router.fromUrl(
                                UrlParamUtils.appendFromChannel("https://m.memberhub.example/u/hunter_m_hero/member/center?needHideHead=1", "1")
                            ).navigate(this@MainActivity)
                        }
                        mBinding.bottomFloatingLayout.isVisible = true
                    },
                    true,
                    true
                )
            }
            // Returns so that neither logged-in branch is undone by the hide below.
            return
        }
        mBinding.bottomFloatingLayout.isGone = true
    }

    /**
     * 更新推广浮窗数据并刷新到视图中
     */
    private fun refreshPromotionalFloating() {
        // A null image is passed through as-is for pages that have no promotion.
        mBinding.promotionalActivityImg.setData(getPromotionalFloatingImage())
    }

    private fun getPromotionalFloatingImage(): PromotionalImageVo? {
        // Branches are checked from top to bottom and the first match wins. Exact values come
        // before the is checks. For example, PeersPageType.FOLLOW gives peersAttendDistinct.value,
        // while QuotationPageType, PublishPageType, MainPageType and any unknown type give null.
        return when (mViewModel.pageType.value) {
            FindPeerPageType.RECOMMEND -> PromotionalLiveData.findPeerDistinct.value
            FindPeerPageType.FOLLOW -> null
            ChatGroupPageType.RECOMMEND -> PromotionalLiveData.chatGroupDistinct.value
            PeersPageType.RECOMMEND -> PromotionalLiveData.peersDistinct.value
            PeersPageType.FOLLOW -> PromotionalLiveData.peersAttendDistinct.value
            CommodityPageType.RECOMMEND -> PromotionalLiveData.commodityDistinct.value
            CommodityPageType.FOLLOW -> PromotionalLiveData.commodityAttendDistinct.value
            is LeadsPageType -> PromotionalLiveData.leadsPoolDistinct.value
            is LeadsChatGroupPageType -> PromotionalLiveData.leadsChatGroupDistinct.value
            is QuotationPageType -> null
            is PublishPageType -> null
            is LeadsPublishEntrancePageType -> PromotionalLiveData.leadsPublishDistinct.value
            is MainPageType -> null
            IMPageType.CHAT_LIST -> PromotionalLiveData.myMessageDistinct.value
            DashboardPageType.DASHBOARD -> PromotionalLiveData.myBusinessDistinct.value
            null -> null
            else -> null
        }
    }

    private fun trackPromotionalFloatingAreaExposure() {
        // Called from onResume, from data refreshes and from visibility changes, so the same state
        // can be reported more than once.
        PromotionalTracker.reportExposure(
            show = mViewModel.isShowPromotionalFloating.value,
            vo = mBinding.promotionalActivityImg.getData(),
            type = mViewModel.pageType.value,
        )
    }

    private fun trackPromotionalFloatingClick() {
        // Reports the banner click with the image's current data and the current pageType.
        PromotionalTracker.reportBanner(
            vo = mBinding.promotionalActivityImg.getData(),
            type = mViewModel.pageType.value,
        )
    }

    /**
     * 网络代理检测上报
     */
    private fun trackCheckProxy() {
        // Runs on each onResume and only reports when a proxy is detected.
        if (NetProxyChecker.hasProxy()) {
            TraceUtil.trace("zennolio_NetProxy", "hasNetProxy")
        }
    }

    /**
     * 退出应用
     */
    private fun exitApp() {
        // Waits 500 ms, then finishes every activity in this task's affinity and kills the
        // process. The kill still runs if finishAffinity throws, because the exception is caught.
        // If the activity is destroyed during the delay, lifecycleScope cancels the coroutine and
        // nothing after delay runs.
        lifecycleScope.launch {
            delay(500)
            try {
                ActivityCompat.finishAffinity(this@MainActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * Prefix used by every prerender log line below.
     */
    private val RN_TAG = "RN_ReactNative"

    private fun prerenderRNContainer() {
        // Gated by an A/B flag, and destroyRNContainer checks the same flag.
        if (!ABTestConfigHolder.isRnPrerenderEnabled()) return
        // Only the time spent inside the launch call is measured. Prerender progress arrives later
        // through the listener, which only logs it.
        val startTimestamp = System.currentTimeMillis()
        RNPrerenderManager.launch(
            this,
            object : RNPrerenderManager.PrerenderListener {
                override fun onPrerenderStarted(appName: String) {
                    Logger2.log(20, "$RN_TAG onPrerenderStart appName: $appName")
                }

                override fun onPrerenderFinished(appName: String, duration: Long, container: RNPrerenderManager.PrerenderContainer) {
                    Logger2.log(20, "$RN_TAG onPrerenderComplete appName: $appName, duration: $duration, container: $container")
                }

                override fun onPrerenderReady(appName: String) {
                    Logger2.log(20, "$RN_TAG onPrerenderConsumed appName: $appName")
                }

                override fun onPrerenderFailed(appName: String, error: Throwable) {
                    Logger2.log(20, "$RN_TAG onPrerenderError appName: $appName, error: $error")
                }
            }
        )
        Logger2.log(20, "$RN_TAG prerenderRNContainer cost: ${System.currentTimeMillis() - startTimestamp}")
    }

    private fun destroyRNContainer() {
        // Checks the flag again, so destroy is skipped whenever the flag is off at that moment.
        if (!ABTestConfigHolder.isRnPrerenderEnabled()) return
        RNPrerenderManager.destroy()
        Logger2.log(20, "$RN_TAG destroyRNContainer")
    }

    override fun onDestroy() {
        // Clears guides, stops event delivery and releases the prerendered container after the
        // base teardown.
        super.onDestroy()
        // 清空 “引导视图” 集合
        HeroGuideHelper.clearGuides()
        EventBusHelper.unregister(this)
        destroyRNContainer()
    }

    /**
     * 登录状态事件
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginTypeRequest) {
        // Only a successful login resets member data and refreshes the cached IDs and permissions.
        // Other login events skip straight to push init.
        val loginTypeInfoVo = event.loginTypeInfo
        if (loginTypeInfoVo != null && loginTypeInfoVo.isLoginSuccess()) {
            MemberConfigStore.clearMember()

            // A standalone IO scope, not tied to this activity, so the save carries on after the
            // activity is gone. A null body is stored as an empty string, and exceptions are
            // printed, not rethrown.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                try {
                    val memberJson = ZZCallHolder.create(LoginRequestApi::class.java)
                        .sellerHeroMember()
                        .execute().body()?.respData ?: ""
                    // 保存会员信息
                    MemberConfigStore.saveMember(
                        this@MainActivity.applicationContext,
                        LoginInfoService.getInstance().getUid(),
                        memberJson
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The new uid is copied into both ID caches, and the cached login info and config are
            // cleared, before permissions are reset and fetched again.
            UidHolder.setUid(LoginInfoService.getInstance().getUid())
            UserIdCache.setUid(LoginInfoService.getInstance().getUid())
            LoginCacheHolder.cachedInfo = null
            LoginCacheHolder.cachedConfig = null
            UserPermissionHelper.reset()
            UserPermissionHelper.fetchPermissionConfig()
            UserMemberChannelFilter.getUserMemberChannelId()
            UserChannelQuote.userChannelQuote()
        }
        // push初始化
        PushManager.initServer()
        // Push init runs for every login event. A newly registered account is then sent to profile
        // editing with scene editAfterLogin.
        if (loginTypeInfoVo != null && loginTypeInfoVo.getAccountRegister()) {
            Router.newRoute().apply {
                tradeLine = "core"
                pageType = "settingBaseUserInfo"
                action = "jump"
            }.putString("scene", "editAfterLogin")
                .navigate(this)

            // Clears the registration flag so the profile redirect does not repeat on later
            // events.
            UserLoginInfo.getInstance().setAccountRegisterVo(false)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // setIntent runs first so that getIntent returns this new intent. An intent without extras
        // changes nothing else.
        val bundle = intent?.extras ?: return
        val fromType = bundle.getString("main_from_type")
        // Only main_from_type equal to from_logout rebuilds the content fragment.
        if (fromType == "from_logout") initContentFragment()
        // A missing index is passed on as -1.
        mTabFragment.selectTabByIndex(bundle.getInt("Local_MainTabIndex", -1))
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // On each resume: check for a proxy, report the exposure again, rebuild the bottom banner
        // from the last value, and try the glory dialog.
        trackCheckProxy()
        // 推广浮窗上报露出
        trackPromotionalFloatingAreaExposure()
        refreshBottomFloating(mViewModel.isShowBottomFloating.value)
        getGloryDiaLogAndSaveMemberConfig()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touch events go to instrumentation first, then to normal dispatch, and its result is
        // returned.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses are recorded, then handled by the default implementation.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * onRestart, onStart and onStop only wrap the default behavior with instrumentation calls.
     */
    override fun onRestart() {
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

}
