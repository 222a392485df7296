/*
 * Shows a pull-to-refresh, paged list of chat groups, with item updates and exposure and click
 * tracking. onCreateView binds the layout, sets up the list, installs listeners and observers,
 * then requests the first page. The view model posts (isRefresh, resource) pairs that
 * refreshListView binds to the adapter. It also posts notification batches that replace matching
 * rows in place. An RVItemExposureListener is reset on every refresh and re-armed after the new
 * data is bound, so item exposures are reported against the current list.
 */
package com.ralsavex.zennolio.business.leads.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.leads.adapter.LeadsChatGroupAdapter
import com.ralsavex.zennolio.business.leads.viewmodel.LeadsChatGroupViewModel
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupTrackClickType
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.FastSmoothScroller
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentLeadsChatGroupJoinedBinding
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import app.dialog.promotion.GrabStatusEvents
import i.d0.e.l.callback.TrackClickListener
import app.util2.BooleanUtils
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.countdown.PaddingLoadMoreView
import app.ptr.PtrListenerAdapter
import app.ptr.PullRefreshHeader
import app.ptr.ScrollUtils
import app.base.util.ServiceRegistry

class LeadsChatGroupJoinedFragment : HeroBaseFragment() {

    private var _binding: FragmentLeadsChatGroupJoinedBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val mBinding get() = _binding!!

    private val mAdapter by lazy { LeadsChatGroupAdapter(this) }

    /**
     * Built on first use; the same map goes to both refresh and loadMore, so every page of a
     * listing uses one filter set.
     */
    private val filterMap by lazy(LeadsChatGroupJoinedFilterMapLambda)

    private val mViewModel by lazy { ViewModelProvider(this)[LeadsChatGroupViewModel::class.java] }

    private var mRVItemExposureListener: RVItemExposureListener? = null


    companion object {
        fun newInstance(): LeadsChatGroupJoinedFragment = LeadsChatGroupJoinedFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding comes first because every init step reads mBinding; observers are installed
        // before initData so the first refresh result is handled.
        _binding = FragmentLeadsChatGroupJoinedBinding.inflate(inflater, container, false)
        initView()
        initListener()
        initData()

        return mBinding.root
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Notification data is only requested while the fragment is visible to the user.
        if (!isVisibleToUser) return
        mViewModel.getNotifyData(viewLifecycleOwner)
    }


    private fun initData() {
        refreshData()
    }

    private fun initListener() {
        setTrackListener()

        mBinding.ptrFrameLayout.ptrHandler = object : PtrListenerAdapter() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                refreshData()
            }

            override fun checkCanDoRefresh(
                content: ArrayList<View>,
                x: Float,
                y: Float,
                xc: Float,
                yc: Float
            ): Boolean {
                // Pull-to-refresh starts only when the list is scrolled to its top, so an upward
                // drag mid-list scrolls instead.
                return ScrollUtils.isAtTop(mBinding.rvContent)
            }

        }

        mAdapter.setOnLoadMoreListener({ loadMoreListData() }, mBinding.rvContent)

        // 列表数据
        mViewModel.dataList.observe(
            viewLifecycleOwner
        ) { data ->
            refreshListView(data.first, data.second)
        }

        // 通知
        mViewModel.notifyData.observe(viewLifecycleOwner) {
            refreshNotifyData(it)
        }

    }


    private fun initView() {
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))

        mBinding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@LeadsChatGroupJoinedFragment.context)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    R.color.RGB_F7F6F6,
                    ServiceRegistry.numberConverter.dp2px(8f),
                    ServiceRegistry.numberConverter.dp2px(0f)
                )
            )
        }

        mAdapter.setLoadMoreView(PaddingLoadMoreView())
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent)
        mBinding.rvContent.adapter = mAdapter
    }

    fun refreshData() {
        // The delayed loading indicator is shown only when visible and no pull-refresh is running,
        // so the pull header and the indicator never appear together.
        if (isVisibleToUser && !mBinding.ptrFrameLayout.isLoadingOrRefreshing) {
            setLoadingDelay(true)
        }
        refreshListData()
    }

    private fun loadMoreListData() {
        mViewModel.loadMore(viewLifecycleOwner, filterMap = filterMap)
    }

    private fun refreshListData() {
        mViewModel.refresh(viewLifecycleOwner, filterMap = filterMap)
    }

    /**
     * isRefresh separates a first-page result from a load-more page; only a refresh ends the pull,
     * jumps to the top and restarts exposure tracking.
     */
    private fun refreshListView(isRefresh: Boolean, data: ComponentResource<List<LeadsChatGroupVo>>) {
        if (isRefresh) {
            // Mirrors the condition in refreshData, so the indicator is hidden under the same
            // conditions in which it was shown.
            if (isVisibleToUser && !mBinding.ptrFrameLayout.isLoadingOrRefreshing) {
                setLoadingDelay(false)
            }
            mBinding.ptrFrameLayout.refreshComplete()
            // 显示列表顶部
            scrollToTop(false)
            // Cleared before new data is bound, so positions exposed in the old list are not
            // treated as already reported.
            mRVItemExposureListener?.reset()
        }

        ListStateHelper.bindListState(mAdapter, isRefresh, data)

        // The section exposure runs after binding, so its isEmpty flag reflects the new data;
        // ready is set last so item exposures start only once the rows are in place.
        if (isRefresh) {
            trackListAreaExposure()
            mRVItemExposureListener?.ready = true
        }
    }

    /**
     * Each non-null item replaces the first adapter row with the same imGroupChatId; unknown ids
     * are ignored, e.g. rows [a, b, c] with a notification for b update only index 1.
     */
    private fun refreshNotifyData(notifyDataList: List<LeadsChatGroupVo?>?) {
        if (notifyDataList.isNullOrEmpty()) return

        notifyDataList.forEach { data ->
            if (data == null) return@forEach

            val index = mAdapter.data.indexOfFirst { it?.imGroupChatId == data.imGroupChatId }
            if (index >= 0) {
                mAdapter.setData(index, data)
            }

        }
    }

    /**
     * Stored on the view model, not used directly by this fragment.
     */
    fun setNotifyId(notifyId: String?) {
        mViewModel.notifyId = notifyId
    }

    /** 列表居顶展示 **/
    private fun scrollToTop(useAnimation: Boolean) {
        // Refresh passes false, so a new first page appears already at the top without an animated
        // scroll.
        if (useAnimation) {
            ScrollUtils.smoothScrollTo(mBinding.rvContent, 0, FastSmoothScroller(mBinding.rvContent))
        } else {
            mBinding.rvContent.scrollToPosition(0)
        }
    }


    private fun setTrackListener() {
        // 列表item曝光监听
        mRVItemExposureListener = RVItemExposureListener(
            mBinding.rvContent,
            object : RVItemExposureListener.ExposureCallback {

                // A null item at the position is not reported; removeExposure is called for that
                // position instead.
                override fun onExposure(position: Int) {
                    // 区域曝光
                    val itemData = mAdapter.getItem(position)
                    if (itemData != null) {
                        trackListItemAreaExposure(position, itemData)
                    } else {
                        mRVItemExposureListener?.removeExposure(position)
                    }
                }

                // Always returns false.
                override fun onUpload(positionList: MutableList<Int>?): Boolean {
                    return false
                }

            })


        // 点击监听
        mAdapter.setOnTrackClickListener(object : TrackClickListener<LeadsChatGroupTrackClickType, LeadsChatGroupVo> {
            override fun track(type: LeadsChatGroupTrackClickType, position: Int, data: LeadsChatGroupVo) {
                trackListItemClick(type, position, data)
            }
        })
    }


    /** 列表区域曝光 **/
    private fun trackListAreaExposure() {

        val ext = mutableMapOf<String, String>()
        // The flag is taken from the adapter after binding, so it tells whether the refreshed list
        // has any rows.
        ext["isEmpty"] = BooleanUtils.booleanToString(mAdapter.data.isEmpty())

        ExposureTracker.reportSectionExposure(this, "230", ext)

    }

    /** 列表item曝光 **/
    private fun trackListItemAreaExposure(position: Int, data: LeadsChatGroupVo) {

        val extMap = mutableMapOf<String, String?>()
        appendListItemParams(extMap, position, data)

        // Item exposures use a different section code from the whole-list exposure and carry the
        // row parameters.
        ExposureTracker.reportSectionExposure(this, "231", extMap)

    }

    private fun appendListItemParams(
        ext: MutableMap<String, String?>,
        position: Int,
        data: LeadsChatGroupVo
    ) {
        // listid is the adapter position; belonguid is null when the group has no master info.
        ext["listid"] = position.toString()
        ext["moduleid"] = data.imGroupChatId
        ext["belonguid"] = data.imGroupChatMasterInfo?.imGroupChatUid
    }

    /** 点击回调 **/
    private fun trackListItemClick(
        sort: LeadsChatGroupTrackClickType,
        position: Int,
        data: LeadsChatGroupVo
    ) {
        // The when is exhaustive over the click types, so a new LeadsChatGroupTrackClickType
        // constant will not compile until it is mapped here.
        val clickEvent = when (sort) {
            LeadsChatGroupTrackClickType.CARD_CLICK -> {
                GrabStatusEvents.card
            }
            LeadsChatGroupTrackClickType.GOTO_GRAB -> {
                GrabStatusEvents.grabOrder
            }
            LeadsChatGroupTrackClickType.GRAB_VERIFYING -> {
                GrabStatusEvents.reviewing
            }
            LeadsChatGroupTrackClickType.GRAB_PAY_UNLOCK -> {
                GrabStatusEvents.payUnlockGrab
            }
            LeadsChatGroupTrackClickType.JOIN_CHAT_GROUP -> {
                GrabStatusEvents.goGrab
            }

        }

        val extMap = mutableMapOf<String, String?>()
        appendListItemParams(extMap, position, data)

        // Clicks are reported with the same section code and row parameters as the item exposure,
        // with the mapped event telling the click types apart.
        ExposureTracker.reportZpmClick("D2015", "231", clickEvent, extMap)
    }


}
