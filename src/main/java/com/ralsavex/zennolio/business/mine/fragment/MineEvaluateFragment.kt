/*
 * Shows a paged list of evaluations for one target user, with a horizontal filter-tab row and a
 * score summary above it. onCreateView binds the layout, takes a fragment-scoped MineViewModel and
 * an activity-scoped MineConnectViewModel, then initView builds both adapters and initEvent
 * subscribes to three LiveData results. getData sends the list, tab-count and statistics queries
 * together, and the observers fill the views. A list result is appended during load-more and
 * otherwise replaces the list. Item exposure is tracked by an RVItemExposureListener, which is
 * reset whenever the list is replaced and re-checked when the shared appbar scrolls.
 */
package com.ralsavex.zennolio.business.mine.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.mine.MineConnectViewModel
import com.ralsavex.zennolio.business.mine.MineViewModel
import com.ralsavex.zennolio.business.mine.adapter.MineEvaluateAdapter
import com.ralsavex.zennolio.business.mine.adapter.MineQuickAdapter
import com.ralsavex.zennolio.business.mine.vo.EvaluateListVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateStatisticsVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateTabAndCountVo
import com.ralsavex.zennolio.business.mine.vo.EvaluateVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.databinding.FragmentMineEvaluateBinding
import com.ralsavex.zpm.buz.AreaExposureCommonParams
import com.ralsavex.zzrouter.annotation.RouteParam
import app.mine.listener2.MineEvaluateListener
import app.mine.listener2.MineQuickEvaluateListener
import app.util2.ExposureTracker
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import app.exposure.ZpmEventTracker

/**
 * 评价
 */
@RouteParam
@NBSInstrumented
class MineEvaluateFragment : HeroBaseFragment() {
    companion object {
        private const val PAGE_SIZE = 10
        @JvmStatic
        fun newInstance(targetUid: String?, authStatus: String?, memberLevel: Int): MineEvaluateFragment {
            val fragment = MineEvaluateFragment()
            val bundle = Bundle()
            bundle.putString("targetUid", targetUid)
            bundle.putString("auth_status", authStatus)
            bundle.putInt("member_level", memberLevel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentMineEvaluateBinding

    private lateinit var mMineViewModel: MineViewModel

    private lateinit var mMineConnectViewModel: MineConnectViewModel

    private var rvItemExposureListener: RVItemExposureListener? = null

    //当前页码
    private var mPageNum = 1

    private lateinit var mQuickAdapter: MineQuickAdapter // 评价tab adapter
    private lateinit var mineEvaluateAdapter: MineEvaluateAdapter

    @RouteParam(name = "targetUid")
    private var mTargetUid = ""

    @RouteParam(name = "auth_status")
    private var mAuthStatus = ""

    //用户选择的评价类型
    private var mPostChannel = "0"

    //是否需要刷新数据
    private var isNeedRefresh = true

    /**
     * 校验是否可以加载更多
     */
    private fun checkCanLoadMore(totalPage: Int) {
        // mPageNum holds the next page to request. For example, with totalPage 3, loading page 1
        // moves it to 2 and re-enables load-more; after page 3, 3 < 3 fails and loadMoreEnd stops
        // further requests.
        if (mPageNum < totalPage) {
            mPageNum++
            mineEvaluateAdapter.loadMoreComplete()
        } else {
            mineEvaluateAdapter.loadMoreEnd()
        }
    }

    /**
     *  获取数据
     */
    private fun getData() {
        // The tab counts and statistics are queried again on every call, load-more pages included,
        // not only the list.
        mMineViewModel.queryEvaluateList(this,mTargetUid, PAGE_SIZE, mPageNum,mPostChannel)
        mMineViewModel.queryEvaluateTabAndCount(this,mTargetUid)
        mMineViewModel.getEvaluateStatistics(this,mTargetUid)
    }

    /**
     *  获取曝光埋点参数
     */
    private fun getLegoParams(position: Int): Map<String, String> {
        // The position is an index into the adapter data; onExposure checks its bounds before this
        // is called.
        val vo: EvaluateListVo = mineEvaluateAdapter.data[position]
        val evaluateUser = vo.evaluateUser
        val params = HashMap<String, String>()
        ExposureTracker.addMemberType(params)
        params["belonguid"] = mTargetUid
        if (evaluateUser != null) {
            val uid = evaluateUser.uid
            // moduleid is only added when the evaluating user and its uid are present, so the map
            // can lack that key.
            if (!TextUtils.isEmpty(uid)) {
                params["moduleid"] = uid
            }
        }
        params["listid"] = position.toString()
        params["channelname"] = mPostChannel
        params["msgID"] = vo.packageId
        return params
    }

    /**
     * 初始化数据
     */
    private fun initData(vo: EvaluateVo?) {
        if (vo == null || ServiceRegistry.displayUtils.isCollectionEmpty(vo.data)) {
            return
        }
        // isLoading tells a load-more response, which is appended, from a first-page response,
        // which replaces the list and restarts exposure tracking.
        if (mineEvaluateAdapter.isLoading) {
            mineEvaluateAdapter.addData(vo.data)
        } else {
            rvItemExposureListener?.reset()
            mineEvaluateAdapter.setNewData(vo.data)
            // The non-null assertion depends on setTrackListener having run in initEvent before
            // any list result arrives.
            rvItemExposureListener!!.ready = true
            // 评价列表区域曝光
            trackListAreaExposure()
        }
        checkCanLoadMore(vo.totalPage)
    }

    /**
     * Must run after initView, because the observers and the exposure listener use
     * mineEvaluateAdapter and the recycler set up there.
     */
    private fun initEvent() {
        setTrackListener()
        // 评价筛选数据
        mMineViewModel.evaluateTabAndCountList.observe(viewLifecycleOwner
        ) { vo ->
            initScrollData(vo)
        }
        // 评价统计数据
        mMineViewModel.evaluateStatisticsVo.observe(viewLifecycleOwner
        ) { vo -> initScoreData(vo) }



        mBinding.rvMineEvaluate.setAdapter(mineEvaluateAdapter)
        //同步评价列表数据
        mMineViewModel.queryEvaluateList.observe(
            viewLifecycleOwner
        ) { vo ->
            if (vo == null || ServiceRegistry.displayUtils.isCollectionEmpty(vo.data)) {
                // For a null or empty result the list is cleared and the empty view shown, and
                // initData is skipped.
                mineEvaluateAdapter.setNewData(null)
                mineEvaluateAdapter.setEmptyView(R.layout.layout_empty_list_profile,mBinding.rvMineEvaluate)
                // 评价列表区域曝光
                trackListAreaExposure()
                return@observe
            }
            initData(vo)
        }
        // 监听MineAppbar的滚动
        mMineConnectViewModel.mineAppbarScroll.observe(viewLifecycleOwner) {
            // Scrolling the appbar moves items on and off screen without scrolling the recycler,
            // so visibility is checked again here.
            rvItemExposureListener!!.checkExposure()
        }
    }

    /**
     * 筛选数据
     */
    private fun initScrollData(list: List<EvaluateTabAndCountVo>?) {
        val displayUtils = ServiceRegistry.displayUtils
        if (displayUtils.isCollectionEmpty(list)) {
            // The whole filter row is hidden when there are no tabs.
            mBinding.layoutFilter.setVisibility(View.GONE)
            return
        }
        mBinding.layoutFilter.setVisibility(View.VISIBLE)
        mQuickAdapter.setDatas(list)
        if (!displayUtils.isCollectionEmpty(list) && "0" == mPostChannel) {
            // A channel of "0" means no tab was chosen yet, so the first tab's code is used for
            // later requests. The request already sent from onResume still used "0".
            mPostChannel = list!![0].tabCode
        }
        mQuickAdapter.setOnItemClick(MineQuickEvaluateListener(this))
    }

    // 评价筛选评分统计
    private fun initScoreData(vo: EvaluateStatisticsVo?) {
        if (vo == null) {
            return
        }
        mBinding.tvScore.text = vo.evaluateScoreStr
        // 拼接筛选评价数据
        val sb = StringBuilder()
        // A null statistics list gives a size of 0 and empty text. For ["a","b","c"] the text is
        // "a，b，c", with the separator only between items.
        val size = vo.otherStatisticsStr?.size ?: 0
        for (i in 0 until size) {
            sb.append(vo.otherStatisticsStr?.get(i))
            if (i != size - 1) {
                sb.append("，")
            }
        }
        mBinding.tvEvaluate.text = sb
        // A TextView scrolls as a marquee only while selected, if its layout enables marquee.
        mBinding.tvEvaluate.isSelected = true
    }

    private fun initView(view: View) {
        mBinding.rvFilter.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvFilter.setHasFixedSize(true)
        // 设置adapter
        mQuickAdapter = MineQuickAdapter()
        mBinding.rvFilter.setAdapter(mQuickAdapter)

        mBinding.rvMineEvaluate.layoutManager = LinearLayoutManager(context)
        mBinding.rvMineEvaluate.setHasFixedSize(true)
        // Operation controls are shown only when auth_status equals "1".
        val showOperation  = ServiceRegistry.stringUtils.isEqual(mAuthStatus,"1")
        mineEvaluateAdapter = MineEvaluateAdapter(showOperation)
        mineEvaluateAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            // checkCanLoadMore has already advanced mPageNum, so this requests the following page
            // with the current channel.
            override fun onLoadMoreRequested() {
                getData()
            }
        }
        )
        mineEvaluateAdapter.setOnDetailClickListener(
            MineEvaluateListener(this)
        )

        mBinding.rvMineEvaluate.setAdapter(mineEvaluateAdapter)
        //设置没有数据的显示
        mineEvaluateAdapter.setEmptyView(R.layout.layout_empty_list_profile,mBinding.rvMineEvaluate)

        //设置分割线
        val decoration = DividerItemDecoration.create(ServiceRegistry.platformHelper.dp2px(6f),
            0xFFF7F6F6.toInt())
        mBinding.rvMineEvaluate.addItemDecoration(decoration)
    }

    /**
     * 重置数据
     */
    private fun resetData() {
        mPageNum = 1
        isNeedRefresh = true
    }

    /**
     * 曝光监听
     */
    private fun setTrackListener() {
        // The callback reports an item only if its position still exists in the adapter data;
        // otherwise it removes that position from the listener.
        rvItemExposureListener = RVItemExposureListener(mBinding.rvMineEvaluate,
            object : RVItemExposureListener.ExposureCallback {
                override fun onExposure(position: Int) {
                    if (mineEvaluateAdapter.data.isEmpty() || position >= mineEvaluateAdapter.data.size
                        || mineEvaluateAdapter.data[position] == null) {
                        rvItemExposureListener!!.removeExposure(position)
                    } else {
                        val exposureParams: Map<String, String> = getLegoParams(position)
                        // 列表Item曝光
                        ZpmEventTracker.reportAreaExposure(this@MineEvaluateFragment,
                            AreaExposureCommonParams().setSectionId("304").setExtraCustomParams(exposureParams))
                    }
                }

                override fun onUpload(positions: MutableList<Int>?): Boolean {
                    return false
                }
            }
        )
    }

    /**
     *  筛选tab点击
     */
    private fun trackFilterClick() {
        val belongMap = HashMap<String, String>()
        belongMap["belonguid"] = mTargetUid
        belongMap["ismy"] = mAuthStatus
        ExposureTracker.addMemberType(belongMap)
        // A LinkedHashMap keeps sectionId and sortId ahead of the belong entries in the reported
        // order.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["sectionId"] = "303"
        params["sortId"] = "0"
        params.putAll(belongMap)
        ZpmEventReporter.trackWithParams("zpmclick", "Q4866", params)
    }

    /**
     * 评价列表曝光
     */
    private fun trackListAreaExposure() {
        val belongMap = HashMap<String, String>()
        belongMap["belonguid"] = mTargetUid
        ExposureTracker.addMemberType(belongMap)
        // 评价列表区域曝光
        ZpmEventTracker.reportAreaExposure(this,
            AreaExposureCommonParams().setSectionId("303").setExtraCustomParams(belongMap))
    }

    /**
     * 评价tab 点击事件
     */
    fun onTabSelected(position: Int, item: EvaluateTabAndCountVo) {
        //埋点
        trackFilterClick()
        // Exposure state is cleared and paging restarts at 1, so the response for the new channel
        // replaces the list rather than being appended.
        rvItemExposureListener?.reset()
        this.mPostChannel = item.tabCode
        mPageNum = 1
        getData()
    }

    /**
     * Takes effect on the next onResume, which then reloads from the first tab.
     */
    fun markNeedRefresh() {
        this.isNeedRefresh = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance starts on page 1 and refreshes on its first resume.
        resetData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_mine_evaluate, container, false)
        mBinding = FragmentMineEvaluateBinding.bind(view)
        // The list view model is scoped to this fragment, while the connect view model is shared
        // with the host activity so the appbar scroll can be observed.
        mMineViewModel = ViewModelProvider(this)[MineViewModel::class.java]
        // 使用宿主Activity的ViewModelStore
        mMineConnectViewModel = ViewModelProvider(requireActivity())[MineConnectViewModel::class.java]
        initView(view)
        initEvent()
        return view
    }

    /**
     * 设置是否需要刷新数据
     */
    fun setNeedRefresh(needRefresh: Boolean) {
        isNeedRefresh = needRefresh
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again reloads page 1 with the current channel and keeps the
        // selected tab.
        if (!hidden) {
            // 显示该Fragment刷新数据
            mPageNum = 1
            getData()
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // A pending refresh selects the first tab, sets the channel back to "0" and reloads page
        // 1. The flag is then cleared, so later resumes do not reload unless markNeedRefresh or
        // setNeedRefresh sets it again.
        if (isNeedRefresh){
            // 选中第一个tab
            mQuickAdapter.setSelectedPosition(0)
            // 更新评价类型
            mPostChannel = "0"
            mPageNum = 1
            getData()
            isNeedRefresh = false
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }


    override fun onStop() {
        super.onStop()
    }
}
