/*
 * Drives a search entry page whose text box, suggestion list, history and hot-word cards and price
 * inquiry image are set up by the page type the route passes in. Two watchers on the box work in
 * parallel: one shows or hides the suggestion list right away, and a debounced one asks the view
 * model for suggestions, both only on the home page. The view model answers through three observed
 * LiveData values (config, suggestion, price inquiry entrance), and each one redraws its own part
 * of the view. Every way of confirming a word (typed, suggested, history, hot) gets a fresh search
 * ID and is reported through ExposureTracker. It then either opens a result page or stores the
 * keyword and closes the activity. Config and the price inquiry entrance are reloaded each time
 * the fragment becomes visible, and a result page can send a keyword back through
 * onActivityResult.
 */
package com.ralsavex.zennolio.business.search.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ai.vo.PriceInquiryEntranceVo
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.IPageType
import com.ralsavex.zennolio.business.base.config.LeadsPageType
import com.ralsavex.zennolio.business.base.config.MainPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.search.adapter.SuggestionAdapter
import com.ralsavex.zennolio.business.search.view.SearchCardView
import com.ralsavex.zennolio.business.search.viewmodel.CommonSearchViewModel
import com.ralsavex.zennolio.business.search.vo.CommonSearchConfigVo
import com.ralsavex.zennolio.business.search.vo.CommonSearchKeywordType
import com.ralsavex.zennolio.business.search.vo.CommonSearchSuggestionVo
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils
import com.ralsavex.zennolio.common.utils.addDebounceTextChangedListener
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.vo.RouteControl
import com.ralsavex.zennolio.common.vo.SearchDataVo
import com.ralsavex.zennolio.databinding.FragmentCommonSearchBinding
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zzrouter.annotation.RouteParam
import app.relation.callback.KeyboardHelper
import app.dialog.promotion.SearchEvents
import app.dialog.promotion.ZpmSort
import app.util2.BooleanUtils
import app.util2.ExposureTracker
import app.util2.ImageLoader
import app.util2.Md5Util
import app.util2.UrlParamUtils
import app.util2.fragmentDrawable
import app.util2.fragmentString
import app.base.util.ServiceRegistry
import app.router2.RouteDispatcher
import lib.platform.infra.coverage.config.CoverageConfig
import lib.platform.infra.coverage.config.CoverageConfig.CoverageService

@RouteParam
class CommonSearchFragment : HeroBaseFragment() {

    companion object {
        /**
         * Sent as the request code of every result-page jump, and checked in onActivityResult, so
         * only replies from those jumps can change the search box text.
         */
        private const val REQUEST_CODE = 10000
    }

    private var _binding: FragmentCommonSearchBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction; _binding is reset to null in
     * onDestroyView.
     */
    private val mBinding get() = _binding!!

    /**
     * Decides the length limit, whether suggestions are fetched, which result route is opened,
     * whether the price inquiry entrance is requested and its channel value; HOME_PAGE is the
     * initializer.
     */
    @RouteParam(name = "searchPageType")
    private val mPageType: IPageType = MainPageType.HOME_PAGE

    /**
     * Put into the box by initData; because initListener has already run by then, both text
     * watchers see this text too.
     */
    @RouteParam(name = "searchKeyword")
    private val mKeyword: String = ""

    /**
     * Never read here except to be forwarded unchanged, possibly null, to the result page.
     */
    @RouteParam(name = "higerfromrubikid")
    private var mHigerfromrubikid: String? = null

    private val mSuggestionAdapter by lazy { SuggestionAdapter() }

    /**
     * Scoped to the fragment rather than its view, so the view model and its LiveData outlive a
     * destroyed and recreated view.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[CommonSearchViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCommonSearchBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending work held by DebounceThrottleUtils before the binding is cleared below,
        // because a delayed text callback that ran afterwards would reach mBinding and throw.
        DebounceThrottleUtils.handler.removeCallbacksAndMessages(null)
        DebounceThrottleUtils.debounceMap.clear()
        DebounceThrottleUtils.throttleMap.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // Must run after initListener so that setting the initial keyword already triggers the
        // watchers and observers.
        initData()
    }

    private fun initView() {
        initSearchView()
        mBinding.rvSuggestion.layoutManager = LinearLayoutManager(context)
        // Draws a 0.5 dp divider, converted to pixels, between suggestion rows.
        mBinding.rvSuggestion.addItemDecoration(
            DividerItemDecoration.create(
                ServiceRegistry.platformHelper.dpToPx(0.5f),
                fragmentDrawable(R.drawable.divider_suggestion)
            )
        )
        mBinding.rvSuggestion.adapter = mSuggestionAdapter
    }

    private fun initSearchView() {
        // HOME_PAGE, CommodityPageType and LeadsPageType cap input at 50 characters; any other
        // page type keeps the layout's defaults. The commodity hint is overwritten by
        // refreshConfig once config arrives with a searchHint.
        when (mPageType) {
            MainPageType.HOME_PAGE -> {
                mBinding.svKeyword.setFilters(arrayOf(InputFilter.LengthFilter(50)))
            }

            is CommodityPageType -> {
                mBinding.svKeyword.setHint(fragmentString(R.string.commodity_search_hint))
                mBinding.svKeyword.setFilters(arrayOf(InputFilter.LengthFilter(50)))
            }

            is LeadsPageType -> {
                mBinding.svKeyword.setFilters(arrayOf(InputFilter.LengthFilter(50)))
            }
        }
        mBinding.svKeyword.setEditable(true)
    }

    private fun initListener() {
        // Returning true marks the search action as consumed; any other IME action is left to the
        // default handling.
        mBinding.svKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onEditSearchClick()
                true
            } else {
                false
            }
        }
        // 防抖：输入停止 500ms 后再请求联想词
        mBinding.svKeyword.editText.addDebounceTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                handleAfterTextChanged((s ?: "").toString(), true)
            }
        }, 500L)
        // Runs on every change without delay, so the list hides and empties as soon as the box
        // becomes empty instead of showing the old keyword's suggestions for the debounce period.
        mBinding.svKeyword.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                handleAfterTextChanged((s ?: "").toString(), false)
            }
        })
        mBinding.svKeyword.editText.setOnClickListener {
            trackTopClick(SearchEvents.searchBoxClick)
        }
        mBinding.svKeyword.setOnCleanClickListener {
            trackTopClick(SearchEvents.deleteBoxClick)
        }
        // getItem may give null for a position, which onSuggestionClick reports but does not
        // search.
        mSuggestionAdapter.setOnItemClickListener { _, _, position ->
            onSuggestionClick(position, mSuggestionAdapter.getItem(position))
        }
        // Observers bound to viewLifecycleOwner are removed with the view and registered again on
        // the next onViewCreated.
        mViewModel.config.observe(viewLifecycleOwner) {
            refreshConfig(it)
        }
        // Exposure is reported after the adapter receives the new data, so its isEmpty field
        // describes the list of this result.
        mViewModel.suggestion.observe(viewLifecycleOwner) {
            refreshSuggestion(it)
            trackSuggestionAreaExposure()
        }
        mViewModel.priceInquiryEntrance.observe(viewLifecycleOwner) {
            refreshPriceInquiryEntrance(it)
        }
    }

    private fun initData() {
        setSearchViewText(mKeyword)
    }

    /**
     * Only the home page reacts. The debounced path fetches suggestions for any keyword, empty
     * included; the immediate path only toggles the list, and clears the adapter when the text is
     * empty.
     */
    private fun handleAfterTextChanged(keyword: String, isDebounce: Boolean) {
        if (mPageType != MainPageType.HOME_PAGE) {
            return
        }
        if (isDebounce) {
            getSuggestion(keyword)
        } else {
            mBinding.rvSuggestion.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
            if (mBinding.rvSuggestion.visibility != View.VISIBLE) {
                refreshSuggestion(null)
            }
        }
    }

    /**
     * Runs each time the fragment becomes visible, not just once, so history and hot words are
     * fetched again after returning from another page.
     */
    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            getPriceInquiryEntrance()
            getConfig()
            mBinding.svKeyword.editText.requestFocus()
        } else {
            KeyboardHelper.hideKeyboard()
        }
    }


    /**
     * 确认搜索：跳转搜索结果页，或记录关键词后关闭当前页
     *
     * @param keyword String
     * @param keywordType CommonSearchKeywordType
     */
    private fun onConfirmSearch(
        keyword: String,
        keywordType: CommonSearchKeywordType,
        searchId: String,
    ) {
        // The page type picks the result route: home gives commonSearchResult, commodity gives
        // goodsSearchResult and leads gives leadsSearchResult.
        if (mPageType == MainPageType.HOME_PAGE) {
            jumpSearchResult("commonSearchResult", keyword, keywordType, searchId)
        } else if (mPageType is CommodityPageType) {
            jumpSearchResult("goodsSearchResult", keyword, keywordType, searchId)
        } else if (mPageType is LeadsPageType) {
            jumpSearchResult("leadsSearchResult", keyword, keywordType, searchId)
        } else {
            // 其他页面：记录关键词并标记关键词已变化，然后关闭当前页
            SearchDataVo.getInstance().setKeyword(mPageType, keyword)
            RouteControl.getInstance().setRouteInfo(
                RouteControl.getInstance().routeInfo
                    .setFromPage("commonSearch")
                    .putExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE, true)
            )
            // If the fragment is no longer attached, activity is null and nothing is closed,
            // though the keyword has already been stored.
            activity?.finish()
        }
    }

    private fun jumpSearchResult(
        routePageType: String,
        keyword: String,
        keywordType: CommonSearchKeywordType,
        searchId: String,
    ) {
        // The requestCode set below makes the result page's reply arrive in onActivityResult.
        RouteDispatcher.newBus().apply {
            group = "core"
            page = routePageType
            action = "jump"
        }.putSerializable("searchPageType", mPageType)
            .putString("searchKeyword", keyword)
            .putSerializable("searchKeywordType", keywordType)
            .putString("searchId", searchId)
            .putString("higerfromrubikid", mHigerfromrubikid)
            .apply { requestCode = REQUEST_CODE }
            .jumpFromFragment(this)
    }

    /**
     * The click is reported with section 700 before the blank check, so a blank entry such as "
     * " is still tracked and only then gets a toast.
     */
    private fun onEditSearchClick() {
        val keyword = mBinding.svKeyword.getText().toString()
        val searchId = getSearchId()
        trackKeywordClick("700", keyword, searchId)
        if (keyword.isBlank()) {
            CommonUtils.showToastMessage(fragmentString(R.string.search_empty))
        } else {
            onConfirmSearch(keyword, CommonSearchKeywordType.INPUT, searchId)
        }
    }

    /**
     * Tracked before the check, so a tap on a null or empty item is reported with an empty tagName
     * but starts no search.
     */
    private fun onSuggestionClick(position: Int, word: String?) {
        trackSuggestionItemClick(position, word)
        if (word.isNullOrEmpty()) {
            return
        }
        val searchId = getSearchId()
        onConfirmSearch(word, CommonSearchKeywordType.SUGGESTION, searchId)
    }

    /**
     * Shared by the history card (section 500) and the hot-word card (section 600); both the click
     * report and the search use the same searchId.
     */
    private fun onWordClick(word: String, keywordType: CommonSearchKeywordType, sectionId: String) {
        val searchId = getSearchId()
        trackKeywordClick(sectionId, word, searchId)
        onConfirmSearch(word, keywordType, searchId)
    }

    /**
     * No entrance request is made for LeadsPageType.
     */
    private fun getPriceInquiryEntrance() {
        if (mPageType is LeadsPageType) {
            return
        }
        mViewModel.getPriceInquiryEntrance(viewLifecycleOwner)
    }

    private fun getConfig() {
        mViewModel.getConfig(viewLifecycleOwner, mPageType)
    }

    private fun getSuggestion(keyword: String) {
        mViewModel.getSuggestion(viewLifecycleOwner, mPageType, keyword)
    }

    private fun deleteHistoryWord() {
        mViewModel.deleteHistoryWord(viewLifecycleOwner, mPageType)
    }

    /**
     * A null config is ignored. Old cards are removed first because config is reloaded on every
     * visibility change, and without this the cards would pile up. The history card is added
     * before the hot card, and each non-empty list reports its own exposure on every refresh.
     */
    private fun refreshConfig(configVo: CommonSearchConfigVo?) {
        configVo ?: return
        mBinding.svKeyword.setHint(configVo.searchHint)
        mBinding.layoutContent.removeAllViews()
        if (!configVo.historySearchWordList.isNullOrEmpty()) {
            trackKeywordAreaExposure("500")
            SearchCardView(requireContext()).also {
                it.bindWords(configVo.historySearchWordText, configVo.historySearchWordList, true)
                it.setActionListener(object : SearchCardView.ActionListener {
                    override fun onWordClick(word: String) {
                        onWordClick(word, CommonSearchKeywordType.HISTORY, "500")
                    }

                    // Only the history card handles the clean action; the hot card's clean action
                    // does nothing.
                    override fun onCleanClick() {
                        trackTopClick(SearchEvents.clearSearchWords)
                        deleteHistoryWord()
                    }
                })
            }.also {
                mBinding.layoutContent.addView(it)
            }
        }
        if (!configVo.hotSearchWordList.isNullOrEmpty()) {
            trackKeywordAreaExposure("600")
            SearchCardView(requireContext()).also {
                it.bindWords(configVo.hotSearchWordText, configVo.hotSearchWordList)
                it.setActionListener(object : SearchCardView.ActionListener {
                    override fun onCleanClick() {
                    }

                    override fun onWordClick(word: String) {
                        onWordClick(word, CommonSearchKeywordType.HOT, "600")
                    }

                })
            }.also {
                mBinding.layoutContent.addView(it)
            }
        }
    }

    /**
     * A null result clears both the highlight words and the rows; null entries in splitWords are
     * dropped before they reach the adapter. The list is scrolled back to the top for each new
     * result.
     */
    private fun refreshSuggestion(suggestionVo: CommonSearchSuggestionVo?) {
        val suggestionList = suggestionVo?.data
        mSuggestionAdapter.setKeywordList(suggestionVo?.splitWords?.filterNotNull())
        mSuggestionAdapter.setNewData(suggestionList)
        mBinding.rvSuggestion.scrollToPosition(0)
    }

    private fun refreshPriceInquiryEntrance(priceInquiryEntranceVo: PriceInquiryEntranceVo?) {
        var imgUrl: String? = priceInquiryEntranceVo?.bottomVoiceBtnImgUrl
        var jumpUrl: String? = priceInquiryEntranceVo?.jumpUrl
        // The image is shown only when show is true and a non-empty image URL exists; otherwise it
        // is hidden and no click action is set.
        var isShow = priceInquiryEntranceVo?.show == true && !imgUrl.isNullOrEmpty()
        mBinding.imgPriceInquiryEntrance.visibility = if (isShow) View.VISIBLE else View.GONE
        if (!isShow) {
            return
        }
        ImageLoader.loadImageWithFade(mBinding.imgPriceInquiryEntrance, imgUrl, false)
        // The current jumpUrl and page channel are captured here, and a later refresh replaces
        // this listener.
        mBinding.imgPriceInquiryEntrance.setOnClickListener {
            trackPriceInquiryClick()
            RouteDispatcher.buildBusFromString(
                UrlParamUtils.appendChannel(jumpUrl, getPriceInquiryChannel(mPageType))
            ).jumpFromFragment(this)
        }
    }

    /**
     * Channel values for the price inquiry link: FindPeerPageType gives "2", PeersPageType "3",
     * CommodityPageType "4", and any other type falls back to "0".
     */
    private fun getPriceInquiryChannel(pageType: IPageType): String {
        return when (pageType) {
            is FindPeerPageType -> "2"
            is PeersPageType -> "3"
            is CommodityPageType -> "4"
            else -> "0"
        }
    }

    private fun setSearchViewText(keyword: String) {
        mBinding.svKeyword.setText(keyword)
        // Puts the cursor after the last character, so the user keeps typing at the end of the set
        // keyword.
        mBinding.svKeyword.setSelection(mBinding.svKeyword.editText.text.length)
    }

    /**
     * Each tracking map starts with the page tag as search_from plus the page's second type from
     * ExposureTracker.
     */
    private fun appendCommonParams(params: MutableMap<String, String>) {
        params["search_from"] = ExposureTracker.getPageTag(mPageType)
        ExposureTracker.addPageSecondType(params, mPageType)
    }

    /**
     * @param sectionId 关键词区域 ID，历史词、热搜词分别为 500/600
     */
    private fun trackKeywordAreaExposure(sectionId: String) {
        val map = mutableMapOf<String, String>()
        appendCommonParams(map)
        ExposureTracker.reportSectionExposure(this, sectionId, map)
    }

    /**
     * 关键词点击
     *
     * @param sectionId String 关键词来源区域 ID，历史词（500）、热搜词（600）或输入框（700）
     * @param keyword String 关键词文案
     * @param searchId String 本次搜索 ID
     */
    private fun trackKeywordClick(sectionId: String, keyword: String, searchId: String) {
        val map = mutableMapOf<String, String>()
        appendCommonParams(map)
        map["keyWord"] = keyword
        map["searchId"] = searchId
        ExposureTracker.reportSectionClick("B6981", sectionId, map)
    }

    private fun trackPriceInquiryClick() {
        val map = mutableMapOf<String, String>()
        appendCommonParams(map)
        ExposureTracker.reportZpmClick("B6981", "800", SearchEvents.checkApplePriceClick, map)
    }

    /**
     * Section 50 reports the current box text and whether the adapter, already refreshed by the
     * caller, holds no rows.
     */
    private fun trackSuggestionAreaExposure() {
        val map = mutableMapOf<String, String>()
        appendCommonParams(map)
        map["keyWord"] = mBinding.svKeyword.getText().toString()
        map["isEmpty"] = BooleanUtils.booleanToString(mSuggestionAdapter.data.isEmpty())
        ExposureTracker.reportSectionExposure(this, "50", map)
    }

    /**
     * listid is the zero-based adapter position, and tagName is the word or an empty string when
     * it is null.
     */
    private fun trackSuggestionItemClick(position: Int, data: String?) {
        val map = mutableMapOf<String, String>()
        appendCommonParams(map)
        map["keyWord"] = mBinding.svKeyword.getText().toString()
        map["listid"] = position.toString()
        map["tagName"] = data.orEmpty()
        ExposureTracker.reportZpmClick("B6981", "60", SearchEvents.wordClick, map)
    }

    private fun trackTopClick(sort: ZpmSort) {
        val map = mutableMapOf<String, String>()
        appendCommonParams(map)
        map["keyWord"] = mBinding.svKeyword.getText().toString()
        ExposureTracker.reportZpmClick("B6981", "10", sort, map)
    }

    /**
     * Hashes the time in whole seconds joined with the coverage service ID. For example, calls at
     * 12345 ms and 12999 ms both use 12, so two searches in the same second give the same ID. The
     * cast requires coverageService to be a CoverageService, and a null hash becomes an empty
     * string.
     */
    private fun getSearchId(): String {
        val timestamp = System.currentTimeMillis() / 1000
        val md5 = Md5Util.md5(timestamp.toString() + (CoverageConfig.coverageService as CoverageService).getId())
        return md5.orEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to a jump from this fragment counts; a missing keyword extra
        // leaves the box as it was.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.extras?.getString("searchKeyword")?.let {
                // Setting the text fires both watchers, so on the home page the returned keyword
                // also refreshes the suggestion list.
                setSearchViewText(it)
            }
        }
    }
}
