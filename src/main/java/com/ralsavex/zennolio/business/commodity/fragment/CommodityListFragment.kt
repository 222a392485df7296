/*
 * Shows the commodity list inside a pull-to-refresh layout, backed by CommodityListViewModel,
 * whose dataList LiveData drives every list update. Refresh and load-more requests go to the view
 * model, and its results come back through refreshListView. Tapping a card or the publish button
 * goes through PermissionChecker, and the granted callbacks then navigate. The send button instead
 * returns the chosen commodity to the hosting activity as JSON and closes it. Every click also
 * reports a tracking event whose parameters come from sourceType and sourceData.
 */
package com.ralsavex.zennolio.business.commodity.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.commodity.adapter.CommodityListAdapter
import com.ralsavex.zennolio.business.commodity.viewmodel.CommodityListViewModel
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentCommodityListBinding
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zzrouter.annotation.RouteParam
import app.permission.PermissionChecker
import app.util2.ExposureTracker
import app.util2.ListStateHelper
import app.analytics.newLinkedMapWithCheck
import app.analytics.putSortParams
import app.zpm.track.ZpmEventReporter
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout

/**
 * @Description: 商品列表
 */
@RouteParam
class CommodityListFragment : HeroBaseFragment() {
    companion object {
        private const val JUMP_PUBLISH = "zzheroclub://jump/core/publishGoods/jump"

        /**
         * Adds sourceData under a key picked by sourceType: "2" gives belonguid and "1" gives
         * moduleid, so sourceType "1" with sourceData "abc" adds moduleid=abc. Any other type adds
         * nothing. The `in String` bound accepts maps whose value type is String or a supertype.
         */
        fun putSourceParam(
            sourceType: String,
            sourceData: String,
            params: MutableMap<String, in String>
        ) {
            when (sourceType) {
                "2" -> params["belonguid"] = sourceData
                "1" -> params["moduleid"] = sourceData
            }
        }
    }

    @RouteParam(name = "sourceType")
    private var sourceType: String = ""

    @RouteParam(name = "sourceData")
    private var sourceData: String = ""

    /**
     * Non-null only between onCreateView and onDestroyView, so mBinding throws outside that
     * window.
     */
    private var _binding: FragmentCommodityListBinding? = null
    private val mBinding get() = _binding!!
    private val mAdapter: CommodityListAdapter by lazy { CommodityListAdapter() }

    private val mViewModel: CommodityListViewModel by lazy {
        ViewModelProvider(this)[CommodityListViewModel::class.java]
    }

    private var isFirstResume = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the init calls, because each of them reads mBinding.
        _binding = FragmentCommodityListBinding.inflate(inflater, container, false)
        initView()
        initListener()
        initData()
        return mBinding.root
    }

    /**
     * Tracking map for the publish button, which has no commodity to attach.
     */
    private fun getChatTrackMap(): Map<String, String> {
        return HashMap<String, String>().apply {
            put("membertype", UserPermissionHelper.getCurrentIdentity())
            put("moduleid", sourceType)
            put("belonguid", sourceData)
        }
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because onCreateView has already loaded data through
        // initData. Later resumes while visible refresh the list automatically.
        if (isVisible && !isFirstResume) {
            mBinding.ptrFrameLayout.autoRefresh()
        } else {
            isFirstResume = false
        }
    }

    private fun initData() {
        mViewModel.refresh(viewLifecycleOwner)
    }

    private fun initListener() {
        // Pulling down reloads the first page. Pulling is allowed only while the list is scrolled
        // to its top.
        mBinding.ptrFrameLayout.ptrHandler = object : PtrListenerAdapter() {
            override fun onRefresh(frame: PtrFrameLayout) {
                mViewModel.refresh(viewLifecycleOwner)
            }

            override fun checkCanDoRefresh(
                content: java.util.ArrayList<View>,
                header: Float,
                footer: Float,
                content1: Float,
                header1: Float
            ): Boolean {
                return ScrollUtils.isAtTop(mBinding.rvContent)
            }
        }
        // Load-more and the dataList observer are tied to viewLifecycleOwner, so they stop when
        // the view is destroyed.
        mAdapter.setOnLoadMoreListener({
            mViewModel.loadMore(viewLifecycleOwner)
        }, mBinding.rvContent)
        mAdapter.setOnItemClickListener { _, view, position ->
            val item = mAdapter.getItem(position) as? MineGoodsItemVo ?: return@setOnItemClickListener
            trackDetailClick(item)
            // Navigation to the detail page happens only in DetailClickCallback, after the
            // permission check passes.
            PermissionChecker.check(view)
                .withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD)
                .check(DetailClickCallback(item, this))
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position) as? MineGoodsItemVo ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.layout_action_send -> {
                    // Hands the item back to the caller as JSON in the "commodity" extra with
                    // RESULT_OK, then closes the activity.
                    trackSendClick(item)
                    activity?.let {
                        val intent = Intent()
                        intent.putExtra("commodity", Gson().toJson(item))
                        it.setResult(Activity.RESULT_OK, intent)
                    }
                    activity?.finish()
                }
                else -> {}
            }

        }
        mViewModel.dataList.observe(viewLifecycleOwner) {
            // The pair's first flag marks a first-page result and its second holds the loaded
            // resource.
            refreshListView(it.first, it.second)
        }
        mBinding.goodsPublish.setOnClickListener {
            trackPublishClick()
            PermissionChecker.check(it)
                .withSceneCode(UserPermissionSceneCode.POST_COMMODITY)
                .check(PublishClickCallback(this))

        }
    }

    private fun initView() {
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        // Registers the empty-state layout that the adapter shows when the list has no items.
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent)
        mBinding.rvContent.adapter = mAdapter
    }

    /**
     * 刷新列表视图和加载更多
     */
    private fun refreshListView(first: Boolean, it: ComponentResource<List<MineGoodsItemVo>>) {
        // Only first-page results end the pull-to-refresh header; load-more results leave it
        // alone.
        if (first) {
            mBinding.ptrFrameLayout.refreshComplete()
        }
        ListStateHelper.bindListState(mAdapter as BaseQuickAdapter<MineGoodsItemVo, *>, first, it)
    }

    private fun getTrackParams(commodity: MineGoodsItemVo): Map<String, String> {
        val params = mutableMapOf(
            "productId" to (commodity.commodityId ?: "")
        )
        putSourceParam(sourceType, sourceData, params)
        ExposureTracker.addMemberType(params)
        return params
    }


    private fun trackDetailClick(commodity: MineGoodsItemVo) {
        val params = getTrackParams(commodity)
        // Detail clicks and send clicks share the same page and section values and differ only in
        // the sort arguments.
        val map = newLinkedMapWithCheck("P2312", "pageId", "200", "sectionId", "sectionId", "200")
        putSortParams(2, map, "sortId", "sortName", "商品详情")
        map.putAll(params)
        ZpmEventReporter.trackWithParams("zpmclick", "P2312", map)
    }

    private fun trackPublishClick() {
        val params = getChatTrackMap()
        val map = newLinkedMapWithCheck("P2312", "pageId", "100", "sectionId", "sectionId", "100")
        putSortParams(1, map, "sortId", "sortName", "发布按钮")
        map.putAll(params)
        ZpmEventReporter.trackWithParams("zpmclick", "P2312", map)
    }

    private fun trackSendClick(commodity: MineGoodsItemVo) {
        val params = getTrackParams(commodity)
        val map = newLinkedMapWithCheck("P2312", "pageId", "200", "sectionId", "sectionId", "200")
        putSortParams(1, map, "sortId", "sortName", "发送按钮")
        map.putAll(params)
        ZpmEventReporter.trackWithParams("zpmclick", "P2312", map)
    }
}
