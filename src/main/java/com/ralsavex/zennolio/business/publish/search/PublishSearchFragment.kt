/*
 * Provides a search screen for choosing a category, brand and model item. When the box is empty it
 * shows history and hot words, and an IME search or a word tap runs a query chosen by mTabType,
 * with results shown in a list. Tapping a result does one of three things: it publishes a clue
 * filter and closes, it runs a model lookup whose answer is handled in handleSearchResult, or it
 * returns the item to the caller through setResult. onCreateView must create the binding before
 * initView, initEvent and getHistoryWord use it, and observers are registered before the first
 * history load so its result is rendered. publishSearchItemVo holds the last tapped item for
 * returnResult.
 */
package com.ralsavex.zennolio.business.publish.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import zennolio.clue.livedata.HeroClueLiveDataHub
import app.findpeer.span.NullableDispatcher
import app.relation.callback.KeyboardHelper
import app.util2.UrlParamUtils
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry
import app.res.dimen.DensityUtils
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.viewmodel.PriceInquiryViewModel
import com.ralsavex.zennolio.ai.vo.PriceInquirySearchResultVo
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.TabType
import com.ralsavex.zennolio.business.clue.bean.HeroClueFilterSearchInfoVo
import com.ralsavex.zennolio.business.publish.adapter.PublishSearchAdapter
import com.ralsavex.zennolio.business.publish.moments.PublishSearchViewModel
import com.ralsavex.zennolio.business.publish.vo.PublishSearchItemVo
import com.ralsavex.zennolio.business.search.view.SearchCardView
import com.ralsavex.zennolio.business.search.vo.CommonSearchConfigVo
import com.ralsavex.zennolio.databinding.ActivityPublishSearchBinding
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zzrouter.annotation.RouteParam

@RouteParam
class PublishSearchFragment : HeroBaseFragment() {

    /**
     * Stays null outside the view's lifetime, so reading mBinding at any other time throws.
     */
    private var _binding: ActivityPublishSearchBinding? = null

    /**
     * When true, or when direction is "1", tapping a result starts a model lookup instead of
     * returning at once.
     */
    @RouteParam(name = "key_direct_jump")
    private var isDirectJump: Boolean = false

    /**
     * When true, a tapped result is published as a clue filter, and the other tap branches are
     * skipped.
     */
    @RouteParam(name = "key_clue_type_notify")
    private var isNeedLiveData: Boolean = false

    /**
     * Inflated in onCreateView with the no-results text, and attached to the adapter each time
     * results arrive.
     */
    var mEmptyView: View? = null

    //以下字段在点击商品后后用于返回到上个页面或者进详情使用
    private var publishSearchItemVo: PublishSearchItemVo? = null

    /**
     * Scoped to the host activity rather than this fragment. If the first read happens while
     * detached, lazy caches null, which is why every use goes through ?.
     */
    private val mViewModel by lazy {
        activity?.let {
            ViewModelProvider(
                it
            ).get(PublishSearchViewModel::class.java)
        }
    }

    internal val mAssociateAdapter: PublishSearchAdapter by lazy {
        PublishSearchAdapter()
    }

    /**
     * Picks the query that searchData runs; any other tab makes a search do nothing.
     */
    @RouteParam(name = "key_tab_type")
    private val mTabType: TabType = TabType.PUBLISH_COMMODITY

    //多品类综合搜索需要的参数
    @RouteParam(name = "key_cate_id_str")
    private val mCateIdsStr: String = ""

    /**
     * "1" makes a tap run the lookup and then return the result to the caller instead of
     * navigating to the lookup's jumpUrl.
     */
    @RouteParam(name = "direction")
    private val direction: String = "0"

    /**
     * Scoped to this fragment, unlike mViewModel, so lookup results are not shared with other
     * screens.
     */
    private val mPriceInquiryViewModel: PriceInquiryViewModel by lazy {
        ViewModelProvider(this).get(PriceInquiryViewModel::class.java)
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    internal val mBinding get() = _binding!!

    /**
     * The result arrives through the searchHis observer in initEvent, which renders it.
     */
    internal fun getHistoryWord() {
        mViewModel?.getHistoryWord(this, mTabType)
    }

    private fun initEvent() {
        // Fires after history is deleted; a non-null value reloads the words so the history card
        // goes away.
        mViewModel?.getDelHis()?.observe(viewLifecycleOwner) { word ->
            NullableDispatcher.ifNotNull(
                word,
                { getHistoryWord() },
                {}
            )
        }
        mViewModel?.searchHis?.observe(viewLifecycleOwner) { configVo ->
            NullableDispatcher.ifNotNull(
                configVo,
                { renderHistoryList(it) },
                {}
            )
        }
        // A non-null result hides the history container and shows the result list in its place.
        mViewModel?.searchResult?.observe(viewLifecycleOwner) { searchVo ->
            NullableDispatcher.ifNotNull(
                searchVo,
                {
                    mBinding.container.visibility = View.GONE
                    mBinding.containerAssociate.visibility = View.VISIBLE
                    mAssociateAdapter.setNewData(it.data)
                    // The empty view is reattached on every result, so an empty list shows the
                    // no-results text.
                    mEmptyView?.let { emptyView -> mAssociateAdapter.setEmptyView(emptyView) }
                },
                {}
            )
        }
        mAssociateAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAssociateAdapter.data[position] ?: return@setOnItemClickListener
            // Kept so returnResult can read the item's ids and names later.
            publishSearchItemVo = item
            activity?.let {
                //商机线索筛选弹框过来的搜索
                if (isNeedLiveData) {
                    val cateId = item.cateId
                    val brandId = item.brandId
                    val modelId = item.modelId
                    val filterSearchInfoVo = HeroClueFilterSearchInfoVo().apply {
                        this.cateId = cateId
                        this.brandId = brandId
                        this.modelId = modelId
                    }
                    // Sends the filter to whatever observes the shared hub, then closes without
                    // returning a result.
                    HeroClueLiveDataHub.filterSearch.value = filterSearchInfoVo
                    it.finish()
                    return@let
                }
                // 发布页面过来的搜索
                if (isDirectJump || direction == "1") {
                    // Missing ids are sent as empty strings, and the answer comes back through the
                    // observer registered below.
                    mPriceInquiryViewModel.searchForModel(
                        viewLifecycleOwner,
                        item.brandId ?: "",
                        item.modelId ?: "",
                    )
                } else {
                    // Returns the item with result code 100, then closes.
                    returnResult()
                    it.finish()
                }
            }
        }

        mPriceInquiryViewModel.searchResult.observe(viewLifecycleOwner) {
            handleSearchResult(it)
        }

        mBinding.back.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            activity?.finish()
        }
        mBinding.clean.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            mBinding.searchEdit.setText("")
        }
        mBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the text reloads history and switches back to it; typed text does not
            // search until the IME search action.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    getHistoryWord()
                    mBinding.containerAssociate.visibility = View.GONE
                    mBinding.container.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initView() {
        // Sets the new top padding to the status bar height plus the old padding divided by the
        // density scale, e.g. a 72 bar, 30 padding and scale 3 give 72 + 10 = 82.
        val statusHeight = ServiceRegistry.DEVICE.getStatusBarHeight()
        val bt = mBinding.main.paddingTop
        mBinding.main.setPadding(
            mBinding.main.paddingLeft,
            statusHeight + (bt / DensityUtils.getDensityScale()).toInt(),
            mBinding.main.paddingRight,
            mBinding.main.paddingBottom
        )
        mBinding.containerAssociate.layoutManager = LinearLayoutManager(context)
        mBinding.containerAssociate.adapter = mAssociateAdapter
        // Only the search action is consumed; other actions fall through to default handling.
        mBinding.searchEdit.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                searchData()
                true
            } else {
                false
            }
        }
    }


    /**
     * The Boolean in the triple is not read. Non-null data either returns the tapped item
     * (direction "1") or navigates to jumpUrl with channel "0" appended, skipping an empty URL;
     * either way the activity closes. Null data shows the message as a toast.
     */
    private fun handleSearchResult(result: Triple<Boolean, PriceInquirySearchResultVo?, String?>) {
        setLoadingDelay(false)
        val data = result.second
        val msg = result.third
        if (data != null) {
            if (direction == "1") {
                returnResult()
            } else {
                UrlParamUtils.appendChannel(data.jumpUrl, "0").takeIf {
                    it.isNotEmpty()
                }?.let { url ->
                    RouteDispatcher.buildBusFromString(url)
                        .navigate(this)
                }
            }
            activity?.finish()
        } else {
            CommonUtils.showToastMessage(msg)
        }
    }

    /**
     * @param configVo data
     */
    internal fun renderHistoryList(configVo: CommonSearchConfigVo?) {
        // A null config leaves the current content as it is.
        configVo ?: return
        // Cleared first so repeated loads do not stack duplicate cards.
        mBinding.container.removeAllViews()
        if (!configVo.historySearchWordList.isNullOrEmpty()) {
            val cardView = SearchCardView(requireContext()).apply {
                // Only the history card gets the true flag, and only its clean action deletes
                // words; deletion is observed through getDelHis.
                bindWords(
                    configVo.historySearchWordText,
                    configVo.historySearchWordList,
                    true
                )
            }
            cardView.setActionListener(object : SearchCardView.ActionListener {
                override fun onCleanClick() {
                    // Deletes history for the current tab; the reload comes from the getDelHis
                    // observer.
                    mViewModel?.deleteHistoryWord(this@PublishSearchFragment, mTabType)
                }

                override fun onWordClick(word: String) {
                    // Fills the box with the tapped word and searches it directly.
                    mBinding.searchEdit.setText(word)
                    searchData()
                }
            })
            mBinding.container.addView(cardView)
        }

        if (!configVo.hotSearchWordList.isNullOrEmpty()) {
            val cardView = SearchCardView(requireContext()).apply {
                bindWords(
                    configVo.hotSearchWordText,
                    configVo.hotSearchWordList,
                )
            }
            cardView.setActionListener(object : SearchCardView.ActionListener {
                // Hot words cannot be cleared, so this action does nothing.
                override fun onCleanClick() {
                }

                override fun onWordClick(word: String) {
                    mBinding.searchEdit.setText(word)
                    searchData()
                }
            })
            mBinding.container.addView(cardView)
        }
    }

    /**
     * Sends the last tapped item's ids and names, null if nothing was tapped, plus the current
     * query, under result code 100. It does not close the activity; callers call finish
     * afterwards.
     */
    private fun returnResult() {
        Intent().apply {
            putExtra("key_cate_id", publishSearchItemVo?.cateId)
            putExtra("key_brand_id", publishSearchItemVo?.brandId)
            putExtra("key_model_id", publishSearchItemVo?.modelId)
            putExtra("key_cate_name", publishSearchItemVo?.cateName)
            putExtra("key_brand_name", publishSearchItemVo?.brandName)
            putExtra("key_model_name", publishSearchItemVo?.modelName)
            putExtra("key_search_str", mBinding.searchEdit.text.toString())
        }.let {
            activity?.setResult(100, it)
        }
    }

    /**
     * 搜索
     */
    private fun searchData() {
        val query = mBinding.searchEdit.text.toString()
        // A blank or whitespace-only query shows a toast and skips the request.
        if (query.isBlank()) {
            CommonUtils.showToastMessage(ServiceRegistry.RESOURCES.getString2(R.string.search_empty))
            return
        }
        // Both publish tabs share the multi-category search, while demand and clue tabs each have
        // their own label query.
        when (mTabType) {
            //多品类的综合搜索（发布）
            TabType.PUBLISH_COMMODITY, TabType.PUBLISH_COMMODITY_AI_PRICE -> {
                mViewModel?.aiSearchModelMuTiCate(this, query, mCateIdsStr)
            }

            TabType.CUSTOMER_DEMAND -> {
                mViewModel?.getBrandModelLabels(this, query, mCateIdsStr)
            }

            //多品类的综合搜索（线索）
            TabType.CLUE_AI_PRICE -> {
                mViewModel?.getClueBrandModelLabels(this, query, mCateIdsStr)
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityPublishSearchBinding.inflate(inflater, container, false)
        initView()
        // Inflated without a parent, so the adapter can host it when results are empty.
        mEmptyView = inflater.inflate(R.layout.layout_empty_list, null, false).apply {
            findViewById<TextView>(R.id.tv_desc).text = ServiceRegistry.RESOURCES.getString2(
                R.string.commodity_published_search_empty
            )
        }
        // Runs after the binding exists because the listeners and observers touch mBinding.
        initEvent()
        // Called after observers are registered so the first history load is rendered.
        getHistoryWord()

        return mBinding.root
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        // Focuses the search box when the fragment becomes visible, and hides the keyboard when it
        // stops being visible.
        if (isVisibleToUser) {
            mBinding.searchEdit.requestFocus()
        } else {
            KeyboardHelper.hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
}
