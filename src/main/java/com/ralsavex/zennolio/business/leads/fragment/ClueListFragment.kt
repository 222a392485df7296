/*
 * Shows a paginated, pull-to-refresh list of clue items for one tab (publish or receive) and an
 * optional target user, with the data held in ClueViewModel. onViewCreated sets up the views, then
 * the listeners, then starts the first load, so the observer is in place before any result can
 * arrive. Refreshes and load-more requests go to the ViewModel, whose dataList emits pairs of
 * (isRefresh, resource) that are passed on to ListStateHelper. A first-page result also reports a
 * section exposure with an empty flag. Item clicks report a zpm click under the same tab-based
 * section id before any navigation.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.leads.activity.ClueListActivity
import com.ralsavex.zennolio.business.leads.adapter.ClueListAdapter
import com.ralsavex.zennolio.business.leads.viewmodel.ClueViewModel
import com.ralsavex.zennolio.business.leads.vo.ClueVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentClueListBinding
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zzrouter.annotation.RouteParam

import app.base.util.ServiceRegistry
import app.callback.DataItem
import app.callback.ItemClickListener
import app.config.callback.LoginInfoService
import app.dialog.promotion.ClueEvents
import app.dialog.promotion.ZpmSort
import app.router2.RouteDispatcher
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.util2.fragmentDrawable
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader
import app.ptr.ScrollUtils

/**
 * desc: 线索列表
 */
@NBSInstrumented
@RouteParam
class ClueListFragment : HeroBaseFragment(), ItemClickListener {

    /**
     * 绑定对象
     */
    private var _binding: FragmentClueListBinding? = null

    /**
     * 是否显示了延迟加载状态
     */
    private var mLoadingShown = false

    /**
     * 当前标签角标
     */
    @RouteParam(name = "Local_TabIndex")
    private val mTabIndex: ClueListActivity.TabIndex = ClueListActivity.TabIndex.PUBLISH

    /**
     * 目标用户
     */
    @RouteParam(name = "targetUid")
    private val mTargetUid: String = ""

    /**
     * 适配器代理
     */
    private val mAdapterDelegate = lazy { ClueListAdapter(this) }

    /**
     * 模型代理
     */
    private val mViewModelDelegate = lazy { ViewModelProvider(this).get(ClueViewModel::class.java) }

    /**
     * 适配器对象
     */
    private val mAdapter: ClueListAdapter
        get() = mAdapterDelegate.value

    /**
     * 绑定
     */
    private val mBinding: FragmentClueListBinding
        get() = _binding!!

    /**
     * 模型
     */
    private val mViewModel: ClueViewModel
        get() = mViewModelDelegate.value

    /**
     * 初始化数据
     */
    private fun initData() {
        // The first load goes through refreshData rather than refreshListData, so the delayed
        // loading state can appear on the first open.
        refreshData()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Refresh starts from either this pull handler or initData, and both paths end in
        // refreshData.
        mBinding.ptrFrameLayout.ptrHandler = object : PtrListenerAdapter() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshData()
            }

            override fun checkCanDoRefresh(content: ArrayList<View>, layout: Float, top: Float, fx: Float, fy: Float): Boolean {
                // A pull starts a refresh only when the list is scrolled to its top, so a downward
                // drag in a scrolled list scrolls the list instead.
                return ScrollUtils.isAtTop(mBinding.rvContent)
            }
        }

        mAdapter.setOnLoadMoreListener({ loadMoreListData() }, mBinding.rvContent)

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so mBinding is
        // read only while the view exists; it.first is the refresh flag and it.second the
        // resource.
        mViewModel.dataList.observe(viewLifecycleOwner, Observer {
            if (it.first) {
                // Only first-page results report exposure: PUBLISH maps to section "100" and any
                // other tab to "200", and a null or empty data list sets the empty flag.
                val sectionId = if (mTabIndex == ClueListActivity.TabIndex.PUBLISH) "100" else "200"
                zpmArea(sectionId, isNoData = it.second.data.isNullOrEmpty())
            }
            refreshListView(it.first, it.second)
        })
    }

    /**
     * 初始化页面
     */
    private fun initView() {
        mBinding.ptrFrameLayout.refreshMode = 0
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(
            DividerItemDecoration.create(
                ServiceRegistry.dimen.dp2px(10.0f), fragmentDrawable(R.drawable.divider_clue_list)
            )
        )
        // The adapter owns the empty view and the click callback, so item clicks arrive in this
        // fragment's onItemClick.
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent)
        mAdapter.onItemClick = this
        mBinding.rvContent.adapter = mAdapter
    }

    /**
     * 加载更多列表数据
     */
    private fun loadMoreListData() {
        mViewModel.loadMore(viewLifecycleOwner, mTabIndex, mTargetUid)
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The delayed loading state is set only when the user can see the page and no pull refresh
        // is running, because the pull header already shows progress; for a pull refresh the flag
        // stays false.
        if (isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing()) {
            setLoadingDelay(true)
            mLoadingShown = true
        }
        // The data request is sent whether or not the loading state was shown.
        refreshListData()
    }

    /**
     * 刷新列表数据
     */
    private fun refreshListData() {
        mViewModel.refresh(viewLifecycleOwner, mTabIndex, mTargetUid)
    }

    /**
     * 刷新列表界面
     *
     * @param isRefresh 是否刷新
     * @param data      数据内容
     */
    private fun refreshListView(isRefresh: Boolean, data: ComponentResource<List<ClueVo>>) {
        if (isRefresh) {
            // The delayed loading state is cleared only when refreshData set it, tracked by
            // mLoadingShown.
            if (mLoadingShown) {
                mLoadingShown = false
                setLoadingDelay(false)
            }
            // This is called on every first-page result, including results from initData where no
            // pull was started.
            mBinding.ptrFrameLayout.refreshComplete()
        }
        // The refresh flag goes to the helper together with the resource, so it can tell a first
        // page from an appended page.
        ListStateHelper.bindListState(mAdapter, isRefresh, data)
    }

    /**
     * 专区曝光
     *
     * @param sectionId 专区号
     * @param map       额外参数
     * @param isNoData  页面是否为空
     */
    private fun zpmArea(sectionId: String, map: MutableMap<String, String>? = LinkedHashMap(), isNoData: Boolean = false) {
        // The flag is sent as the string "1" for an empty page and "0" otherwise.
        val isEmpty = if (isNoData) {
            "1"
        } else {
            "0"
        }
        // Each call gets a fresh LinkedHashMap by default; if a caller passes null, the flag is
        // not added but the exposure is still reported.
        map?.set("isEmpty", isEmpty)
        ExposureTracker.reportSectionExposure(this, sectionId, map)
    }

    /**
     * 专区点击
     *
     * @param sectionId 专区号
     * @param sort      点击位置
     * @param map       额外参数
     */
    private fun zpmClick(sectionId: String, sort: ZpmSort?, map: Map<String, String>) {
        // Every click from this fragment is reported under the same fixed first argument, with
        // only the section id, position and map changing.
        ExposureTracker.reportZpmClick("M1872", sectionId, sort, map)
    }

    /**
     * 专区点击列表
     *
     * @param vo   数据对象
     * @param sort 点击位置
     */
    private fun zpmTypeClickList(vo: ClueVo?, sort: ZpmSort? = null) {
        // A null item reports nothing.
        if (vo == null) {
            return
        }
        val map = mutableMapOf<String, String>()
        // The logged-in user's uid is recorded, not mTargetUid.
        map["belonguid"] = LoginInfoService.getInstance().uid
        map["channelname"] = vo.getCluePublishType().getTypeName()
        map["status"] = vo.clueStatusDesc.orEmpty()
        // The section ids match the ones used for exposure, so clicks and exposure for a tab share
        // one id.
        when (mTabIndex) {
            ClueListActivity.TabIndex.PUBLISH -> {
                zpmClick("100", sort, map)
            }

            ClueListActivity.TabIndex.RECEIVE -> {
                zpmClick("200", sort, map)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // attachToRoot is false because the fragment manager adds the returned view; mBinding
        // throws if it is read before this assignment.
        _binding = FragmentClueListBinding.inflate(inflater, container, false)
        val view = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    override fun onItemClick(item: DataItem?, position: Int?, clickType: Int?) {
        if (item == null) {
            return
        }
        val vo: ClueVo
        // Only click types 70000 and 70001 are handled; any other type, or an item that is not a
        // ClueVo, is ignored.
        when (clickType) {
            // 点击条目
            70000 -> {
                vo = item as? ClueVo ?: return
                val detailUrl = vo.detailUrl
                // With a blank detail URL, the click is neither reported nor followed by
                // navigation.
                if (detailUrl.isNullOrBlank()) {
                    return
                }
                zpmTypeClickList(vo, ClueEvents.clueDetail)
                RouteDispatcher.buildBusFromString(detailUrl).navigate(this)
            }

            // 点击发送线索
            70001 -> {
                vo = item as? ClueVo ?: return
                // A send-clue click is only reported here, with no navigation.
                zpmTypeClickList(vo, ClueEvents.sendClue)
            }
        }
    }

    override fun onResume() {
        // The begin and end session calls wrap super.onResume, so the timing covers the base class
        // work.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        // The start callback is wrapped in the same way as onResume.
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    companion object {
        /**
         * 一个标签页：带上页面的启动参数（如 targetUid）与所在标签
         */
        @JvmStatic
        fun newInstance(tabIndex: ClueListActivity.TabIndex, extras: Bundle?): ClueListFragment {
            return ClueListFragment().apply {
                // The extras are copied into a new Bundle, so the caller's bundle is not changed,
                // and null extras give an empty one; the tab is stored under the same name as the
                // mTabIndex route parameter.
                arguments = Bundle(extras ?: Bundle()).apply { putSerializable("Local_TabIndex", tabIndex) }
            }
        }
    }
}
