/*
 * Shows a pull-to-refresh page with a horizontal strip of joined chat groups above a filterable,
 * paged vertical list of groups, and reports exposure and click tracking for both. On view
 * creation it registers for bus events, wires views and listeners, then calls refreshData.
 * refreshData resets the filter bar and asks the view model for the joined list, the filter
 * options and the first page, and LiveData observers rebind the adapters when results arrive. The
 * filter bar's current query map is shared state: it drives every list request and is serialized
 * into every tracking payload. Notify data patches matching rows in both adapters in place.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.LeadsChatGroupPageType
import com.ralsavex.zennolio.business.leads.adapter.LeadsChatGroupAdapter
import com.ralsavex.zennolio.business.leads.adapter.LeadsChatGroupJoinedAdapter
import com.ralsavex.zennolio.business.leads.viewmodel.LeadsChatGroupViewModel
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupTrackClickType
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupVo
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.main.viewmodel.MainViewModel
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.FastSmoothScroller
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentLeadsChatGroupBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMManager
import com.ralsavex.zpm.ZPMPage
import app.util2.BooleanUtils
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import i.d0.e.l.callback.TrackClickListener
import app.dialog.promotion.GrabFilterTypes.all as CLICK_ACTION_ALL
import app.dialog.promotion.GrabFilterTypes.card as CLICK_ACTION_CARD
import app.dialog.promotion.GrabFilterTypes.cardZero as CLICK_ACTION_CARD_ZERO
import app.dialog.promotion.GrabFilterTypes.goGrab as CLICK_ACTION_GO_GRAB
import app.dialog.promotion.GrabFilterTypes.grabOrder as CLICK_ACTION_GRAB_ORDER
import app.dialog.promotion.GrabFilterTypes.payUnlockGrab as CLICK_ACTION_PAY_UNLOCK_GRAB
import app.dialog.promotion.GrabFilterTypes.reviewing as CLICK_ACTION_REVIEWING
import app.peers.event.MainTabChangeEvent
import app.leads.grab.LeadsGrabHelper
import app.countdown.PaddingLoadMoreView
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import app.net.request.EventBusHelper
import app.login.request.LoginTypeRequest
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The page id in this annotation is the same literal passed to every reportZpmClick and
 * reportSectionClick call below, so changing one means changing all of them.
 */
@NBSInstrumented
@ZPMPage(id = "C3686", level = 0)
class LeadsChatGroupFragment : HeroBaseFragment() {
    private var _binding : FragmentLeadsChatGroupBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every path that touches views must
     * run after inflation.
     */
    private val mBinding get() = _binding!!
    /**
     * Fixed value, handed to the shared MainViewModel whenever the page becomes visible and to the
     * filter bar when it binds.
     */
    private val pageType = LeadsChatGroupPageType.RECOMMEND

    /**
     * Both exposure listeners stay null until setTrackListener creates them, which is why every
     * use goes through a safe call.
     */
    private var mJoinedRVItemExposureListener: RVItemExposureListener? = null
    private var mRVItemExposureListener: RVItemExposureListener? = null
    /**
     * Kept so onDestroyView can remove this exact instance from the app bar found through
     * LeadsGrabHelper.
     */
    private var mAppBarOffsetListener: AppBarLayout.OnOffsetChangedListener? = null

    private val mJoinedAdapter by lazy {
        LeadsChatGroupJoinedAdapter(this)
    }

    private val mAdapter by lazy {
        LeadsChatGroupAdapter(this)
    }

    private val mViewModel by lazy {
        ViewModelProvider(this)[LeadsChatGroupViewModel::class.java]
    }

    /**
     * Activity级别共享的数据，注意这个一般是与Activity配套使用的
     */
    private val mMainViewModel: MainViewModel by lazy {
        // Created on first use, so requireActivity is only reached while the fragment is attached.
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    /**
     * Used only to turn filter query maps into JSON strings for tracking parameters.
     */
    private val mTrackGson by lazy {
        Gson()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLeadsChatGroupBinding.inflate(inflater,container,false)
        // Registered after inflation because both event handlers read mBinding.
        EventBusHelper.register(this)
        initView()
        // Listeners and observers must be set up before initData, because refreshData starts
        // requests whose results are delivered only to observers that already exist.
        initListener()
        initData()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops tab and login events from reaching a view that no longer exists.
        EventBusHelper.unregister(this)
        // The app bar keeps the listener, so it is removed here so it no longer fires after this
        // view is gone.
        mAppBarOffsetListener?.let { LeadsGrabHelper.findAppBarLayout(this)?.removeOnOffsetChangedListener(it) }
        mAppBarOffsetListener = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: MainTabChangeEvent?) {
        // Ignores null events and tab changes for any tab other than LEADS_GRAB.
        if (event == null || event.mainTab != MainTab.LEADS_GRAB) {
            return
        }
        // A hidden fragment does nothing; a visible one scrolls to the top with animation, and
        // autoRefresh then goes through onRefreshBegin into refreshData.
        if (isVisibleToUser()) {
            scrollToTop(true)
            if (event.isRefresh) {
                mBinding.ptrFrameLayout.autoRefresh()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onEventMainThread(event: LoginTypeRequest?) {
        // A null event or a null loginTypeInfo is dropped.
        val loginTypeInfo = event?.loginTypeInfo ?: return
        if (loginTypeInfo.isLoginSuccess) {
            refreshData()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Notify data is requested only while visible; the result comes back through the
        // notifyData observer into refreshNotifyData.
        if (isVisibleToUser()) {
            mViewModel.getNotifyData(viewLifecycleOwner)
        }
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Becoming visible tells the activity-level model which page type is showing and
            // attaches the ZPM page tracker; hiding detaches it.
            mMainViewModel.setPageType(pageType)
            trackPageZpmShow()
        }else {
            trackPageZpmLeave()
        }
    }

    /**
     * 更新数据
     */
    fun refreshData() {
        // The delayed loading state is skipped while the pull header is already spinning;
        // refreshListView hides it under the same check when the first page returns.
        if (isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing) {
            setLoadingDelay(true)
        }
        // The filter is reset first because refreshListData reads getQueryMap, so a full refresh
        // always requests page one with the default filter.
        clearFilterData()
        getJoinedListData()
        getFilterData()
        refreshListData()
    }

    fun setNotifyId(notifyId: String?){
        mViewModel.notifyId = notifyId
    }

    private fun initView() {
        // Posted, so it runs after the first layout pass has measured the views.
        recalculateContentHeight()
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))
        mBinding.rvContentJoined.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvContentJoined.adapter = mJoinedAdapter
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                com.ralsavex.zennolio.R.color.RGB_F7F6F6,
                ServiceRegistry.dimen.dp2px(8f),
                ServiceRegistry.dimen.dp2px(0f)
            )
        )
        mAdapter.setLoadMoreView(PaddingLoadMoreView())
        // The adapter shows this empty layout when the bound list has no items.
        mAdapter.setEmptyView(com.ralsavex.zennolio.R.layout.layout_empty_list, mBinding.rvContent)
        mBinding.rvContent.adapter = mAdapter
    }

    private fun initListener() {
        setTrackListener()
        mBinding.ptrFrameLayout.ptrListener = object : PtrListenerAdapter() {

            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshData()
            }

            override fun checkCanDoRefresh(
                content: ArrayList<View>,
                startX: Float,
                startY: Float,
                currentX: Float,
                currentY: Float
            ): Boolean {
                // Pull-to-refresh starts only when no filter panel is open, nsvRoot is scrolled to
                // the top and the app bar is fully expanded; otherwise the gesture is left to the
                // content.
                return !mBinding.filterBarView.isAnyItemShown()
                        && ScrollUtils.isAtTop(mBinding.nsvRoot)
                        && LeadsGrabHelper.isAppBarExpanded(this@LeadsChatGroupFragment)
            }
        }
        mBinding.filterBarView.setOnFilterActionListener { actionType ->
            when (actionType) {
                "show" -> {
                    // On the "show" action the app bar collapses with animation and nsvRoot
                    // scrolls so layoutContent's top reaches the top of the scroll container;
                    // other action types are ignored.
                    LeadsGrabHelper.setAppBarExpanded(this, false, true)
                    mBinding.nsvRoot.smoothScrollTo(0, mBinding.layoutContent.top)
                }
            }
        }
        // Reloads only page one of the list with the bar's new query map; unlike refreshData it
        // does not reset filters or refetch the joined strip and filter options.
        mBinding.filterBarView.pendingAction = Runnable {
            setLoadingDelay(true)
            trackFilterClick()
            refreshListData()
        }
        mAdapter.setOnLoadMoreListener({
                // Load-more sends the same query map as refresh, so pages stay consistent while
                // the filter is unchanged.
                loadMoreListData()
        }, mBinding.rvContent)

        mBinding.layoutClickJoined.setOnClickListener {
            trackJoinedClick()
            RouteDispatcher.newBus()
                .setModule("core")
                .setPage("leadsChatGroupJoined")
                .setAction("jump")
                .jumpFromFragment(this)
        }

        // dataList emits a pair of (isRefresh, result), which refreshListView unpacks.
        mViewModel.joinedList.observe(viewLifecycleOwner){
            refreshJoinedListData(it)
        }
        mViewModel.filterData.observe(viewLifecycleOwner){
            // Null filter data leaves the bar bound to whatever it showed before.
            it?:return@observe
            mBinding.filterBarView.bind(UserPermissionSceneCode.MARKET_FILTER,it.filterList,pageType,this)
        }
        mViewModel.dataList.observe(viewLifecycleOwner){
            refreshListView(it.first,it.second)
        }
        mViewModel.notifyData.observe(viewLifecycleOwner){
            refreshNotifyData(it)
        }
    }

    private fun initData() {
        refreshData()
    }

    private fun setTrackListener() {
        // Moving the app bar or scrolling nsvRoot changes which rows are on screen, so both lists
        // re-check exposure on either event.
        val offsetListener = AppBarLayout.OnOffsetChangedListener { _, _ ->
            mJoinedRVItemExposureListener?.checkExposure()
            mRVItemExposureListener?.checkExposure()
        }
        mAppBarOffsetListener = offsetListener
        LeadsGrabHelper.findAppBarLayout(this)?.addOnOffsetChangedListener(offsetListener)
        mBinding.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            mJoinedRVItemExposureListener?.checkExposure()
            mRVItemExposureListener?.checkExposure()
        })

        mJoinedRVItemExposureListener =
            RVItemExposureListener(mBinding.rvContentJoined, object : RVItemExposureListener.ExposureCallback {

                // A position with no item is handed back through removeExposure instead of being
                // reported.
                override fun onExposure(position: Int) {
                    val data = mJoinedAdapter.getItem(position)
                    if (data != null) {
                        trackJoinedListItemAreaExposure(position,data)
                    }else {
                        mJoinedRVItemExposureListener?.removeExposure(position)
                    }
                }

                override fun onUpload(set: MutableList<Int>?): Boolean {
                    return false
                }
            })

        mRVItemExposureListener =
            RVItemExposureListener(mBinding.rvContent, object : RVItemExposureListener.ExposureCallback {

                override fun onExposure(position: Int) {
                    val data = mAdapter.getItem(position)
                    if (data != null) {
                        trackListItemAreaExposure(position,data)
                    }else {
                        mRVItemExposureListener?.removeExposure(position)
                    }
                }

                override fun onUpload(set: MutableList<Int>?): Boolean {
                    return false
                }
            })

        mJoinedAdapter.setOnTrackClickListener(object : TrackClickListener<LeadsChatGroupTrackClickType, LeadsChatGroupVo> {

            // The click type is ignored here; joined-strip clicks are always reported as a card
            // click.
            override fun track(type: LeadsChatGroupTrackClickType, position: Int, data: LeadsChatGroupVo) {
                trackJoinedListItemClick(position,data)
            }
        })

        mAdapter.setOnTrackClickListener(object : TrackClickListener<LeadsChatGroupTrackClickType, LeadsChatGroupVo> {

            // Main-list clicks pass the type on, and trackListItemClick maps it to a click action.
            override fun track(type: LeadsChatGroupTrackClickType, position: Int, data: LeadsChatGroupVo) {
                trackListItemClick(type,position, data)
            }
        })
    }

    private fun recalculateContentHeight(){
        //内容区域高度取页面根视图高度，取不到时使用滚动容器高度
        mBinding.layoutContent.post {
            // The fragment root's height is used; nsvRoot's height is used only when the root view
            // is null. For example, a root 1800 px tall makes layoutContent 1800 px tall.
            val titleHeight = this.view?.height
            val bottomTitleHeight = mBinding.nsvRoot.height
            val layoutParams = mBinding.layoutContent.layoutParams
            layoutParams.height = titleHeight ?: bottomTitleHeight
            mBinding.layoutContent.layoutParams = layoutParams
        }
    }

    private fun getJoinedListData() {
        mViewModel.getJoinedList(viewLifecycleOwner)
    }

    private fun refreshJoinedListData(joinedList: List<LeadsChatGroupVo>?) {
        // Reset before rebinding and set ready only afterwards, so positions seen in the old list
        // are not carried into the new one.
        mJoinedRVItemExposureListener?.reset()
        val hasData = !joinedList.isNullOrEmpty()
        mJoinedAdapter.setData(joinedList)
        mBinding.rvContentJoined.scrollToPosition(0)
        // An empty or null list hides the whole joined section, and the area exposure is then not
        // reported.
        mBinding.layoutGroupJoined.visibility = if (hasData) View.VISIBLE else View.GONE
        if (hasData){
            trackJoinedAreaExposure()
        }
        mJoinedRVItemExposureListener?.ready = true
    }

    private fun getFilterData() {
        mViewModel.getFilterData(viewLifecycleOwner)
    }

    private fun clearFilterData() {
        mBinding.filterBarView.reset()
    }

    private fun loadMoreListData() {
        val screenMap = mBinding.filterBarView.getQueryMap()
        mViewModel.loadMore(viewLifecycleOwner,screenMap)
    }

    private fun refreshListData() {
        val screenMap = mBinding.filterBarView.getQueryMap()
        mViewModel.refresh(viewLifecycleOwner,screenMap)
    }

    /**
     * 刷新视图
     */
    private fun refreshListView(isRefresh: Boolean, data: ComponentResource<List<LeadsChatGroupVo>>) {
        if (isRefresh) {
            // The check is evaluated again when the response arrives, so visibility at that moment
            // decides whether the loading state is cleared here.
            if (isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing) {
                setLoadingDelay(false)
            }
            mBinding.ptrFrameLayout.refreshComplete()
            // Completes both this page's pull header and the refresh view found through
            // LeadsGrabHelper, then jumps to the top without animation.
            LeadsGrabHelper.findRefreshView(this)?.finishRefresh()
            //滑动到顶部
            scrollToTop(false)
            mRVItemExposureListener?.reset()
        }
        // Handles both a first page and an appended page, chosen by isRefresh.
        ListStateHelper.bindListState(mAdapter, isRefresh, data)
        if (isRefresh) {
            // Reported after binding, so the isEmpty flag reflects the new first page; exposure
            // tracking for rows resumes only after that.
            trackListAreaExposure()
            mRVItemExposureListener?.ready = true
        }
    }

    private fun refreshNotifyData(notifyDataList: List<LeadsChatGroupVo?>?){
        // A null list is ignored and null entries are skipped.
        notifyDataList?:return

        for(notifyData in notifyDataList) {
            notifyData?:continue
            // Only the first row with the same imGroupChatId is replaced in each adapter, and a
            // group found in neither adapter is not added. For example, a group at joined position
            // 2 and list position 5 updates both rows.
            val joinedPosition = mJoinedAdapter.data.indexOfFirst { it?.imGroupChatId == notifyData.imGroupChatId }
            if (joinedPosition >= 0) {
                mJoinedAdapter.setData(joinedPosition,notifyData)
            }
            val listPosition = mAdapter.data.indexOfFirst { it?.imGroupChatId == notifyData.imGroupChatId }
            if (listPosition >= 0) {
                mAdapter.setData(listPosition,notifyData)
            }
        }
    }

    private fun scrollToTop(useAnimation: Boolean) {
        if (useAnimation) {
            // Animated only for tab reselection; refresh results use the instant jump in the else
            // branch.
            ScrollUtils.smoothScrollTo(mBinding.rvContent, 0, FastSmoothScroller(mBinding.rvContent))
        }else {
            mBinding.rvContent.scrollToPosition(0)
        }
    }

    private fun appendCommonParams(params: MutableMap<String,String?>,isNeedLastFilterKey: Boolean = false) {
        val filterMap = mBinding.filterBarView.getQueryMap()
        // channelname is always "2", and screenparam is the whole current query map as JSON.
        params["channelname"] = "2"
        params["screenparam"] = mTrackGson.toJson(filterMap)
        if (isNeedLastFilterKey) {
            val lastFilterKey = mBinding.filterBarView.lastQueryKey
            // thisscreen holds only the last changed key. For example, if the query map is
            // {"a":"1","b":"2"} and lastQueryKey is "b", the map becomes {"b":"2"}.
            val lastFilterMap = mutableMapOf(lastFilterKey to filterMap[lastFilterKey])
            params["thisscreen"] = mTrackGson.toJson(lastFilterMap)
        }
    }

    private fun appendJoinedParams(params: MutableMap<String,String?>) {
        appendCommonParams(params)
        // isEmpty describes the joined adapter at the moment of reporting.
        params["isEmpty"] = BooleanUtils.booleanToString(mJoinedAdapter.data.isEmpty())
    }

    private fun appendListItemParams(params: MutableMap<String,String?>,position: Int,data: LeadsChatGroupVo) {
        appendCommonParams(params)
        // listid is the adapter position as a string, moduleid is the group id, and belonguid is
        // null when the group has no master info.
        params["listid"] = position.toString()
        params["moduleid"] = data.imGroupChatId
        params["belonguid"] = data.imGroupChatMasterInfo?.imGroupChatUid
    }

    private fun trackPageZpmShow(){
        ZPMManager.FragmentTracker.attachFragment(this)
    }

    private fun trackPageZpmLeave(){
        ZPMManager.FragmentTracker.detachFragment(this)
    }

    /**
     * 已加入群区域曝光 场景ID	210
     */
    private fun trackJoinedAreaExposure(){
        val params = mutableMapOf<String,String?>()
        appendJoinedParams(params)
        ExposureTracker.reportSectionExposure(this, SCENE_ID_JOINED_AREA, params)
    }

    /**
     * 已加入群区域点击 场景ID	210
     */
    private fun trackJoinedClick(){
        val params = mutableMapOf<String,String?>()
        appendJoinedParams(params)
        // A click anywhere on the joined area header uses the all action before routing to the
        // joined-groups page.
        ExposureTracker.reportZpmClick("C3686", SCENE_ID_JOINED_AREA,CLICK_ACTION_ALL,params)
    }

    /**
     * 已加入群列表项曝光 场景ID	211
     */
    private fun trackJoinedListItemAreaExposure(position: Int, data: LeadsChatGroupVo) {
        val params = mutableMapOf<String,String?>()
        // Joined items share the same item parameters as main-list items and are told apart only
        // by scene id 211.
        appendListItemParams(params,position,data)
        ExposureTracker.reportSectionExposure(this, SCENE_ID_JOINED_AREA_ITEM, params)
    }

    /**
     * 已加入群列表项点击 场景ID	211
     */
    private fun trackJoinedListItemClick(position: Int, data: LeadsChatGroupVo) {
        val params = mutableMapOf<String,String?>()
        appendListItemParams(params,position,data)
        ExposureTracker.reportZpmClick("C3686", SCENE_ID_JOINED_AREA_ITEM,CLICK_ACTION_CARD,params)
    }

    /**
     * 群列表区域曝光 场景ID	230
     */
    private fun trackListAreaExposure(){
        val params = mutableMapOf<String,String?>()
        appendCommonParams(params)
        params["isEmpty"] = BooleanUtils.booleanToString(mAdapter.data.isEmpty())
        ExposureTracker.reportSectionExposure(this, SCENE_ID_LIST_AREA, params)
    }

    /**
     * 群列表项曝光 场景ID	231
     */
    private fun trackListItemAreaExposure(position: Int, data: LeadsChatGroupVo) {
        val params = mutableMapOf<String,String?>()
        appendListItemParams(params,position,data)
        ExposureTracker.reportSectionExposure(this, SCENE_ID_LIST_AREA_ITEM, params)
    }

    /**
     * 群列表项点击 场景ID	231
     */
    private fun trackListItemClick(trackType: LeadsChatGroupTrackClickType, position: Int, data: LeadsChatGroupVo) {
        // The when covers every enum value without an else branch, so adding a click type breaks
        // compilation until it is mapped here.
        val clickAction = when(trackType) {
            LeadsChatGroupTrackClickType.JOIN_CHAT_GROUP -> CLICK_ACTION_GO_GRAB
            LeadsChatGroupTrackClickType.GRAB_PAY_UNLOCK -> CLICK_ACTION_PAY_UNLOCK_GRAB
            LeadsChatGroupTrackClickType.GRAB_VERIFYING -> CLICK_ACTION_REVIEWING
            LeadsChatGroupTrackClickType.GOTO_GRAB -> CLICK_ACTION_GRAB_ORDER
            LeadsChatGroupTrackClickType.CARD_CLICK -> CLICK_ACTION_CARD_ZERO
        }
        val params = mutableMapOf<String,String?>()
        appendListItemParams(params,position,data)
        ExposureTracker.reportZpmClick("C3686", SCENE_ID_LIST_AREA_ITEM,clickAction,params)
    }

    /**
     * 筛选栏点击 场景ID	220
     */
    private fun trackFilterClick() {
        val params = mutableMapOf<String,String?>()
        // Runs inside pendingAction before refreshListData, so the payload carries the same query
        // map the new request uses, plus the last changed key.
        appendCommonParams(params,true)
        ExposureTracker.reportSectionClick("C3686", SCENE_ID_FILTER_LABEL, params)
    }

    companion object {
        /**
         * Scene ids tell the tracked areas apart: 210 and 211 are the joined area and its items,
         * 230 and 231 are the list area and its items, and 220 is the filter bar.
         */
        private const val SCENE_ID_JOINED_AREA = "210"
        private const val SCENE_ID_JOINED_AREA_ITEM = "211"
        private const val SCENE_ID_LIST_AREA = "230"
        private const val SCENE_ID_LIST_AREA_ITEM = "231"
        private const val SCENE_ID_FILTER_LABEL = "220"

        /**
         * Takes no arguments; a notify id, if needed, is set later through setNotifyId.
         */
        fun newInstance(): LeadsChatGroupFragment = LeadsChatGroupFragment()
    }
}
