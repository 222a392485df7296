/*
 * Runs a search entry screen that shows history and hot-search cards from SearchService. For
 * commodity page types it also shows a live suggestion list while the user types. On submit it
 * either routes to a goods or leads result page, or stores the keyword in the shared SearchDataVo
 * and finishes the activity. The injected pageType drives every branch: tracking source,
 * price-inquiry channel, input limits, whether suggestions run, and where a submit goes. Each
 * search action creates a new searchId first, and the result route then carries that id.
 */
package com.ralsavex.zennolio.business.peers.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.ai.vo.PriceInquiryEnterVo;
import com.ralsavex.zennolio.business.base.config.ChatGroupPageType;
import com.ralsavex.zennolio.business.base.config.CommodityPageType;
import com.ralsavex.zennolio.business.base.config.FindPeerPageType;
import com.ralsavex.zennolio.business.base.config.IMPageType;
import com.ralsavex.zennolio.business.base.config.IPageType;
import com.ralsavex.zennolio.business.base.config.LeadsPageType;
import com.ralsavex.zennolio.business.base.config.PeersPageType;
import com.ralsavex.zennolio.business.peers.adapter.PeerGoodsSearchHotAdapter;
import com.ralsavex.zennolio.business.peers.vo.SearchHistoryWordVo;
import com.ralsavex.zennolio.business.peers.widget.SearchCard;
import com.ralsavex.zennolio.common.vo.RouteControl;
import com.ralsavex.zennolio.common.vo.SearchDataVo;
import com.ralsavex.zennolio.databinding.FragmentPeersSearchBinding;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.zpm.buz.AreaExposureCommonParams;
import com.ralsavex.zzrouter.annotation.RouteParam;
import com.ralsavex.zzrouter.vo.RouteBus;

import g.o.a.b.TextViewTextOnSubscribe;
import lib.core.app.ai.api.PriceInquiryService;
import lib.core.app.business.peers.api.SearchService;
import lib.core.app.common.track.TrackParams;
import lib.core.app.common.util.IdGenerator;
import lib.core.app.common.util.ImageLoader;
import lib.core.app.common.util.JumpUrlBuilder;
import lib.core.app.common.util.LegoTracker;
import lib.core.app.ui.LoginUtils;
import lib.core.app.ui.PageHelper;
import lib.core.router.factory.RouteFactory;
import lib.core.tracker.exposure.ExposureTracker;
import lib.core.util.common.impl.AppUtilsHolder;
import lib.core.util.device.info.ServerClock;
import lib.core.util.service.locator.ServiceLocator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import p.Observable;
import p.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OperatorDebounceWithTime;
import p.k.a.g0;

/**
 * 同行页面-同行搜索页
 *
 */
@RouteParam
public class PeersSearchFragment extends HeroBaseFragment implements SearchCard.SearchCardListener {

    /**
     * Null or unlisted types match no instanceof or identity check, so they get an empty tracking
     * source, channel "0", no input filter, and the keyword-store-and-finish path on submit.
     */
    @RouteParam(name = "searchPageType")
    private IPageType pageType; // 页面类型

    /**
     * Sent as-is to both getHistory and deleteAllHistory, so both calls act on the same tab's
     * history.
     */
    @RouteParam(name = "searchTabType")
    private int searchTabType; // tab类型

    /**
     * Written into the search box by initData without navigating.
     */
    @RouteParam(name = "searchKeyword")
    private String keyword; // 可能会传递过来搜索框的文字

    /**
     * Not read here except to be forwarded unchanged in the result route.
     */
    @RouteParam(name = "higerfromrubikid")
    private String higerfromrubikid;

    private FragmentPeersSearchBinding mBinding;
    private PeerGoodsSearchHotAdapter mGoodsSearchAdapter;
    /**
     * Set once in initLegoSearchFrom and added as "search_from" to every tracking map built here.
     */
    private String legoSearchFrom; // 埋点use
    /**
     * Starts as "" and is regenerated before every call into jumpSearchResult: by the suggestion
     * item click or by emitLegoClickSearchText, which both submit paths call first.
     */
    private String searchId = "";
    /**
     * Only assigned for commodity pages; released in onDestroyView.
     */
    private Subscription mSubscription;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView creates the adapter that initEvent attaches a listener to, and
        // initEvent sets up the text subscription before initData writes the routed keyword.
        mBinding = FragmentPeersSearchBinding.inflate(inflater, container, false);
        initView();
        initEvent();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focus goes to the box once the view is attached, so the user can start typing
        // immediately.
        mBinding.svKeyword.getEditText().requestFocus();
    }

    @Override
    public void onVisibleToUser(boolean nowIsVisible) {
        super.onVisibleToUser(nowIsVisible);
        // Both requests repeat each time the page becomes visible, so history changed on a result
        // page or by deletion is shown again on return.
        if (nowIsVisible) {
            getPriceInquiryEntrance();
            fetchSearchHistoryWord();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageHelper.reset();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view is torn down stops a pending debounced emission from
        // calling dealSearchInputKey on the old binding.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * 来自搜索列表页的返回交互
     */
    public void setOnActivityResult(String keyword) {
        // The cursor is moved to the end of the returned keyword, and suggestions are fetched
        // directly without the debounce, whatever the page type.
        mBinding.svKeyword.setText(keyword);
        mBinding.svKeyword.setSelection(mBinding.svKeyword.getText().length());
        getSearchCenterList(keyword);
    }

    /**
     * 初始化页面view
     */
    private void initView() {
        mBinding.svKeyword.setEditable(true);
        mBinding.rvGoodsSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        mGoodsSearchAdapter = new PeerGoodsSearchHotAdapter();
        mBinding.rvGoodsSearch.setAdapter(mGoodsSearchAdapter);
        // Reads pageType, so route parameters must be injected before onCreateView.
        setInputView();
    }

    /**
     * 初始化页面点击事件
     */
    private void initEvent() {
        mBinding.svKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed; returning false lets other actions keep
            // their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onEditSearchClick();
                return true;
            }
            return false;
        });

        mGoodsSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The seed is whole seconds plus the server clock offset. For example, 12345 ms with
            // offset 3 gives 12 + 3 = 15 passed to IdGenerator.
            searchId = IdGenerator.generate(System.currentTimeMillis() / 1000 + ServerClock.INSTANCE.getOffset());
            // The tapped suggestion string becomes the keyword. Suggestion taps always open the
            // goods result page, because suggestions exist only for commodity pages.
            jumpCommoditySearchResult(adapter.getData().get(position).toString());
        });

        //对商品搜索添加搜索联想功能
        if (pageType instanceof CommodityPageType) {
            EditText editText = mBinding.svKeyword.getEditText();
            Objects.requireNonNull(editText, "view == null");
            // Text emissions from the edit text are debounced by 400 ms on the main thread. Typing
            // "a" then "b" within 400 ms yields a single "ab". They then pass through g0 with
            // argument 1 and are delivered on the main thread.
            mSubscription = Observable.create(new TextViewTextOnSubscribe(editText))
                    .lift(new OperatorDebounceWithTime<>(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                    .lift(new g0<CharSequence>(1))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CharSequence>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(CharSequence charSequence) {
                            dealSearchInputKey(charSequence.toString());
                        }
                    });
        }
    }

    /**
     * 对搜索关键字进行联想搜索
     */
    private void dealSearchInputKey(String charSequence) {
        // Empty input shows the history container, hides suggestions and refetches history.
        // Non-empty input does the reverse and requests suggestions for the text.
        mBinding.container.setVisibility(AppUtilsHolder.textEmptyChecker.isEmpty(charSequence, true) ? View.VISIBLE : View.GONE);
        mBinding.rvGoodsSearch.setVisibility(AppUtilsHolder.textEmptyChecker.isEmpty(charSequence, true) ? View.GONE : View.VISIBLE);
        if (!AppUtilsHolder.textEmptyChecker.isEmpty(charSequence, true)) {
            getSearchCenterList(charSequence);
        } else {
            fetchSearchHistoryWord();
        }
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        syncKeyword(keyword, false);
        initLegoSearchFrom();
    }

    /**
     * 初始化埋点参数
     */
    private void initLegoSearchFrom() {
        // FindPeer and Peers types are compared by identity against specific constants, the rest
        // by instanceof; the first match wins and anything else gets "".
        if (pageType == FindPeerPageType.RECOMMEND) {
            legoSearchFrom = "xkh_zhaotonghang";
        } else if (pageType == FindPeerPageType.FOLLOW) {
            legoSearchFrom = "xkh_zuoshengyi";
        } else if (pageType == PeersPageType.RECOMMEND) {
            legoSearchFrom = "xkh_tuijian";
        } else if (pageType == PeersPageType.FOLLOW) {
            legoSearchFrom = "xkh_gaunzhu";
        } else if (pageType instanceof CommodityPageType) {
            legoSearchFrom = "xkh_ziyoushichang";
        } else if (pageType instanceof ChatGroupPageType) {
            legoSearchFrom = "xkh_tonghangqun";
        } else if (pageType instanceof IMPageType) {
            legoSearchFrom = "xkh_wodexiaoxi";
        } else {
            legoSearchFrom = "";
        }
    }

    /**
     * 请求热搜数据
     */
    private void getSearchCenterList(String searchWord) {
        // The result replaces the suggestion list wholesale. getViewLifecycleOwner requires a live
        // view, so this must only run between onCreateView and onDestroyView.
        ServiceLocator.INSTANCE.client.create(SearchService.class).searchCenter(searchWord)
                .enqueue(new ZZCallback<List<String>>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(@Nullable List<String> data) {
                        mGoodsSearchAdapter.setNewData(data);
                    }

                    @Override
                    public void onFail(int errCode, @Nullable String errorMsg) {
                        LoginUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        LoginUtils.handleError();
                    }
                });
    }

    /**
     * 请求历史数据列表
     */
    private void fetchSearchHistoryWord() {
        // The response goes to renderHistoryList, which rebuilds both history and hot-search
        // cards; failures show a toast or the shared error handler.
        ServiceLocator.INSTANCE.client.create(SearchService.class).getHistory(searchTabType)
                .enqueue(new ZZCallback<SearchHistoryWordVo>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(@Nullable SearchHistoryWordVo vo) {
                        renderHistoryList(vo);
                    }

                    @Override
                    public void onFail(int errCode, @Nullable String errorMsg) {
                        LoginUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        LoginUtils.handleError();
                    }
                });
    }

    /**
     * 渲染历史数据列表
     */
    private void renderHistoryList(SearchHistoryWordVo vo) {
        // The response can arrive after the fragment is detached, so nothing touches the binding
        // or context then.
        if (!isAdded() || getContext() == null) {
            return;
        }
        // A null body returns before clearing, so any previously rendered cards stay on screen.
        if (vo == null) {
            return;
        }
        List<String> historySearchWordList = vo.getHistorySearchWordList();
        // Clearing first keeps repeated fetches, such as each visibility change, from stacking
        // duplicate cards.
        mBinding.container.removeAllViews();
        Map<String, String> extraCustomParams = new HashMap<>();
        // One map is shared by both exposure events, so the history and hot sections report the
        // same search_from and page info.
        extraCustomParams.put("search_from", legoSearchFrom);
        LegoTracker.INSTANCE.addPageInfo(extraCustomParams, pageType);
        if (!AppUtilsHolder.listEmptyChecker.isEmpty(historySearchWordList)) {
            //历史搜索
            String title = vo.getHistorySearchWordText();
            SearchCard card = new SearchCard(getContext(), title, historySearchWordList, true);
            card.searchCardListener = this;
            // The history card is built with flag true and maxCount 2; the hot card below uses
            // false and 3.
            card.maxCount = 2;
            mBinding.container.addView(card);
            // Section "500" matches the click section onEventListener uses for pos 2, and "600"
            // matches all other positions.
            ExposureTracker.INSTANCE.trackExposure(this,
                    new AreaExposureCommonParams().setSectionId("500").setExtraCustomParams(extraCustomParams));

        }
        List<String> hotSearchWordList = vo.getHotSearchWordList();
        if (!AppUtilsHolder.listEmptyChecker.isEmpty(hotSearchWordList)) {
            //热门搜索
            String title = vo.getHotSearchWordText();
            SearchCard card = new SearchCard(getContext(), title, hotSearchWordList, false);
            card.searchCardListener = this;
            card.maxCount = 3;
            mBinding.container.addView(card);
            ExposureTracker.INSTANCE.trackExposure(this,
                    new AreaExposureCommonParams().setSectionId("600").setExtraCustomParams(extraCustomParams));
        }
    }

    /**
     * 跳转商品搜索结果
     */
    private void jumpCommoditySearchResult(String keyword) {
        jumpSearchResult("goodsSearchResult", keyword);
    }

    /**
     * 跳转信息搜索结果
     */
    private void jumpLeadsSearchResult(String keyword) {
        jumpSearchResult("leadsSearchResult", keyword);
    }

    /**
     * 跳转搜索结果
     */
    private void jumpSearchResult(String url, String keyword) {
        // Both result pages share this route. The page type, keyword, current searchId and the
        // forwarded route id are attached, and navigation uses request code 1010.
        RouteBus bus = RouteFactory.createBus();
        bus.group = "core";
        bus.action = url;
        bus.type = "jump";
        RouteBus routeBus = bus.putObject("searchResultPageType", pageType)
                .putString("searchWord", keyword)
                .putString("searchId", searchId)
                .putString("higerfromrubikid", higerfromrubikid);
        routeBus.requestCode = 1010;
        routeBus.navigate(getActivity());
    }

    /**
     * 删除全部历史搜索
     */
    private void fetchDeleteAllHistoryWord() {
        // On success the history is fetched again, so the cleared cards are re-rendered from the
        // server's state rather than removed locally.
        ServiceLocator.INSTANCE.client.create(SearchService.class).deleteAllHistory(searchTabType)
                .enqueue(new ZZCallback<String>(getViewLifecycleOwner()) {
                    @Override
                    public void onSuccess(@Nullable String message) {
                        fetchSearchHistoryWord();
                    }

                    @Override
                    public void onFail(int errCode, @Nullable String errorMsg) {
                        LoginUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        LoginUtils.handleError();
                    }
                });
    }

    /**
     * 获取询价入口配置并在入口有数据的情况下进行展示（信息页面不请求）
     */
    private void getPriceInquiryEntrance() {
        // Leads pages skip the request entirely, so the entry image keeps its layout-defined
        // visibility.
        if (pageType instanceof LeadsPageType) {
            return;
        }

        // Fail and error callbacks do nothing, so the entry keeps whatever state it had.
        ServiceLocator.INSTANCE.client.create(PriceInquiryService.class).getPriceInquiry().enqueue(new ZZCallback<PriceInquiryEnterVo>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(@Nullable PriceInquiryEnterVo vo) {
                refreshPriceInquiryEntrance(vo);
            }

            @Override
            public void onFail(int errCode, @Nullable String errorMsg) {

            }

            @Override
            public void onError(@NonNull Throwable throwable) {

            }
        });
    }

    /**
     * 刷新询价入口的信息
     */
    private void refreshPriceInquiryEntrance(PriceInquiryEnterVo vo) {
        // Shown only when the show flag is exactly Boolean.TRUE (null counts as hidden) and the
        // image URL is non-empty; otherwise the image is hidden.
        if (vo != null && Objects.equals(Boolean.TRUE, vo.getShow()) && !TextUtils.isEmpty(vo.getBottomVoiceBtnImgUrl())) {
            mBinding.imgPriceSearch.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.load(mBinding.imgPriceSearch, vo.getBottomVoiceBtnImgUrl(), false);
            mBinding.imgPriceSearch.setOnClickListener(v -> {
                trackPriceInquiryClick();
                // The jump URL is built with the channel for the current page type, after the
                // click has been tracked.
                RouteFactory.forUrl(JumpUrlBuilder.INSTANCE.build(vo.getJumpUrl(), getChannel(pageType)))
                        .start(this);
            });
        } else {
            mBinding.imgPriceSearch.setVisibility(View.GONE);
        }
    }

    /**
     * 点击询价的埋点
     */
    private void trackPriceInquiryClick() {
        Map<String, String> extraCustomParams = new HashMap<>();
        extraCustomParams.put("search_from", legoSearchFrom);
        LegoTracker.INSTANCE.trackEvent("B6981", "800", TrackParams.DEFAULT_SOURCE, extraCustomParams);
    }

    /**
     * 根据页面类型获取询价渠道
     */
    private String getChannel(IPageType pageType) {
        // FindPeer maps to "2", Peers to "3" and Commodity to "4"; any other type, including null,
        // gets "0".
        if (pageType instanceof FindPeerPageType) {
            return "2";
        }
        if (pageType instanceof PeersPageType) {
            return "3";
        }
        if (pageType instanceof CommodityPageType) {
            return "4";
        }
        return "0";
    }

    /**
     * 设置输入框按项目需要进行修改
     */
    private void setInputView() {
        // Commodity and leads pages both cap input at 50 characters, and setFilters replaces any
        // existing filters; only commodity pages also get the custom hint.
        if (pageType instanceof CommodityPageType) {
            mBinding.svKeyword.setHint(AppUtilsHolder.resourceProvider.getString(R.string.commodity_search_hint));
            mBinding.svKeyword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }

        if (pageType instanceof LeadsPageType) {
            mBinding.svKeyword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
    }

    /**
     * 点击搜索结果按钮
     */
    private void onEditSearchClick() {
        // Tracking with section "700" runs before validation, so even an empty submission is
        // reported and gets a new searchId.
        String key = mBinding.svKeyword.getText().toString();
        emitLegoClickSearchText("700", key);
        // Commodity and leads pages reject empty input with a toast; other page types pass the
        // keyword on even when it is empty.
        if (pageType instanceof CommodityPageType || pageType instanceof LeadsPageType) {
            if (AppUtilsHolder.textEmptyChecker.isEmpty(key, true)) {
                LoginUtils.showToast(getString(R.string.search_empty));
            } else {
                syncKeyword(key, true);
            }
        } else {
            syncKeyword(key, true);
        }
    }

    /**
     * 上报搜索内容的乐高埋点
     */
    private void emitLegoClickSearchText(String sectionName, String keyWord) {
        // This refreshes searchId, and each caller here then calls syncKeyword, so the tracked id
        // and the navigated id are the same.
        searchId = IdGenerator.generate(System.currentTimeMillis() / 1000 + ServerClock.INSTANCE.getOffset());
        Map<String, String> extraCustomParams = new HashMap<>();
        extraCustomParams.put("search_from", legoSearchFrom);
        extraCustomParams.put("keyWord", keyWord);
        extraCustomParams.put("searchId", searchId);
        LegoTracker.INSTANCE.addPageInfo(extraCustomParams, pageType);
        ExposureTracker.INSTANCE.trackClick("B6981", sectionName, 0, extraCustomParams);
    }

    /**
     * 更新搜索词
     */
    private void syncKeyword(String keyword, boolean send) {
        // With send false, the keyword only fills the box; with send true, it navigates or hands
        // the keyword back.
        if (send) {
            if (pageType instanceof CommodityPageType) {
                jumpCommoditySearchResult(keyword);
            } else if (pageType instanceof LeadsPageType) {
                jumpLeadsSearchResult(keyword);
            } else {
                // 更新对应页面的关键字
                SearchDataVo.getInstance().setKeyword(pageType, keyword);
                // 同步进行数据变更通知页面刷新
                RouteControl.RouteInfo routeInfo = RouteControl.getInstance().getRouteInfo();
                routeInfo.setFromPage("commonSearch")
                        .putExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE, Boolean.TRUE);
                RouteControl.getInstance().setRouteInfo(routeInfo);
                goBack();
            }
        } else {
            mBinding.svKeyword.setText(keyword);
        }
    }

    /**
     * 返回上一页
     */
    private void goBack() {
        // getActivity is null once the fragment is detached, and finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onEventListener(int type, Object data, int pos) {
        // 0：删除全部历史，1：点击搜索词
        if (type == 0) {
            fetchDeleteAllHistoryWord();
        } else if (type == 1) {
            if (pos == 2) {
                emitLegoClickSearchText("500", (String) data);
            } else {
                emitLegoClickSearchText("600", (String) data);
            }
            syncKeyword((String) data, true);
        }
    }
}
