/*
 * Shows a pull-to-refresh, paged list of quotation cards and reports exposure and click tracking
 * for it. onViewCreated sets up the list, then the listeners and observers, then starts the first
 * refresh. The view model publishes each result as a pair of a refresh flag and a resource, which
 * refreshListView passes to ListStateHelper and then follows with tracking. The binding and the
 * exposure listener exist only between onCreateView and onDestroyView. Tracking parameters come
 * from the keyword and page-type fields and, for cards, from the QuotationVo at a position.
 */
package com.ralsavex.zennolio.business.search.fragment

import i.d0.e.l.callback.TrackClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.QuotationPageType
import com.ralsavex.zennolio.business.search.adapter.QuotationAdapter
import com.ralsavex.zennolio.business.search.viewmodel.QuotationViewModel
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zennolio.business.search.vo.QuotationTrackClickType
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.view.RVItemExposureListener
import com.ralsavex.zennolio.common.vo.ContentRiskVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.databinding.FragmentQuotationBinding
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import app.dialog.promotion.CardClickTypes
import app.search.result.CommonSearchResultFinder
import app.util2.ExposureTracker
import app.util2.BooleanUtils
import app.util2.ListStateHelper
import app.util2.fragmentDrawable
import app.ptr.PullRefreshHeader
import app.ptr.PtrListenerAdapter
import app.ptr.ScrollUtils
import app.base.util.DpConverter

@ZPMPage(id = "K8636", level = 0)
@RouteParam
class QuotationFragment : HeroBaseFragment() {
    private var _binding: FragmentQuotationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any code that touches views
     * must run only while the view exists.
     */
    private val mBinding: FragmentQuotationBinding get() = _binding!!
    private var mRVItemExposureListener: RVItemExposureListener? = null
    /**
     * Scoped to the fragment rather than the view, so the view model outlives view recreation
     * while the binding does not.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this).get(QuotationViewModel::class.java)
    }
    private val mAdapter by lazy {
        QuotationAdapter(this)
    }
    @RouteParam(name = "Local_PageType")
    private val mPageType: QuotationPageType = QuotationPageType.RECOMMEND
    @RouteParam(name = "searchKeyword")
    private val mKeyword = ""
    @RouteParam(name = "searchKeywordType")
    private var mKeywordType: CommonSearchKeywordType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuotationBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener holds the RecyclerView, so it is dropped together with the binding.
        mRVItemExposureListener = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are registered before initData so the refresh handler and result
        // observers already exist when the first request is made.
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        mBinding.ptrFrameLayout.setHeaderView(PullRefreshHeader.create(mBinding.ptrFrameLayout))
        mBinding.rvContent.layoutManager = LinearLayoutManager(context)
        mBinding.rvContent.addItemDecoration(
            DividerItemDecoration.create(
                DpConverter.dp2px(0.5f),
                fragmentDrawable(R.drawable.divider_quotation)
            )
        )
        mAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent)
        mBinding.rvContent.adapter = mAdapter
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
                dx: Float,
                dy: Float
            ): Boolean {
                // A pull starts a refresh only when the list is scrolled to its top. Otherwise the
                // gesture scrolls the list.
                return ScrollUtils.isAtTop(mBinding.rvContent)
            }
        }

        // Load-more sends the same page type and keyword as refresh, so pages stay in one query.
        mAdapter.setOnLoadMoreListener({ loadMoreListData() }, mBinding.rvContent)

        // first is true for a refresh result and false for a load-more page. second carries the
        // data or its error state.
        mViewModel.dataList.observe(viewLifecycleOwner) {
            refreshListView(it.first, it.second)
        }

        mViewModel.contentRisk.observe(viewLifecycleOwner) {
            refreshContentRisk(it)
        }
    }

    private fun refreshContentRisk(contentRiskVo: ContentRiskVo?) {
        ListStateHelper.showEmptyView(mAdapter, contentRiskVo)
    }

    private fun refreshListView(isRefresh: Boolean, data: ComponentResource<List<QuotationVo>>) {
        // For a refresh, this turns off the loading state, ends the pull header and resets
        // exposure so cards in the new list count as fresh exposures.
        if (isRefresh) {
            setLoadingDelay(false)
            mBinding.ptrFrameLayout.refreshComplete()
            mRVItemExposureListener?.reset()
        }

        ListStateHelper.bindListState(mAdapter, isRefresh, data)

        // The section exposure is sent after binding so its isEmpty flag reflects the new data.
        // ready is set only then, so item exposure resumes against the new list.
        if (isRefresh) {
            trackListAreaExposure()
            mRVItemExposureListener?.ready = true
        }
    }

    private fun initData() {
        refreshData()
    }


    private fun refreshData() {
        // A pull gesture already shows the header's progress, so setLoadingDelay(true) is used
        // only for other refreshes, such as the first load. refreshListView switches it off again.
        if (!mBinding.ptrFrameLayout.isRefreshing()) {
            setLoadingDelay(true)
        }
        refreshListData()
    }

    private fun refreshListData() {
        mViewModel.refresh(viewLifecycleOwner, mPageType, mKeyword)
    }

    private fun loadMoreListData() {
        mViewModel.loadMore(viewLifecycleOwner, mPageType, mKeyword)
    }


    private fun setTrackListener() {
        mRVItemExposureListener = RVItemExposureListener(
            mRecyclerView = mBinding.rvContent,
            exposureCallback = object : RVItemExposureListener.ExposureCallback {
                // The position comes from the exposure listener. If the adapter has no item there,
                // the position is removed so it is not held as exposed.
                override fun onExposure(position: Int) {
                    val data = mAdapter.getItem(position)
                    if (data == null) {
                        mRVItemExposureListener?.removeExposure(position)
                    } else {
                        trackListItemAreaExposure(position, data)
                    }
                }

                // Always returns false.
                override fun onUpload(exposureList: MutableList<Int>?): Boolean {
                    return false
                }
            },
            headerCountProvider = object : RVItemExposureListener.HeaderCountProvider {
                // The adapter's header count is the offset, so the listener can account for header
                // rows when it works with positions.
                override fun getOffset(): Int {
                    return mAdapter.headerLayoutCount
                }
            }
        )
        // 点击监听
        mAdapter.setOnTrackClickListener(object : TrackClickListener<QuotationTrackClickType, QuotationVo> { override fun track(trackType: QuotationTrackClickType, pos: Int, data: QuotationVo) {
            trackListItemClick(trackType, pos, data)
        } })
    }

    private fun trackListAreaExposure() {
        val params = mutableMapOf<String, String>()
        appendCommonParams(params)
        // Read after bindListState, so it describes the list that was just bound.
        params["isEmpty"] = BooleanUtils.booleanToString(mAdapter.data.isEmpty())

        ExposureTracker.reportSectionExposure(this, "100", params)
    }

    private fun trackListItemAreaExposure(position: Int, data: QuotationVo) {
        val params = mutableMapOf<String, String>()
        appendListItemParams(params, position, data)

        ExposureTracker.reportSectionExposure(this, "110", params)
    }

    private fun trackListItemClick(type: QuotationTrackClickType, position: Int, data: QuotationVo) {
        // Exhaustive when that maps each of the five click types to one CardClickTypes value. For
        // example, CLICK_DIRECT_CONTACT is reported as userTag.
        val clickType = when(type) {
            QuotationTrackClickType.CLICK_ITEM -> {
                CardClickTypes.cardContentClick
            }
            QuotationTrackClickType.CLICK_OWNER_AVATAR -> {
                CardClickTypes.cardOwnerAvatarClick
            }
            QuotationTrackClickType.CLICK_DIRECT_CONTACT -> {
                CardClickTypes.userTag
            }
            QuotationTrackClickType.CLICK_CONTACT_NOW -> {
                CardClickTypes.contactNow
            }
            QuotationTrackClickType.CLICK_BUY_NOW -> {
                CardClickTypes.orderNow
            }
        }
        val params = mutableMapOf<String, String>()
        appendListItemParams(params, position, data)

        // The page id is the same as the ZPMPage id on this class, and the section "110" is the
        // same one used for card exposure, so clicks and exposures share a section.
        ExposureTracker.reportZpmClickDefault("K8636", "110", clickType, params)
    }

    private fun appendListItemParams(params: MutableMap<String, String>, position: Int, data: QuotationVo) {
        appendCommonParams(params)
        // listid is the position as passed in. moduleid and quotationid both carry the quotation
        // id.
        params["cardtype"] = "3"
        params["listid"] = position.toString()
        params["moduleid"] = data.quotationId
        params["belonguid"] = data.uid
        params["quotationid"] = data.quotationId
    }

    private fun appendCommonParams(params: MutableMap<String, String>) {
        params["keyWord"] = mKeyword
        // A null keyword type is sent as an empty string, so the key is always present.
        params["keyWordType"] = mKeywordType?.value ?: ""
        params["channelname"] = "2"
    }

    private fun isSearchResultPage(): Boolean {
        return CommonSearchResultFinder.hasResultFragment(this)
    }

    companion object

}
