/*
 * Keeps Android page-tracking state by listening to Activity and Fragment lifecycles. On create it
 * gives each Activity a zpm chain: from its intent, or else copied from the Activity below it.
 * Start and stop keep PageTracker.pageStack up to date to spot moves between foreground and
 * background. Resume and pause report page show and stay time through PageTracker2, and they share
 * startTimes, stateHolder and pageParams. Fragments are pushed when attached, and FragmentTracker
 * watches their layout passes to bring newly visible ones to the front. handleViewClick stores the
 * clicked section on the current page, and prepareOpenNextPage then uses it to write the chain and
 * referrer params into the next intent. init must run first: getApplication uses !! and the
 * callbacks are only registered there.
 */
package com.ralsavex.zpm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.ralsavex.zpm.manager.PageInfoManager
import com.ralsavex.zpm.zpmshow.ZpmShow

import app.zpm.track.ItemSelectTracker
import app.zpm.track.PageTracker
import app.zpm.track.TabChangeTracker
import app.zpm.track.ItemClickTracker
import app.zpm.track.ZpmEventReporter
import app.zpm.track.PageTracker2
import app.zpm.track.PageBox
import app.zpm.track.PageCommonParams
import app.zpm.track.PageSectionInfo
import app.zpm.track.RefParams
import app.zpm.track.SectionBox
import app.zpm.track.TruncatedLabel
import app.zpm.track.ItemParser
import app.zpm.track.FeatureFlags
import app.zpm.track.ZpmReporter
import app.zpm.track.ExpandableGroupClickTracker
import app.zpm.track.ChildClickTracker
import app.zpm.track.ViewClickTracker
import app.zpm.track.DialogButtonClickTracker
import app.zpm.track.DialogListClickTracker
import app.zpm.track.CheckedChangeTracker
import app.zpm.track.RatingChangeTracker
import app.zpm.track.SeekBarStopTracker
import app.zpm.track.InterceptorChainState
import app.launch.LaunchState
import app.zpm.common.util.TrackerRegistry
import app.zpm.common.util.ActivityResolver

/**
 * ZPM 埋点/页面追踪的管理器单例。
 *
 * 负责注册生命周期监听，处理页面的进入与退出逻辑，
 * 以及维护页面状态（如 ZPM 链路、页面参数、可见时间等）。
 */
object ZPMManager {

    // =============================================================================
    //  Properties & Fields
    // =============================================================================

    /**
     * 是否处于调试模式。
     */
    var debugMode = false

    /**
     * Application 上下文。
     */
    private var application: Application? = null

    // 维护 Activity 栈
    private val activityStack = mutableListOf<Activity>()

    /**
     * 维护每个Activity 页面的信息。
     */
    private val activityPageInfos = hashMapOf<Activity, InterceptorChainState>()

    // Fragment 对应的可见性监听
    private val fragmentListeners = hashMapOf<Fragment, FragmentVisibilityListener>()

    // =============================================================================
    //  State Holders
    // =============================================================================

    // 页面（Activity/Fragment）对应的页面参数
    private val pageParams = mutableMapOf<Any?, PageCommonParams>()

    // 记录每个页面开始可见的时间，用于计算页面停留时间
    private val startTimes = mutableMapOf<Any, Long>()

    // 页面曝光上报使用的状态
    val stateHolder = RefParams()

    // 延迟初始化应用启动跟踪器
    private val appStartLazy = lazy(ZPMManagerAppStart)

    // 延迟初始化曝光追踪器
    private val zpmShowLazy = lazy(ZPMManagerZpmShow)

    // 延迟初始化商品曝光追踪器
    val explosureGoodsLazy = lazy(ZPMManagerExplosureGoods)

    // 延迟初始化 A/B 测试
    val abTestLazy = lazy(ZPMManagerABTest)


    // =============================================================================
    //  Public API: Setup
    // =============================================================================

    /**
     * 初始化 ZPM 管理器。
     * 设置 Context，应用配置，并注册生命周期监听器。
     *
     * @param app Application context.
     * @param isDebug 启用调试日志。
     * @param flags 配置。
     */
    fun init(
        app: Application,
        isDebug: Boolean,
        flags: FeatureFlags? = null
    ) {
        // Stored before anything else in init, because getApplication throws NullPointerException
        // until this assignment has run.
        this.application = app
        this.debugMode = isDebug
        // 应用配置
        FeatureFlags.setConfig(flags)
        // init Activity callbacks节点
        app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        //  注册默认跟踪器
        registerDefaultTrackers()
    }

    // 通用点击追踪自动注册
    private fun registerDefaultTrackers() {
        // Registers a new instance of each click and selection tracker with the shared
        // TrackerRegistry.
        val tm = TrackerRegistry
        tm.register(ViewClickTracker())
        tm.register(DialogButtonClickTracker())
        tm.register(DialogListClickTracker())
        tm.register(CheckedChangeTracker())
        tm.register(RatingChangeTracker())
        tm.register(SeekBarStopTracker())
        tm.register(ItemSelectTracker())
        tm.register(TabChangeTracker())
        tm.register(ItemClickTracker())
        tm.register(ExpandableGroupClickTracker())
        tm.register(ChildClickTracker())
    }

    // =============================================================================
    //  Public API: Getters
    // =============================================================================

    /**
     * 获取全局 Application 上下文。
     */
    fun getApplication(): Application = application!!

    /**
     * 获取应用启动跟踪器实例。
     */
    fun getAppStartTracker(): LaunchState = appStartLazy.value

    /**
     * 获取曝光追踪器实例。
     */
    fun getZpmShow(): ZpmShow = zpmShowLazy.value

    /**
     * 获取当前页面链路上下文。
     */
    fun getPageInfo(activity: Activity?): InterceptorChainState? {
        // Returns null for a null Activity, for one created before init registered the callbacks,
        // and for one already destroyed, since onActivityDestroyed removes its entry.
        return activity?.let { activityPageInfos[it] }
    }

    /**
     * 获取 Activity 当前的页面对象。
     */
    fun getPageView(activity: Activity?): PageBox? {
        // The first queued entry of the Activity's chain state is treated as its current page;
        // null when the Activity is not tracked.
        return if (activity != null) activityPageInfos[activity]?.getFirstQueued() else null
    }


    // =============================================================================
    //  Lifecycle - Activity Callbacks
    // =============================================================================


    //==================Activity 生命周期回调===================================
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        /** Activity 创建逻辑。 */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            //  注册 Fragment 生命周期回调
            if (activity is FragmentActivity) {
                // Registered with recursive set to true, so fragments nested inside other
                // fragments also reach fragmentLifecycleCallbacks.
                val fragmentManager = activity.supportFragmentManager
                // 使用相同的 Callback 处理，Context 会被 Callback 参数传入
                fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
            }
            // 初始化页面追踪逻辑
            val zpmObject2 = PageTracker2.getPageIdFromIntent(activity.intent)
            // 从 intent 中读取来源页面参数
            PageTracker2.restoreRefParams(activity, pageParams)
            // 记录 Activity 对应的zpm链路信息
            var originalChainList = ItemParser.parse(zpmObject2)
            // A chain is inherited only when the intent value is not "none" and parses to nothing.
            // Example: an intent with no zpm makes parse return null or empty, so the chain of
            // topActivity is copied; an intent holding "none" keeps whatever parse returned.
            if ("none" != zpmObject2 && originalChainList.isNullOrEmpty()) {
                // intent 中没有链路时，沿用栈顶 Activity 的链路
                val interceptorChainState = getPageInfo(topActivity)
                // topActivity still points at the previous Activity here, because this Activity is
                // only added to activityStack at the end of the method. With an empty stack the
                // chain stays null.
                originalChainList = interceptorChainState?.originalChain
            }
            // Keyed by the Activity instance, so a recreated Activity gets a new entry while the
            // old one is dropped in onActivityDestroyed.
            activityPageInfos[activity] = InterceptorChainState(originalChainList)
            // The Activity is passed both as the host and as the page object; fragments later go
            // through the same call with the fragment as the page.
            PageTracker2.pushPage(activity, activity)
            // 上报zpm链路信息
            val result =
                "onCreateActivity -> currentPage:${activity.javaClass.name} originalZPM:${
                    ItemParser.serialize(originalChainList)
                }]"
            ZpmReporter.report(result)
            // Must stay last in this method so that the chain lookup above reads the previous top
            // Activity and not this one.
            activityStack.add(activity)
        }

        /** 前后台切换及启动统计。 */
        override fun onActivityStarted(activity: Activity) {
            //监控页面的进入/退出曝光，即页面展示时长统计
            val pageName = PageTracker.buildPageKey(activity)
            // An empty pageStack means no Activity is started, so this start brings the app to the
            // foreground. coldLaunch is true only while lastTime is still at or below zero; once
            // it is set below it is positive, and later returns count as warm.
            val pageStack = PageTracker.pageStack
            if (pageStack.isNullOrEmpty()) {
                // 应用切换到前台
                val coldLaunch = PageTracker.lastTime <= 0
                // appStart统计
                getAppStartTracker().trace(activity, coldLaunch)
                //记录后台切前台的时间戳
                PageTracker.lastTime = SystemClock.elapsedRealtime()
                ZpmReporter.report("onForeground -> sAppStartTime=" + PageTracker.lastTime)
            } else {
                //其他情况的统计，比如push和h5启动app
                getAppStartTracker().traceForPushAndWebStart(activity)
            }
            // Throws if buildPageKey returns null. onActivityStopped removes the key built the
            // same way.
            PageTracker.pageStack.add(pageName!!)
            ZpmReporter.report("onStart -> mBackShow=" + PageTracker.isEnable)

            // Cleared on every start before the resume that follows reads stateHolder in
            // reportPageShow.
            stateHolder.restored = false
        }

        // Order matters: the start time is stored in startTimes under the Activity before the show
        // event, and reportDuration on pause reads it back.
        override fun onActivityResumed(activity: Activity) {
            // 记录页面开始可见的时间
            PageTracker2.recordStartTime(activity, startTimes)

            PageTracker2.reportPageShow(activity, activity, stateHolder)

        }

        // isEnable is set to true when the app goes to the background and is cleared at the next
        // pause, so it stays true from a background move until the next pause.
        override fun onActivityPaused(activity: Activity) {
            if (PageTracker.isEnable) {
                PageTracker.isEnable = false
            }
            // 上报页面停留时长
            PageTracker2.reportDuration(activity, activity, startTimes)
            // Runs after the duration report and fills the shared stateHolder from pageParams; the
            // next resumed page passes this same stateHolder to reportPageShow.
            PageTracker2.fillRefParams(activity, stateHolder, pageParams)
        }

        // Removing the last started page's key empties pageStack, which is the signal that the app
        // went to the background; backgroundTrace runs once for that stop.
        override fun onActivityStopped(activity: Activity) {
            //监控页面的进入/退出，即页面展示时长统计
            PageTracker.pageStack.remove(PageTracker.buildPageKey(activity))
            if (PageTracker.pageStack.isNullOrEmpty()) {
                //退到后台
                PageTracker.backgroundTrace(activity)
                PageTracker.isEnable = true
            }
            ZpmReporter.report("onStop -> mBackShow=" + PageTracker.isEnable)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        // Drops every per-Activity entry (chain state, stack slot, params, start time) so that
        // maps keyed by the Activity do not keep it alive. PageInfoManager is keyed by the
        // Activity's hashCode as a string.
        override fun onActivityDestroyed(activity: Activity) {
            activityPageInfos.remove(activity)
            activityStack.remove(activity)
            removePageParams(activity)
            startTimes.remove(activity)
            PageInfoManager.removePageInfoByView(activity.hashCode().toString())
        }

        // Unregisters only after destruction has fully run, so fragment callbacks fired while the
        // Activity is torn down still arrive.
        override fun onActivityPostDestroyed(activity: Activity) {
            if (activity is FragmentActivity) {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(
                    fragmentLifecycleCallbacks
                )
            }
        }
    }

    // =============================================================================
    //  Fragment Tracking & Visibility
    // =============================================================================

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // The context is cast to FragmentActivity, so a fragment whose context is any other type
        // throws ClassCastException here.
        override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
            PageTracker2.pushPage(context as FragmentActivity, fragment)
        }

        // f.activity may already be null at detach and is passed on as it is; the fragment's start
        // time is removed so startTimes does not keep the fragment.
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            val activity = f.activity
            PageTracker2.tryToDetachPage(activity, f)
            startTimes.remove(f)
        }
    }


    /**
     * Runs on every global layout of the fragment view but acts only when the visibility differs
     * from what PageTracker2 last recorded for that view.
     */
    class FragmentVisibilityListener(
        private val fragment: Fragment,
        private val view: View?
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (view != null) {
                // With the feature flag on, View.isShown also requires every ancestor to be
                // visible and the view to be attached to a window; with it off, only the view's
                // own visibility flag counts.
                val isVisible = if (FeatureFlags.isEnabled()) view.isShown else (view.visibility == View.VISIBLE)
                // 只在可见性变化时处理
                val shown = PageTracker2.isVisible(view)

                // Example: recorded false and now visible brings the fragment to the front and
                // records true; recorded true and now hidden only records false, with no duration
                // report here.
                if (shown != isVisible) {
                     if (isVisible) {
                         PageTracker2.bringPageToFront(fragment.activity, fragment, startTimes, stateHolder, pageParams)
                     }
                     PageTracker2.recordVisibility(view)
                }
            }
        }
    }

    /**
     * attachFragment and detachFragment are meant to be called in pairs for the same fragment,
     * with detach running while fragment.view is still set so that the listener can be removed.
     */
    object FragmentTracker {
        fun attachFragment(fragment: Fragment) {
            // The current visibility is recorded before the listener is added, so the first layout
            // pass does nothing unless visibility has changed since.
            PageTracker2.recordVisibility(fragment.view)

            val shown = if (FeatureFlags.isEnabled()) (fragment.view?.isShown == true) else (fragment.view?.visibility == View.VISIBLE)
            if (shown) {
                PageTracker2.bringPageToFront(fragment.activity, fragment, startTimes, stateHolder, pageParams)
            }

            // Use a OnGlobalLayoutListener to detect visibility changes
            val listener = FragmentVisibilityListener(fragment, fragment.view)
            // Attaching the same fragment again replaces the stored listener, so detachFragment
            // removes only the latest one from the view tree.
            fragmentListeners[fragment] = listener
            // With a null view the listener is stored but never registered, and no layout changes
            // are seen.
            fragment.view?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        }

        fun detachFragment(fragment: Fragment) {
            val listener = fragmentListeners.remove(fragment)
            fragment.view?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
            // Reports stay time from the startTimes entry written when the fragment was brought to
            // the front.
            PageTracker2.reportDuration(fragment.activity, fragment, startTimes)
        }

    }

    //==========节点参数管理==============================================
    /**
     * 存储参数
     * @param params 参数
     *  @param pageObject activity /fragment
     */
    fun putPageParams(pageObject: Any?, params: PageCommonParams?) {
        // A null page or null params is ignored; an existing entry for the same page is
        // overwritten.
        if (pageObject != null && params != null) {
            pageParams[pageObject] = params
        }
    }

    /**
     * Returns the removed params, or null when the page is null or has none.
     */
    fun removePageParams(pageObject: Any?): PageCommonParams? {
        return pageObject?.let { pageParams.remove(it) }
    }

    /**
     * The last context is checked first. handleViewClick passes the view's context as first and
     * the page object as last, so a fragment's own params win over its Activity's.
     */
    fun getPageParams(firstContext: Any?, lastContext: Any?): PageCommonParams? {
        return pageParams[lastContext] ?: pageParams[firstContext]
    }

    /**
     * 配置区块及排序数据
     * @param sectionId 区块Id，为空时不设置
     * @param sortId 排序Id，为空时取 0
     * @param sortName 排序内容，为空时取 "0"
     */
    @Deprecated("旧规范zpm不推荐使用。请使用新规范的bindSectionSortParams")
    fun bindSectionSortParams(
        view: View?, sectionId: String?, sortId: Int?, sortName: String?,
        clickParams: ClickCommonParams
    ) {
        // Nothing is tagged when the view is null or sectionId is null or empty. Defaults: sortId
        // null gives 0, and sortName null or empty gives "0"; for example (null, null) gives
        // TruncatedLabel(0, "0") and (3, "hot") stays (3, "hot").
        if (view != null && !sectionId.isNullOrEmpty()) {
            // 设置区块Id
            view.setTag(
                R.id.view_section_box,
                SectionBox(sectionId)
            )
            // 设置排序
            view.setTag(
                R.id.view_sort_box,
                TruncatedLabel(sortId?:0,( sortName?:"").ifEmpty { "0" })
            )
            // 设置点击参数
            view.setTag(
                R.id.view_click_common_params,
                clickParams
            )
        }
    }
    // ================ENDED====节点参数管理==============================================

    // ==============handleOpenActivity================
    /**
     * 获取当前栈顶的 Activity
     */
    val topActivity: Activity?
        get() = activityStack.lastOrNull()

    /**
     * 用户在准备启动新Activity（跳转页面）时，若下一个页面的intent中没有zpm链路，则在启动之前携带参数。包含数据：__zpm，refpagequery，refsubpageID。
     * 规则：原始链路+(点击-若有)
     * @param activity 上一个Activity
     * @param intent 下一个页面的intent
     */
    fun prepareOpenNextPage(activity: Activity?, intent: Intent?) {
        // Both arguments are required; otherwise nothing is written and nothing is logged.
        if (activity != null && intent != null) {
            var zpmObject: String? = PageTracker2.getPageIdFromIntent(intent)
            var pageCommonParams: PageCommonParams? = null
            // 跳转zpm值校验
            if ("none" != zpmObject) {
                val zpmToChain = ItemParser.parse(zpmObject)
                if (zpmToChain.isNullOrEmpty()) {
                    val pageInfo = getPageInfo(activity)
                    // When the current Activity is untracked, the intent's own value and null
                    // referrer params are still written to the intent below.
                    if (pageInfo != null) { // 取上个页面的真实的zpm值
                        val zpmFromChain = pageInfo.originalChain
                        val clickableView = pageInfo.getFirstQueued()
                        val toSectionInfo = clickableView?.sectionInfo
                        // 结合当前点击的区块计算链路
                        zpmObject = PageTracker2.calculateZPMByFromAndTo(zpmFromChain, toSectionInfo)
                        val firstQueued = pageInfo.getFirstQueued()
                        // Referrer params are looked up by the page's object, which may be a
                        // fragment rather than the Activity.
                        pageCommonParams = pageParams[firstQueued?.pageObject]
                    }
                    val referrepagequery = pageCommonParams?.pageQuery
                    val referresubpageID = pageCommonParams?.subpageID
                    // 将参数写入 Intent
                    PageTracker2.handleOpenActivity(intent, zpmObject, referrepagequery, referresubpageID)
                }
            }
            // 埋点结果展示
            val result =
                "prepareOpenNextPage -> currentPage:${activity.javaClass.name} zpm:${zpmObject.toString()} referrepagequery:${
                    pageCommonParams?.pageQuery.toString()
                } referresubpageID:${pageCommonParams?.subpageID.toString()}"
            // Logged whenever both arguments are non-null, including when the intent was left
            // unchanged.
            ZpmReporter.report(result)
        }
    }

    // =============================================================================
    //  Event Handling
    // =============================================================================
    /**
     * 处理视图点击，拼装参数并上报点击事件
     * 在ViewClick中调用
     * @param view 点击的View
     */
    fun handleViewClick(view: View?) {
        // A null view is ignored without logging.
        if (view != null) {
            //-------------按需参数拿取----------
            val sectionBox = PageTracker2.getSectionBox(view)

            // 可排序的区块不在这里上报
            if (sectionBox?.sortable == true) {
                // Sortable sections leave here without reporting or logging.
                return
            }
            //必须要存在sectionId
            if (sectionBox==null) {
                ZpmReporter.report("sectionId未定义，点击事件不上报")
                return
            }
            val sortBox = PageTracker2.getSortBox(view)
            val clickCommonParams = PageTracker2.getClickCommonParams(view)
            // When no tracked page is found for the view's Activity, the click is neither reported
            // nor logged.
            val pageActivity = ActivityResolver.resolveActivity(view)
            // 拿到当前正在前台的页面对象。
            val clickPageView = getPageView(pageActivity)
            // -------------按需参数拿取------------END

            if (clickPageView != null) {
                // Built from the page's level and id plus the view's section and sort tags.
                val pageSectionInfo = PageSectionInfo(
                    clickPageView.pageLevel,
                    clickPageView.pageId,
                    sectionBox.sectionID,
                    sortBox?.code,
                    sortBox?.text,
                    sortBox?.suffix
                )
                // Stored on the page so that a following prepareOpenNextPage can build the next
                // chain from this click.
                clickPageView.sectionInfo = pageSectionInfo
                val data = mutableMapOf<String, String?>(
                    "sectionId" to pageSectionInfo.sectionId,
                    "sortId" to clickPageView.sectionInfo?.sortId.toString(),
                    "sortName" to clickPageView.sectionInfo?.sortName,
                    "other" to clickPageView.sectionInfo?.other
                )

                // 页面参数，用于埋点拼装
                val commonPageParams = getPageParams(view.context, clickPageView.pageObject)
                // PageInfoManager gets the sort code as text, or "0" when the view has no sort
                // tag.
                if (null != commonPageParams) {
                    // 更新页面信息到 PageInfoManager
                    PageInfoManager.updatePageInfo(
                        commonPageParams.subpageID,
                        if (sortBox == null) "0" else sortBox.code.toString(),
                        sectionBox.sectionID,
                        commonPageParams.pageQuery,
                        PageInfoManager.PageInfo.Source.NATIVE
                    )
                    // 页面参数
                    if (!commonPageParams.pageQuery.isNullOrEmpty()) {
                        // pagequery and subpageID are added only when non-empty; the page's
                        // extraParams, put in after them, override any key of the same name,
                        // including sectionId.
                        data["pagequery"] = commonPageParams.pageQuery.toString()
                    }
                    if (!commonPageParams.subpageID.isNullOrEmpty()) {
                        data["subpageID"] = commonPageParams.subpageID.toString()
                    }
                    //如果页面有设置公共参数则自动添加
                    commonPageParams.extraParams?.let { data.putAll(it) }
                }
                // 点击时参数
                if (null != clickCommonParams) {
                    // The click's onClick callback runs before the event is sent, even when a
                    // sectionId of "0" later stops the report.
                    clickCommonParams.onClick?.invoke(view)
                    // The click's sortName replaces the tag's sortName only when the sort tag has
                    // no suffix.
                    if (!clickCommonParams.sortName.isNullOrEmpty()
                        && sortBox?.suffix.isNullOrEmpty()
                    ) {
                        data["sortName"] = clickCommonParams.sortName.toString()
                    }
                    // 点击跳转链接中的参数
                    val jumppagequery = PageTracker2.getJumpPagequery(clickCommonParams.jumpUrl)
                    if (!jumppagequery.isNullOrEmpty()) {
                        data["jumppagequery"] = jumppagequery
                    }
                    if (!clickCommonParams.jumpUrl.isNullOrEmpty()) {
                        data["jumpurl"] = clickCommonParams.jumpUrl.toString()
                    }
                    if (!clickCommonParams.infoId.isNullOrEmpty()) {
                        data["infoId"] = clickCommonParams.infoId.toString()
                    }
                    if (!clickCommonParams.postId.isNullOrEmpty()) {
                        data["postid"] = clickCommonParams.postId.toString()
                    }
                    if (!clickCommonParams.firsttab.isNullOrEmpty()) {
                        data["firsttab"] = clickCommonParams.firsttab.toString()
                    }
                    if (clickCommonParams.execution != null) {
                        // Sends the execution's value, not the object itself.
                        data["execution"] = clickCommonParams.execution!!.value
                    }
                    //增加自定义参数
                    if (null != clickCommonParams.extraCustomParams) {
                        // Custom params go in last, so they override any key set above.
                        data.putAll(clickCommonParams.extraCustomParams!!)
                    }
                }

                // sectionId 为 "0" 时不上报
                if ("0" != clickPageView.sectionInfo?.sectionId) {
                    ZpmEventReporter.trackWithParams(
                        "zpmclick",
                        clickPageView.pageId,
                        data
                    )
                }
                // 点击事件日志
                val result =
                    "handleViewClickEvent -> level:${clickPageView.pageLevel} page:${clickPageView.pageId} section:${clickPageView.sectionInfo?.sectionId} sort:${clickPageView.sectionInfo?.sortId} sortName:${clickPageView.sectionInfo?.sortName} other:${clickPageView.sectionInfo?.other} common:${clickCommonParams}"
                // Logs the page, section, sort data and the click params object for this click.
                ZpmReporter.report(result)
            }
        }
    }

}
