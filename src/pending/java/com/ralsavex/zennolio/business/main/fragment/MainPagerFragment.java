/*
 * Drives a paged list of people cards. It reads the filter bar's query map, posts it as JSON to
 * either a search or a recommend ("guess") endpoint, and fills a RecyclerView adapter, with
 * pull-to-refresh, load-more, a scheduled auto refresh and an optional AI search result header.
 * fetchSearchPerson sets the shared state (pageNum, isSearchMode, isGuessMode, firstSearchTime),
 * and searchPerson, handleSearchPerson and afterSearchPerson read it when the response arrives.
 * Lifecycle order matters: onCreate gets the view models, onCreateView inflates the binding and
 * registers for events, then onViewCreated runs initView, initData and initTrackAreaExposure.
 * Visibility changes start and stop dwell timing, banner playback and exposure reports, and bus
 * events scroll, refresh, bind a phone or update card relationships. Most methods first offer the
 * call to PatchProxy and return early when it reports the call as supported.
 */
package com.ralsavex.zennolio.business.main.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.ad.AdResViewHelper;
import com.ralsavex.zennolio.ad.vo.AdvertisementGroupVo;
import com.ralsavex.zennolio.ai.view.AISearchResultView;
import com.ralsavex.zennolio.ai.vo.AISearchResultVo;
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalPage;
import com.ralsavex.zennolio.business.base.config.FindPeerPageType;
import com.ralsavex.zennolio.business.base.enums.MainTab;
import com.ralsavex.zennolio.business.base.viewmodel.MainViewModel;
import com.ralsavex.zennolio.business.main.adapter.MainPagerQuickAdapter;
import com.ralsavex.zennolio.business.main.net.RequestMainSearchPerson;
import com.ralsavex.zennolio.business.main.viewmodel.FindPeerViewModel;
import com.ralsavex.zennolio.business.main.vo.MainCardInfoV2Vo;
import com.ralsavex.zennolio.business.main.vo.MainCardInfoVo;
import com.ralsavex.zennolio.common.view.DividerItemDecoration;
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo;
import com.ralsavex.zennolio.common.view.RVItemExposureListener;
import com.ralsavex.zennolio.common.vo.RouteControl;
import com.ralsavex.zennolio.common.vo.SearchDataVo;
import com.ralsavex.zennolio.databinding.FragmentMainListBinding;
import com.ralsavex.zennolio.userpermission.UserPermissionHelper;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback;
import com.ralsavex.hunter.login.vo.LoginTypeInfoVo;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;
import com.ralsavex.zpm.ZPMManager;
import com.ralsavex.zpm.ZPMPage;
import com.ralsavex.zpm.buz.AreaExposureCommonParams;
import com.ralsavex.zzrouter.annotation.RouteParam;
import com.ralsavex.zzrouter.vo.RouteBus;

import core.shared.app.biz.main.api.PhoneService;
import core.shared.app.biz.main.event.CardRelationEvent;
import core.shared.app.biz.main.event.MainTabEvent;
import core.shared.app.biz.peer.action.LoginRefreshRunnable;
import core.shared.app.biz.peer.action.SearchClickPermissionCallback;
import core.shared.app.biz.peer.api.SearchService;
import core.shared.app.biz.peer.event.PhoneNumberEvent;
import core.shared.app.config.RefreshConfigManager;
import core.shared.app.record.PageRecordHelper;
import core.shared.app.refresh.PtrHandler;
import core.shared.app.refresh.PtrUtils;
import core.shared.app.refresh.ScrollUtils;
import core.shared.app.util.LoginUtils;
import core.shared.app.util.NumberUtils;
import app.toast.ToastUtils;
import core.shared.app.view.filter.bar.listener.FilterActionListener;
import core.shared.app.view.loadmore.LoadMoreFooterView;
import core.shared.app.view.search.SearchEntryTracker;
import core.shared.device.display.ScreenUtils;
import core.shared.framework.base.bus.EventBusRegistry;
import core.shared.framework.base.event.LoginEvent;
import core.shared.platform.service.client.ApiServiceManager;
import core.shared.platform.utils.impl.AppUtilsHolder;
import core.shared.platform.utils.impl.ResourceProvider;
import core.shared.platform.utils.impl.StringEmptyChecker;
import core.shared.routing.factory.RouteBusFactory;
import core.shared.tracking.area.ExposureTracker;
import lib.common.widget.toast.ToastBuilder;
import app.toast.ToastStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
@NBSInstrumented
@ZPMPage(level = 0, id = "X6019")
@RouteParam
public class MainPagerFragment extends HeroBaseFragment {

    /**
     * Static redirect hook passed to every PatchProxy.proxy call in this class and in its
     * anonymous callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView. Most methods dereference it without a null check, so they may only run
     * once the view exists.
     */
    private FragmentMainListBinding mBinding;

    /**
     * Created in initQuickList. It holds the card list, the optional AI header, the empty view and
     * the load-more footer state that afterSearchPerson drives.
     */
    private MainPagerQuickAdapter baseQuickAdapter;

    /**
     * Its setSkipFirstItem flag is switched on when the AI result header is added and off when it
     * is removed, so divider offsets follow the header.
     */
    private DividerItemDecoration dividerItemDecoration;

    /**
     * Initialised to RECOMMEND and marked with the same "Local_PageType" key that newInstance
     * writes into the arguments. Comparisons against RECOMMEND pick between the two sets of
     * tracker section ids used throughout.
     */
    @RouteParam(name = "Local_PageType")
    private final FindPeerPageType pageType = FindPeerPageType.RECOMMEND;

    /**
     * Scoped to the activity in onCreate, so it is shared beyond this fragment. It receives
     * pageType each time the page becomes visible.
     */
    private MainViewModel mMainViewModel;

    /**
     * Scoped to this fragment. It supplies the ad LiveData and the AI search result LiveData that
     * initView observes.
     */
    private FindPeerViewModel mFindPeerViewModel;

    /**
     * Created lazily the first time a result is shown, then reused. It counts as shown only while
     * getParent() is non-null.
     */
    private AISearchResultView aiSearchResultView;

    /**
     * 先从1开始计算页码
     */
    private int pageNum = 1;

    /**
     * 空页面
     */
    private View mEmptyView;

    /**
     * 是不是第一次加载页面
     */
    private boolean isFirstLoad = true;

    /**
     * 是否为推荐模式：搜索无结果后改为展示推荐列表
     */
    private boolean isGuessMode = false;

    /**
     * 是否有查询条件（tabType之外）
     */
    private boolean isSearchMode = false;

    /**
     * 是否是从查询页面跳回来
     */
    private boolean isBackFromSearch = false;

    /**
     * 页面停留时间的起始时间，页面可见时开始
     */
    private long pageHolderTimestamp = 0L;

    /**
     * Recomputed on each first-page response as "the page came back empty", and reported as
     * "isEmpty" by getLegoParams.
     */
    private boolean isEmptyAfterSearch = false;

    /**
     * 回到顶部按钮是否已经滑出
     */
    private boolean hasShownAnimation = false;

    /**
     * 曝光监听器
     */
    private RVItemExposureListener rVItemExposureListener;

    /**
     * Overwritten from the query map's "searchText" on every fetch. It can become null when that
     * key is absent, and it is passed to the search page and to ad tracking.
     */
    private String mKeyword = "";

    /**
     * Pending preselection stored by setFilterSelected while the filter bar cannot take it yet.
     * While it is non-empty, initData holds back the first list load until initFilterBarView
     * applies the selection and clears this field.
     */
    private String selectedQueryKey;

    /**
     * Value paired with selectedQueryKey. It is cleared together with the key.
     */
    private String selectedQueryVal;

    // 判断首页是否可以开始统计时长了
    private Boolean canStartHolderTime = false;

    // AppBar的垂直偏移量。为0说明完全展开
    private int appBarVerticalOffset = 0;

    /**
     * 自动刷新
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Rows requested per page, for the first page and for every load-more page.
     */
    private static final int pageSize = 20;
    /**
     * Server timestamp taken from each first-page response. It is sent back only on later pages,
     * and only once positive, so paging stays on the same result set. A first-page request never
     * carries it.
     */
    private long firstSearchTime = 0L;

    /**
     * banner卡片滚出屏幕
     */
    private boolean isBannerScrollOffScreen = false;

    /**
     * Posted by sendAutoRefresh after each search request. When it fires it always scrolls to the
     * top, then reloads either visibly or silently depending on whether the page is shown.
     */
    private Runnable runnableAutoRefresh = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            // When the redirect handles run(), the NBS exit call still happens before returning,
            // so the pre and suf instrumentation calls stay paired.
            if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6070, new Class[0], Void.TYPE).isSupported) {
                NBSRunnableInstrumentation.sufRunMethod(this);
                return;
            }
            // Jumps without animation and expands the app bar, so the reloaded first page starts
            // at the top.
            attachToTop(false);
            if (isVisibleToUser()) {
                LoginUtils.showToast(getString(R.string.auto_refresh_toast));
                // While visible, the reload is announced with a toast and the pull-to-refresh
                // header's refresh, rather than swapping data silently.
                mBinding.ptrFrameLayout.autoRefresh();
            } else {
                // While hidden, it reloads directly. refreshPage also resets the filter bar and
                // reloads ads.
                refreshPage();
            }
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * 获取查询列表
     *
     * @param pageNum        页码，从1开始计算
     * @param pageSize       一页查询多少数量
     * @param showBusyAnim   是否展示转圈动画
     */
    private void fetchSearchPerson(int pageNum, int pageSize, boolean showBusyAnim) {
        if(PatchProxy.proxy(new Object[]{new Integer(pageNum), new Integer(pageSize), new Byte(showBusyAnim ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6026, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Page 1 marks a fresh load. It leaves guess mode, may clear the last query key, hides the
        // AI result, skips the permission request below and later replaces firstSearchTime from
        // the response.
        boolean isForceRefresh = pageNum == 1;
        if (isForceRefresh) {
            // 刷新第一页时退出推荐模式
            isGuessMode = false;
        }
        // Only on a fresh load whose last changed filter key was "searchText" is that last-key
        // marker cleared on the filter bar.
        if (isForceRefresh && ((StringEmptyChecker) AppUtilsHolder.textChecker).isKeyEqual(mBinding.includeContent.filterBarView.getLastQueryKey(), "searchText")) {
            mBinding.includeContent.filterBarView.clearLastQueryKey();
        }

        // The query map drives both modes. isSearchMode becomes true when any key besides tabType
        // is present: {tabType:1} gives false, {} gives false, {tabType:1, searchText:"a"} gives
        // true, and {sortId:2} gives true.
        Map<String, Object> queryMap = mBinding.includeContent.filterBarView.getQueryMap();

        //判断是否是查询模式（tabType之外还有查询条件）
        isSearchMode = queryMap.containsKey("tabType") ?
                queryMap.size() > 1 : !(queryMap.isEmpty());

        // 根据查询条件中的tabType获取页面类型
        FindPeerPageType findPeerPageType = FindPeerPageType.Companion.parseFromTabType(NumberUtils.toInteger(queryMap.get("tabType"), -1));
        //未匹配到时使用当前页面类型
        if (findPeerPageType == null) {
            // When tabType is missing or does not map to a page type, the fragment's own pageType
            // is used, so tabType and sceneCode below are always filled.
            findPeerPageType = pageType;
        }

        //重新生成查询参数
        Map<String, Object> hashMap = new HashMap<>();
        // Extra request keys go into this new map, not into the map returned by the filter bar.
        hashMap.putAll(queryMap);
        // refresh and sceneCode are sent only for a plain listing or in guess mode. A filtered
        // search outside guess mode omits them. refresh is 1 for page 1 and 0 afterwards.
        if (!isSearchMode || isGuessMode) {
            hashMap.put("refresh", isForceRefresh ? 1 : 0);
            hashMap.put("sceneCode", findPeerPageType.getSceneCode());
        }
        // tabType is always rewritten from the resolved page type, so an unmatched tabType from
        // the query is replaced by pageType's value.
        hashMap.put("tabType", findPeerPageType.getTabType().getValue());
        hashMap.put("isSearchMode", isSearchMode);
        hashMap.put("isGuessMode", isGuessMode);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        // Example: a first response gave firstSearchTime = T. Page 2 then sends T, while a later
        // page-1 refresh sends none and stores the new value from its own response.
        if (firstSearchTime > 0L && !isForceRefresh) {
            hashMap.put("firstSearchTime", firstSearchTime);
        }

        //查询关键字存一下
        mKeyword = (String) queryMap.get("searchText");
        // The search box mirrors the keyword taken from the current query.
        mBinding.svKeyword.setText(mKeyword);

        // The whole parameter map is serialised with Gson into the request body.
        String json = new Gson().toJson(hashMap);
        RequestMainSearchPerson searchPerson = new RequestMainSearchPerson(json);
        // 是否走推荐接口
        boolean isGuess = findPeerPageType == FindPeerPageType.RECOMMEND && !isSearchMode || isGuessMode;

        // The isGuess expression above parses as (RECOMMEND && !isSearchMode) || isGuessMode. So a
        // recommend page without filters, or any request made in guess mode, goes to searchGuess,
        // and everything else goes to search.
        if (isForceRefresh) {
            // The spinner is turned on only when the caller asked for it, the page is visible and
            // the pull-to-refresh header is not already spinning. onFail checks the same
            // conditions before turning it off.
            if (isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing()) {
                if (showBusyAnim) {
                    setOnBusy(true);
                }
            }
            // 先隐藏AI检索结果
            dismissAISearchResult();
            // A fresh load is sent straight away, without the permission request.
            searchPerson(searchPerson, showBusyAnim, isForceRefresh, isGuess);
            return;
        }

        // Load-more pages first request the BROWSE_PROFILES permission. Only an allowed result
        // sends the request.
        UserPermissionHelper.Companion.requestPermission(this, UserPermissionSceneCode.BROWSE_PROFILES, new UserPermissionListCallback(baseQuickAdapter) {
            @Override
            public void onAllowed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6086, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                searchPerson(searchPerson, showBusyAnim, isForceRefresh, isGuess);
            }

            @Override
            public void onDenied() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6087, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // On denial, load-more ends with no more data and no request is sent.
                afterSearchPerson(isForceRefresh, false);
            }
        });
    }

    /**
     * 提交查询请求
     *
     * @param personRequest 请求封装
     * @param showBusyAnim  是否展示转圈动画
     */
    public void searchPerson(RequestMainSearchPerson personRequest, boolean showBusyAnim, boolean isForceRefresh, boolean isGuess) {
        if(PatchProxy.proxy(new Object[]{personRequest, new Byte(showBusyAnim ? (byte) 1 : 0), new Byte(isForceRefresh ? (byte) 1 : 0), new Byte(isGuess ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6027, new Class[]{RequestMainSearchPerson.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The service comes from ApiServiceManager. The next statement picks searchGuess or search
        // from isGuess and enqueues the call with this fragment as the callback's owner.
        SearchService searchService = ApiServiceManager.INSTANCE.getService(SearchService.class);
        (isGuess ? searchService.searchGuess(personRequest) : searchService.search(personRequest)).enqueue(new ZZCallback<MainCardInfoV2Vo>(this) {
            @Override
            public void onSuccess(@Nullable MainCardInfoV2Vo mainCardInfoVo) {
                if (PatchProxy.proxy(new Object[]{mainCardInfoVo}, this, changeQuickRedirect, false, 6088, new Class[]{MainCardInfoV2Vo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null body is handled as an empty page. In search mode outside guess mode, that
                // switches handleSearchPerson into guess mode.
                if (mainCardInfoVo == null) {
                    handleSearchPerson(isForceRefresh, new ArrayList<>(), showBusyAnim);
                    return;
                }

                // Only a first-page response replaces firstSearchTime. Later pages keep the stored
                // value for paging.
                if (isForceRefresh) {
                    firstSearchTime = mainCardInfoVo.firstSearchTime;
                }

                // In guess mode or a plain listing, every returned card is flagged isGuessMode.
                // The exposure callback reports this flag as is_recommend. The fields are read
                // when the response arrives, not when the request was made.
                if (!AppUtilsHolder.collectionChecker.isEmpty(mainCardInfoVo.list)) {
                    if (isGuessMode || !isSearchMode) {
                        for (MainCardInfoVo mainCardInfoVo2 : mainCardInfoVo.list) {
                            mainCardInfoVo2.isGuessMode = true;
                        }
                    }
                }
                handleSearchPerson(isForceRefresh, mainCardInfoVo.list, showBusyAnim);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6090, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A transport error hides the loading indicator and ends load-more with no more
                // data.
                LoginUtils.hideLoading();
                afterSearchPerson(isForceRefresh, false);
            }

            @Override
            public void onFail(int code, @Nullable String msg) {
                if(PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 6089, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Mirrors the condition that turned the spinner on in fetchSearchPerson, so a
                // spinner started there is stopped here.
                if (isForceRefresh && isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing()) {
                    if (showBusyAnim) {
                        setOnBusy(false);
                    }
                }
                // Waits 200 ms on the calling thread before showing the server message. An
                // interruption is rethrown as a RuntimeException.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                LoginUtils.showErrorToast(msg);
                // A server failure also ends load-more with no more data. On a fresh load it stops
                // the pull-to-refresh header.
                afterSearchPerson(isForceRefresh, false);
            }
        });
        // Runs as soon as the call is enqueued, not when it answers. Every first-page or load-more
        // request restarts the auto-refresh countdown.
        sendAutoRefresh();
    }

    /**
     * 查询成功后，处理返回数据
     *
     * @param isForceRefresh 是否强制刷新，必须刷新的场景有切换页签、下拉刷新等
     * @param responseList   返回的数据列表
     * @param showBusyAnim   是否展示转圈动画
     */
    private void handleSearchPerson(boolean isForceRefresh, List<MainCardInfoVo> responseList, boolean showBusyAnim) {
        if(PatchProxy.proxy(new Object[]{new Byte(isForceRefresh ? (byte) 1 : 0), responseList, new Byte(showBusyAnim ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6028, new Class[]{Boolean.TYPE, List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // showBusyAnim is true only for refreshes from refreshPage and from returning from search.
        // Those also reload the filter rows from the server.
        if (showBusyAnim) {
            refreshFilter();
        }
        boolean hasData = !responseList.isEmpty();
        // A fresh load resets exposure tracking and replaces the adapter data. It also records
        // whether the page was empty and reports the page-show area.
        if (isForceRefresh) {
            isEmptyAfterSearch = !hasData;
            emitLegoPageShow();
            if (rVItemExposureListener != null) {
                rVItemExposureListener.reset();
            }
            baseQuickAdapter.setNewData(responseList);
            // Marked ready only after the new data is set, so exposure checks run against the new
            // list.
            rVItemExposureListener.setReady(true);
        }
        // There are three outcomes. With data, later pages are appended and load-more stays open.
        // Empty in search mode outside guess mode switches to guess mode, adds a divider and keeps
        // load-more open. Otherwise load-more ends. Example: search "abc", page 1 returns nothing,
        // so isGuessMode becomes true and the divider is added. The next load-more asks for page
        // 2, and isGuess is true, so searchGuess is called with refresh=0 and sceneCode.
        if (hasData) {
            if (!isForceRefresh) {
                baseQuickAdapter.addData(responseList);
            }
            afterSearchPerson(isForceRefresh, true);
        } else if (isSearchMode && !isGuessMode) {
            //搜索无结果时切换为推荐模式，并追加分隔项
            isGuessMode = true;
            appendEmptyDivider();
            afterSearchPerson(isForceRefresh, true);
        } else {
            afterSearchPerson(isForceRefresh, false);
        }
    }

    /**
     * 追加无结果分隔项
     */
    private void appendEmptyDivider() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: with 5 cards already loaded, an empty page appends a contentType -1 item. An
        // empty first page appends -2. The adapter renders each contentType its own way.
        boolean isDividerFollow = baseQuickAdapter.getData().size() > 0;
        MainCardInfoVo mainCardInfoVo = new MainCardInfoVo();
        if (isDividerFollow) {
            mainCardInfoVo.contentType = -1;
        } else {
            mainCardInfoVo.contentType = -2;
        }
        // The divider is an ordinary MainCardInfoVo in the list. The exposure switch has no case
        // for -1 or -2, so it sends no event for it.
        baseQuickAdapter.addData(mainCardInfoVo);
    }

    /**
     * 查询结束后，结束加载状态
     *
     * @param isForceRefresh 是否强制刷新，必须刷新的场景有切换页签、下拉刷新等
     * @param hasMore        是否还有更多数据
     */
    private void afterSearchPerson(boolean isForceRefresh, boolean hasMore) {
        if(PatchProxy.proxy(new Object[]{new Byte(isForceRefresh ? (byte) 1 : 0), new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6030, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The spinner is cleared only while the page is visible.
        if (isVisibleToUser()) {
            setOnBusy(false);
        }
        if (isForceRefresh) {
            // The flag is copied, then reset at once, so it affects only this one finished
            // refresh.
            boolean isBackFromSearch = this.isBackFromSearch;
            // 恢复刚设置的标记位
            this.isBackFromSearch = false;
            mBinding.ptrFrameLayout.refreshComplete();
            // The empty view is attached lazily after the first fresh load finishes, so the
            // placeholder cannot appear before any load has completed.
            if (baseQuickAdapter.getEmptyView() == null) {
                baseQuickAdapter.setEmptyView(mEmptyView);
            }
            // After returning from search, only the list scrolls. The app bar stays as onResume
            // collapsed it.
            attachToTop(false, isBackFromSearch);
        }
        // loadMoreComplete lets the footer trigger loadMoreList again. loadMoreEnd stops further
        // paging until the next fresh load.
        if (hasMore) {
            baseQuickAdapter.loadMoreComplete();
        } else {
            baseQuickAdapter.loadMoreEnd();
        }
    }

    private Map<String, String> getAISearchResultTrackParams(AISearchResultVo data, String queryContent) {
        // When the redirect supports the call, its result is returned instead of the map built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data, queryContent}, this, changeQuickRedirect, false, 6052, new Class[]{AISearchResultVo.class, String.class}, Map.class);
        if(result.isSupported) {
            return (Map) result.result;
        }
        // Keys are added only for non-empty values. Null data yields at most "keyWord", and an
        // empty query adds nothing for it.
        Map<String, String> params = new HashMap<>();
        if (data != null) {
            String belongUid = data.getUid();
            if (!TextUtils.isEmpty(belongUid)) {
                params.put("belonguid", belongUid);
            }
            String presentType = data.getContentType();
            if (!TextUtils.isEmpty(presentType)) {
                params.put("searchType", presentType);
            }
        }
        if (!TextUtils.isEmpty(queryContent)) {
            params.put("keyWord", queryContent);
        }
        return params;
    }

    private void trackAISearchResultAreaExposure(AISearchResultVo data, String queryContent) {
        if(PatchProxy.proxy(new Object[]{data, queryContent}, this, changeQuickRedirect, false, 6053, new Class[]{AISearchResultVo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reports the AI result area under section "130" each time a result is shown.
        ExposureTracker.INSTANCE.exposeArea(this,
                new AreaExposureCommonParams()
                        .setSectionId("130")
                        .setExtraCustomParams(getAISearchResultTrackParams(data, queryContent))
        );
    }

    private void trackAISearchResultClick(AISearchResultVo data, String queryContent) {
        if(PatchProxy.proxy(new Object[]{data, queryContent}, this, changeQuickRedirect, false, 6054, new Class[]{AISearchResultVo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The click is reported under the same section "130", with the params built from the data
        // and query captured when the result was shown.
        ExposureTracker.INSTANCE.emitClickEvent("", "130", 1, "", getAISearchResultTrackParams(data, queryContent));
    }

    private void dismissAISearchResult() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // It acts only while the header is attached. Repeated calls, or calls before anything was
        // shown, do nothing.
        if (baseQuickAdapter != null && aiSearchResultView != null && aiSearchResultView.getParent() != null) {
            if (dividerItemDecoration != null) {
                // 先把分割线的位移恢复了，再移除头部
                dividerItemDecoration.setSkipFirstItem(false);
            }
            // The divider skip flag is reset before the header leaves, so the first card's divider
            // is laid out as a normal item.
            baseQuickAdapter.removeHeaderView(aiSearchResultView);
        }
    }

    private void refreshAISearchResult(AISearchResultVo data, String queryContent) {
        if(PatchProxy.proxy(new Object[]{data, queryContent}, this, changeQuickRedirect, false, 6039, new Class[]{AISearchResultVo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A result is shown only when its isShow is exactly TRUE. A null result or a null or false
        // isShow removes any shown header instead.
        if (data != null && Objects.equals(data.isShow(), Boolean.TRUE)) {
            // The view is built once and reused for later results.
            if (aiSearchResultView == null) {
                Context context = getContext();
                // Without a context it returns before tracking or showing anything. Any existing
                // header is left as it is.
                if (context == null) {
                    //未附加到Context时不展示
                    return;
                }
                aiSearchResultView = new AISearchResultView(context);
            }
            // Exposure is tracked on every shown result, even when the header was already
            // attached.
            trackAISearchResultAreaExposure(data, queryContent);
            aiSearchResultView.setData(data);
            // The click runnable captures this result and query, and it is replaced on each
            // refresh, so clicks report the latest data.
            aiSearchResultView.setTrackSingleClickRunnable(() -> {
                if (!PatchProxy.proxy(new Object[]{data, queryContent}, this, changeQuickRedirect, false, 6055, new Class[]{AISearchResultVo.class, String.class}, Void.TYPE).isSupported) {
                    trackAISearchResultClick(data, queryContent);
                }
            });

            showAISearchResult();
            // Scrolls the list to the top but leaves the app bar as it is, so the new header is in
            // view.
            attachToTop(false, true);
        } else {
            dismissAISearchResult();
        }
    }

    private void showAISearchResult() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The getParent()==null guard stops the same view being added as a header twice.
        if (baseQuickAdapter != null && aiSearchResultView != null && aiSearchResultView.getParent() == null) {
            if (dividerItemDecoration != null) {
                // 先把分割线该移的移了，再添加头部
                dividerItemDecoration.setSkipFirstItem(true);
            }
            // The header becomes adapter position 0, which is why the divider decoration was told
            // to skip the first item.
            baseQuickAdapter.addHeaderView(aiSearchResultView);
        }
    }

    private void sendAutoRefresh() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing before posting keeps at most one pending auto refresh. The handler runs on the
        // main looper.
        handler.removeCallbacks(runnableAutoRefresh);
        // The delay comes from RefreshConfigManager for the FIND_PEER page.
        long interval = RefreshConfigManager.INSTANCE.getInterval(AutoRefreshIntervalPage.FIND_PEER);
        handler.postDelayed(runnableAutoRefresh, interval);
    }

    private void attachToTop(boolean scrollIsSmooth) {
        if(PatchProxy.proxy(new Object[]{new Byte(scrollIsSmooth ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6031, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The one-argument form always expands the app bar too.
        attachToTop(scrollIsSmooth, false);
    }

    /**
     * 将列表滚到顶部
     *
     * @param scrollIsSmooth 滚动是否采用平滑模式（动画效果）
     */
    private void attachToTop(boolean scrollIsSmooth, boolean isBackFromSearch) {
        if(PatchProxy.proxy(new Object[]{new Byte(scrollIsSmooth ? (byte) 1 : 0), new Byte(isBackFromSearch ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6032, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The smooth variant animates the list and the app bar expansion. The other variant jumps.
        if (scrollIsSmooth) {
            mBinding.includeContent.rvContent.smoothScrollToPosition(0);
        } else {
            mBinding.includeContent.rvContent.scrollToPosition(0);
        }
        // When returning from search, the app bar is left unchanged.
        if (!isBackFromSearch) {
            mBinding.includeContent.appBar.setExpanded(true, scrollIsSmooth);
        }
    }

    /**
     * 上拉加载更多
     */
    private void loadMoreList() {
        // pageNum is pre-incremented, so after page 1 the first load-more asks for page 2.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fetchSearchPerson(++pageNum, pageSize, false);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainTabEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6013, new Class[]{MainTabEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only for an event aimed at the MAIN tab while this page is visible. It
        // smooth-scrolls and expands the app bar, and starts pull-to-refresh when event.refresh is
        // set.
        if (event != null && event.tab == MainTab.MAIN && isVisibleToUser()) {
            attachToTop(true);
            if (event.refresh) {
                mBinding.ptrFrameLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onStart() {
        // Only the NBS session markers wrap the super call. There is no PatchProxy check here.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6012, new Class[]{LoginEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null events, null login info and unsuccessful logins are ignored.
        if (event == null) {
            return;
        }
        LoginTypeInfoVo loginInfo = event.loginInfo;
        if (loginInfo == null) {
            return;
        }
        boolean isLoginSuccess = loginInfo.isLoginSuccess();
        if (isLoginSuccess) {
            // A successful login schedules LoginRefreshRunnable for this fragment after 1000 ms.
            LoginUtils.postDelayed(new LoginRefreshRunnable(this, isLoginSuccess), 1000L, Boolean.TRUE);
        }
    }

    /**
     * 手机号授权成功，收到通知后刷新用户电话
     */
    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PhoneNumberEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6014, new Class[]{PhoneNumberEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hidden or invisible instances ignore the event, so only the page on screen binds the
        // phone.
        if (isHidden() || !isVisibleToUser()) {
            return;
        }
        // Skips events whose phone text the shared textChecker reports as empty.
        if (event != null && !((StringEmptyChecker) AppUtilsHolder.textChecker).isEmpty(event.phone, true)) {
            getPhoneNum(event.phone);
        }
    }

    private void getPhoneNum(String code) {
        if(PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 6034, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        PhoneService phoneService = ApiServiceManager.INSTANCE.getService(PhoneService.class);
        // Sends the code to bindPhone. A non-empty reply is shown as a toast with the default
        // icon.
        phoneService.bindPhone(code).enqueue(new ZZCallback<String>(this) {
            @Override
            public void onSuccess(@Nullable String f) {
                if (PatchProxy.proxy(new Object[]{f}, this, changeQuickRedirect, false, 6071, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!((StringEmptyChecker) AppUtilsHolder.textChecker).isEmpty(f, true)) {
                    ToastUtils.show(f, ((ResourceProvider) AppUtilsHolder.resources).getDefaultIcon());
                }
            }

            @Override
            public void onFail(int errCode, @Nullable String msg) {
                if(PatchProxy.proxy(new Object[]{new Integer(errCode), msg}, this, changeQuickRedirect, false, 6072, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The server message is shown when it has text. Otherwise an error toast with
                // empty text is shown. onError always uses the empty text.
                if (!((StringEmptyChecker) AppUtilsHolder.textChecker).isEmpty(msg, true)) {
                    ToastBuilder.create(msg, ToastStyle.ERROR).show();
                } else {
                    ToastBuilder.create("", ToastStyle.ERROR).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6073, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastBuilder.create("", ToastStyle.ERROR).show();
            }
        });
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CardRelationEvent event) {
        if(PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6015, new Class[]{CardRelationEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens before the adapter exists.
        if (event == null || baseQuickAdapter == null) {
            return;
        }
        String cardUid = event.uid;
        int relationship = event.relationship;

        boolean isNeedRefresh = false;
        // Every card and every ad nested in a card is checked against the uid. Example: a uid
        // matching card 3 and an ad inside card 7 updates both, followed by a single
        // notifyDataSetChanged.
        for (MainCardInfoVo data : baseQuickAdapter.getData()) {
            // Null list entries are skipped.
            if (data == null) {
                continue;
            }
            if (Objects.equals(cardUid, data.uid)) {
                data.relationship = relationship;
                isNeedRefresh = true;
            }
            List<MainCardInfoVo.Advertisement> adList = data.advertisementList;
            // Cards without an advertisement list skip the inner loop.
            if (adList != null) {
                for (MainCardInfoVo.Advertisement ad : adList) {
                    if (Objects.equals(cardUid, ad.uid)) {
                        ad.relationship = relationship;
                        isNeedRefresh = true;
                    }
                }
            }
        }

        // The whole list is redrawn only when at least one relationship changed.
        if (isNeedRefresh) {
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    public void refreshPage() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the filter selection before the fresh load, so the reload uses the reset query.
        // It is used by pull-to-refresh and by the hidden auto-refresh path.
        if (mBinding.includeContent.filterBarView != null) {
            mBinding.includeContent.filterBarView.reset();
        }
        // 强制刷新
        refreshList(true);
        // 刷新广告位
        getAdData();
    }

    /**
     * 重置筛选条件
     */
    private void refreshFilter() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SearchService searchService = ApiServiceManager.INSTANCE.getService(SearchService.class);
        // Filter rows are requested for the tab of pageType, not for the tab in the current query.
        searchService.getFilterList(pageType.getTabType().getValue()).enqueue(new ZZCallback<FilterDataVo>(this) {
            @Override
            public void onSuccess(@Nullable FilterDataVo filterDataVo) {
                if (PatchProxy.proxy(new Object[]{filterDataVo}, this, changeQuickRedirect, false, 6084, new Class[]{FilterDataVo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Success rebuilds the filter bar. initFilterBarView also applies any pending
                // preselection.
                if (filterDataVo != null) {
                    initFilterBarView(filterDataVo.filterList);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // 有预选筛选条件时列表刷新被推迟，筛选栏加载失败时主动刷新
                if (!TextUtils.isEmpty(selectedQueryKey)) {
                    refreshList(false);
                }
            }

            @Override
            public void onFail(int errCode, @Nullable String msg) {
                // A failure reply shows its message only in the pending-preselection case, then
                // starts the held-back load.
                if (!TextUtils.isEmpty(selectedQueryKey)) {
                    LoginUtils.showErrorToast(msg);
                    refreshList(false);
                }
            }
        });
    }

    /***
     * 刷新列表数据
     *
     * @param showBusyAnim 是否显示loading
     */
    private void refreshList(boolean showBusyAnim) {
        if(PatchProxy.proxy(new Object[]{new Byte(showBusyAnim ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6024, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Resets paging, so the next load-more after this refresh asks for page 2.
        pageNum = 1;
        fetchSearchPerson(pageNum, pageSize, showBusyAnim);
    }

    private long getPageHolderTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6048, new Class[0], Long.TYPE);
        if(result.isSupported) {
            return ((Long) result.result).longValue();
        }
        // Rounds elapsed milliseconds to whole seconds. Example: a 12,600 ms stay becomes 12.6 and
        // then 13.
        return Math.round((System.currentTimeMillis() - pageHolderTimestamp) / 1000.0);
    }

    private void emitLegoPageShow() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page-show area uses section "100" on the recommend page and "200" otherwise.
        String trackDotId = pageType == FindPeerPageType.RECOMMEND ? "100" : "200";
        ExposureTracker.INSTANCE.exposeArea(this,
                new AreaExposureCommonParams()
                        .setSectionId(trackDotId)
                        .setExtraCustomParams(getLegoParams()));
    }

    private void emitLegoPageLeave() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6047, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 未开始计时则不上报
        if (!canStartHolderTime) {
            return;
        }
        // getLegoParams returns a new map, so adding the duration does not touch any shared state.
        Map<String, String> extraParams = getLegoParams();
        // 再额外加一个eventduration
        extraParams.put("eventduration", String.valueOf(Math.round(getPageHolderTime())));
        // 不同页签，用Section区分
        String trackDotId = pageType == FindPeerPageType.RECOMMEND ? "100" : "200";
        // The event's duration is measured from the last startPageHolderTime.
        ExposureTracker.INSTANCE.emitPageEvent("", trackDotId, 0, extraParams);
        // Clearing the flag stops a second hide from reporting again until startPageHolderTime
        // runs.
        canStartHolderTime = false;
    }

    private void emitLegoPageClick(String trackDotId) {
        if(PatchProxy.proxy(new Object[]{trackDotId}, this, changeQuickRedirect, false, 6050, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks carry the same page params as the show and leave events.
        ExposureTracker.INSTANCE.emitPageEvent("", trackDotId, 0, getLegoParams());
    }

    //埋点页面参数
    public Map<String, String> getLegoParams() {
        // When the redirect supports the call, its map is returned directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6044, new Class[0], Map.class);
        if(result.isSupported) {
            return (Map) result.result;
        }
        // Falls back to an empty map when the filter bar is absent. "keyWord" is then null and
        // "screenparam" is "{}".
        Map<String, Object> queryMapRaw = new HashMap<>();
        if (mBinding.includeContent.filterBarView != null) {
            queryMapRaw = mBinding.includeContent.filterBarView.getQueryMap();
        }

        Map<String, String> params = new HashMap<>();
        params.put("keyWord", (String) queryMapRaw.get("searchText"));
        params.put("isEmpty", isEmptyAfterSearch ? "1" : "0");

        Gson gson = new Gson();
        // The whole raw query map is serialised as "screenparam", so every active filter is
        // reported.
        String screenParam = gson.toJson(queryMapRaw);
        params.put("screenparam", screenParam);
        return params;
    }

    /**
     * 初始化View
     */
    private void initView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6016, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 搜索框
        mBinding.svKeyword.setOnClickListener(v -> {
            // The NBS enter call is matched by an exit call on both return paths.
            NBSActionInstrumentation.onClickEventEnter(v);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6060, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The tap is tracked first. Then the BROWSE_PROFILES_SEARCH permission is requested,
            // and SearchClickPermissionCallback decides what follows.
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            SearchEntryTracker.INSTANCE.trackClick(pageType);
            UserPermissionHelper.Companion.requestPermission(this, UserPermissionSceneCode.BROWSE_PROFILES_SEARCH, new SearchClickPermissionCallback(this));
            NBSActionInstrumentation.onClickEventExit();
        });
        // Target elevation is set to 0 on the app bar.
        mBinding.includeContent.appBar.setTargetElevation(0f);
        mBinding.includeContent.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 6078, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Saved for checkCanDoRefresh, which allows pull-to-refresh only at offset 0.
                appBarVerticalOffset = verticalOffset;

                // The banner counts as off screen once the upward offset passes its bottom.
                // Example: with bottom 300 px, offset -301 is off screen and -300 is not.
                boolean isBannerScrollOffScreenLocal = verticalOffset < -mBinding.includeContent.bannerAd.getBottom();
                // Playback is switched only when that state flips, not on every offset change.
                if (isBannerScrollOffScreen != isBannerScrollOffScreenLocal) {
                    isBannerScrollOffScreen = isBannerScrollOffScreenLocal;

                    if (isBannerScrollOffScreen) {
                        stopBannerPlay();
                    } else {
                        startBannerPlay();
                    }
                }

                // Collapsing or expanding the app bar moves the list, so card exposure is checked
                // again.
                if (rVItemExposureListener != null) {
                    rVItemExposureListener.checkExposure();
                }
            }
        });
        mBinding.includeContent.filterBarView.setOnFilterActionListener(new FilterActionListener() {
            @Override
            public void onFilterAction(String action) {
                if(PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 6079, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // When the filter popup opens ("show"), the app bar collapses with animation so
                // the popup sits under the top.
                if (action.equals("show")) {
                    mBinding.includeContent.appBar.setExpanded(false, true);
                }
            }
        });

        // 回到顶部
        mBinding.includeContent.ivBackTop.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6059, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AutoTrackClick.INSTANCE.autoTrackOnClick(v);
            // The back-to-top tap is reported as "108" on the recommend page and "208" otherwise.
            // Then the page smooth-scrolls up.
            ExposureTracker.INSTANCE.emitClickEvent("", pageType == FindPeerPageType.RECOMMEND ? "108" : "208", 0, "", new HashMap<>());
            attachToTop(true);
            NBSActionInstrumentation.onClickEventExit();
        });

        // 下拉刷新
        initRefreshView();

        // 列表加载View
        initQuickList();

        // Ad results requested by getAdData arrive here, tied to the view lifecycle, and are bound
        // to the banner views.
        mFindPeerViewModel.getAdData().observe(getViewLifecycleOwner(), data -> {
            if (!PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 6058, new Class[]{AdvertisementGroupVo.class}, Void.TYPE).isSupported) {
                refreshAdView(data);
            }
        });

        // The pair carries the query first and the result second. The order is swapped for
        // refreshAISearchResult.
        mFindPeerViewModel.getAiSearchResult().observe(getViewLifecycleOwner(), pair -> {
            if (!PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 6057, new Class[]{Pair.class}, Void.TYPE).isSupported) {
                refreshAISearchResult(pair.getSecond(), pair.getFirst());
            }
        });
    }

    /**
     * 初始化刷新頭部
     */
    private void initRefreshView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6017, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PtrFrameLayout ptrFrameLayout = this.mBinding.ptrFrameLayout;
        // The PtrHandler set here decides whether a pull may start and what a refresh does.
        ptrFrameLayout.setHeaderView(PtrUtils.createHeader(ptrFrameLayout)).ptrHandler = new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if(PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 6081, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Pull-to-refresh reloads everything through refreshPage: it resets filters, loads
                // page 1 with the spinner and reloads ads.
                refreshPage();
            }

            @Override
            public boolean checkCanDoRefresh(ArrayList<View> viewTouchs, float ancle, float x, float y, float z) {
                Object[] objArr = {viewTouchs, new Float(ancle), new Float(x), new Float(y), new Float(z)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class cls = Float.TYPE;
                PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 6080, new Class[]{ArrayList.class, cls, cls, cls, cls}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // A pull is refused while a filter popup is open.
                if (mBinding.includeContent.filterBarView.isPopupShowing()) {
                    return false;
                }
                // A pull is allowed only when the list is at its top and the app bar is fully
                // expanded (offset 0).
                return ScrollUtils.isScrollTop(mBinding.includeContent.rvContent) && appBarVerticalOffset == 0;
            }
        };
    }

    /**
     * 初始列表模块
     */
    public void initQuickList() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 创建分割线
        dividerItemDecoration = new DividerItemDecoration(
                requireContext(),
                R.color.RGB_F7F6F6,
                AppUtilsHolder.dimen.dp(8f),
                AppUtilsHolder.dimen.dp(0f));
        //设置布局管理器
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // A vertical, non-reversed LinearLayoutManager. onScrolled casts to this type.
        mBinding.includeContent.rvContent.setLayoutManager(linearLayoutManager);
        //添加分割线
        mBinding.includeContent.rvContent.addItemDecoration(dividerItemDecoration);
        //滚动监听，控制回到顶部按钮
        mBinding.includeContent.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 6083, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // The first visible position includes the AI header when one is attached.
                LinearLayoutManager tmpManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (tmpManager != null) {
                    // The button slides in once any item after position 0 is at the top of the
                    // screen, and slides back when position 0 is visible again.
                    int visibleTop = tmpManager.findFirstVisibleItemPosition();
                    //当在屏幕顶部可见第一个不是第0个cell的时候，显示回到顶部的icon
                    showTopSearchLayoutAnimation(visibleTop > 0);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if(PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 6082, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The adapter is built with pageType and this fragment.
        baseQuickAdapter = new MainPagerQuickAdapter(pageType, this);
        baseQuickAdapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more is bound to rvContent and calls loadMoreList, which fetches pageNum+1 without
        // the spinner.
        baseQuickAdapter.setOnLoadMoreListener(this::loadMoreList, mBinding.includeContent.rvContent);
        // Item animations are switched off right after the adapter is attached.
        mBinding.includeContent.rvContent.setAdapter(baseQuickAdapter);
        // 关闭列表动画
        mBinding.includeContent.rvContent.setItemAnimator(null);
    }

    /**
     * 回到顶部按钮的滑入滑出动画
     */
    private void showTopSearchLayoutAnimation(boolean isShow) {
        if(PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6021, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // hasShownAnimation makes each direction run only on a state change. Repeated scroll
        // callbacks with the same value return early.
        if (isShow) {
            if (hasShownAnimation) {
                return;
            }
            hasShownAnimation = true;
            // Slides the button 57 dp to the left over 500 ms. The reverse animation below moves
            // it from -57 dp back to 0.
            ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", 0f, -ScreenUtils.getInstance().dp(57f))
                    .setDuration(500)
                    .start();
        } else {
            if (!hasShownAnimation) {
                return;
            }
            hasShownAnimation = false;
            ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX", -ScreenUtils.getInstance().dp(57f), 0f)
                    .setDuration(500)
                    .start();
        }
    }

    private void trackAdAreaExposure() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reports the ad areas using the LiveData's current value, which is whatever getAdData
        // last delivered.
        AdResViewHelper.INSTANCE.trackAreaExposure(this, pageType, mFindPeerViewModel.getAdData().getValue(), mBinding.includeContent, "120", "110", "111", mKeyword);
    }

    private void refreshAdView(AdvertisementGroupVo adData) {
        if(PatchProxy.proxy(new Object[]{adData}, this, changeQuickRedirect, false, 6036, new Class[]{AdvertisementGroupVo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Binds ad views under the BROWSE_PROFILES_ADVERTISEMENT_BANNER permission scene, with the
        // current keyword.
        AdResViewHelper.INSTANCE.bindAdView(this, pageType, adData, mBinding.includeContent, UserPermissionSceneCode.BROWSE_PROFILES_ADVERTISEMENT_BANNER, "120", "110", "111", mKeyword);
    }

    private void getAdData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requests ads for pageType. The result reaches refreshAdView through the observer set up
        // in initView.
        mFindPeerViewModel.getAdData(getViewLifecycleOwner(), pageType);
    }

    /**
     * 初始列表数据和筛选条件
     */
    public void initData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6019, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 初次进入，重置筛选条件，且刷新数据
        refreshFilter();
        // 有预选筛选条件时，等筛选栏初始化后再刷新
        if (TextUtils.isEmpty(selectedQueryKey)) {
            // Without a pending preselection the first page loads at once. Otherwise
            // initFilterBarView or the filter failure path starts it.
            refreshList(false);
        }

        // Ads are requested on every initData, in parallel with the list.
        getAdData();
    }

    private void initFilterBarView(List<FilterDataVo.FilterRow> filterList) {
        if(PatchProxy.proxy(new Object[]{filterList}, this, changeQuickRedirect, false, 6023, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The filter bar is rebuilt with the server rows, the BROWSE_PROFILES_SEARCH scene and
        // pageType.
        mBinding.includeContent.filterBarView.init(UserPermissionSceneCode.BROWSE_PROFILES_SEARCH, filterList, pageType, this);

        // Each query change reports a click chosen by the last changed key, then reloads page 1
        // without the spinner. "sortId" maps to 103/203, "searchText" to 104/204 and anything else
        // to 102/202.
        mBinding.includeContent.filterBarView.onQueryChangeListener = () -> {
            // 按最后变更的筛选项上报点击
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6056, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            String queryKey = mBinding.includeContent.filterBarView.getLastQueryKey();
            if (((StringEmptyChecker) AppUtilsHolder.textChecker).isKeyEqual(queryKey, "sortId")) {
                emitLegoPageClick(pageType == FindPeerPageType.RECOMMEND ? "103" : "203");
            } else if (((StringEmptyChecker) AppUtilsHolder.textChecker).isKeyEqual(queryKey, "searchText")) {
                emitLegoPageClick(pageType == FindPeerPageType.RECOMMEND ? "104" : "204");
            } else {
                emitLegoPageClick(pageType == FindPeerPageType.RECOMMEND ? "102" : "202");
            }

            refreshList(false);
        };

        // The pending selection is applied once. Both fields are cleared before selectFilter, so a
        // later filter reload does not apply it again.
        if (!TextUtils.isEmpty(selectedQueryKey)) {
            String queryKey = selectedQueryKey;
            String queryValue = selectedQueryVal;
            selectedQueryKey = null;
            selectedQueryVal = null;
            // If selectFilter returns true, the change listener above already reloads. A false
            // return needs this explicit load, or the held-back first page would never be fetched.
            if (!mBinding.includeContent.filterBarView.selectFilter(queryKey, queryValue)) {
                // 未触发筛选回调时主动刷新
                refreshList(false);
            }
        }
    }

    /**
     * 跳转搜索页
     */
    public final void toSearchPage() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Routes to the "commonSearch" page with the current keyword, pageType and its tab value.
        // onResume recognises the return by that fromPage name.
        RouteBus builder = RouteBusFactory.create();
        builder.tradeLine = "core";
        builder.pageType = "commonSearch";
        builder.action = "jump";
        builder.setParam("searchKeyword", mKeyword)
                .setSerializableParam("searchPageType", pageType)
                .setIntParam("searchTabType", pageType.getTabType().getValue()).navigate(((ResourceProvider) AppUtilsHolder.resources).getRouteScheme());
    }

    public static MainPagerFragment newInstance(FindPeerPageType pageType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageType}, null, changeQuickRedirect, true, 6005, new Class[]{FindPeerPageType.class}, MainPagerFragment.class);
        if(result.isSupported) {
            return (MainPagerFragment) result.result;
        }
        // The page type is stored under "Local_PageType", the key named on the pageType field.
        MainPagerFragment fragment = new MainPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Local_PageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setFilterSelected(String queryKey, String queryValue) {
        if(PatchProxy.proxy(new Object[]{queryKey, queryValue}, this, changeQuickRedirect, false, 6043, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty key is ignored.
        if (!TextUtils.isEmpty(queryKey)) {
            // When the filter bar is built and not empty, the selection is applied now after a
            // reset, and selectFilter's own change callback drives the reload. Otherwise it is
            // stored for initFilterBarView to apply.
            if (mBinding != null && !mBinding.includeContent.filterBarView.isFilterEmpty()) {
                // 重置筛选条件
                mBinding.includeContent.filterBarView.reset();
                // 设置筛选条件
                mBinding.includeContent.filterBarView.selectFilter(queryKey, queryValue);
            } else {
                selectedQueryKey = queryKey;
                selectedQueryVal = queryValue;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6006, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Both view models are created before any view exists. initView observes the
        // fragment-scoped one.
        mFindPeerViewModel = new ViewModelProvider(this).get(FindPeerViewModel.class);
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The NBS begin and end markers wrap both the redirect path and the normal path.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6007, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        mBinding = FragmentMainListBinding.inflate(inflater, container, false);
        // Registers for bus events here. Unregistering happens in onDestroy, not onDestroyView.
        EventBusRegistry.register(this);
        PageRecordHelper.INSTANCE.record(pageType);
        // Inflated without a parent. afterSearchPerson attaches it to the adapter after the first
        // finished fresh load.
        mEmptyView = inflater.inflate(R.layout.empty_trade_frag_load_end, null, false);
        View view = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6009, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();

        // Resumes while not visible to the user do nothing.
        if (!isVisibleToUser()) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }

        // The first visible resume is skipped, because onViewCreated already loaded the data.
        if (isFirstLoad) {
            isFirstLoad = false;
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }

        // Only a return from the "commonSearch" page whose KEYWORD_CHANGE extra is true goes past
        // these checks.
        RouteControl.RouteInfo routeInfo = RouteControl.getInstance().getRouteInfo();
        // 这里只处理来自查询页面的回退
        if (!((StringEmptyChecker) AppUtilsHolder.textChecker).isKeyEqual(routeInfo.getFromPage(), "commonSearch")) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        // 关键词有变化时才刷新
        if (!(Boolean) routeInfo.getExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE)) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        // Consumed by the next afterSearchPerson fresh load, which then keeps the app bar
        // collapsed.
        isBackFromSearch = true;
        // Collapses at once without animation, so the list starts right under the search area.
        mBinding.includeContent.appBar.setExpanded(false, false);
        String currentKeyword = SearchDataVo.getInstance().getKeyword(pageType);
        // The keyword from SearchDataVo for this page type is written into the filter bar's
        // "searchText" before the reload reads the query map.
        if (mBinding.includeContent.filterBarView != null) {
            // 同步搜索关键词到筛选栏
            mBinding.includeContent.filterBarView.updateQuery("searchText", "6", currentKeyword, false);
        }

        // Reloads page 1 with the spinner. The AI result request then delivers through
        // getAiSearchResult to refreshAISearchResult.
        refreshList(true);
        // 主动请求AI检索条
        mFindPeerViewModel.getAISearchData(getViewLifecycleOwner(), currentKeyword);
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 6008, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // initView must run first, because initData's load path uses the adapter and the filter
        // bar listeners it sets up. The exposure listener is created after the first request is
        // only enqueued.
        initView();
        initData();
        initTrackAreaExposure();
    }

    private void initTrackAreaExposure() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Watches rvContent for visible cards. The callback builds per-card params, and the
        // provider reports how many header rows precede the data.
        rVItemExposureListener = new RVItemExposureListener(mBinding.includeContent.rvContent, new RVItemExposureListener.ExposureCallback() {
            /**
             * 卡片曝光时回调
             *
             * @param position 卡片位置
             */
            @Override
            public void onExposure(int position) {
                if (PatchProxy.proxy(new Object[]{ position }, this, changeQuickRedirect, false, 6075, new Class[]{ Integer.TYPE }, Void.TYPE).isSupported) {
                    return;
                }
                // Positions beyond the data, or any position while the list is empty, are dropped
                // from exposure tracking instead of reported.
                if (baseQuickAdapter.getData().isEmpty() || position >= baseQuickAdapter.getData().size() || !(baseQuickAdapter.getData().get(position) instanceof MainCardInfoVo)) {
                    rVItemExposureListener.removeExposure(position);
                    return;
                }

                // Starts from the page params, then overwrites keyWord, isEmpty and screenparam
                // from the current filter query and adapter size.
                Map<String, String> params = getLegoParams();
                Map<String, Object> queryMapRaw = new HashMap<>();
                if (mBinding.includeContent.filterBarView != null) {
                    queryMapRaw = mBinding.includeContent.filterBarView.getQueryMap();
                }
                String keyWord = (String) queryMapRaw.get("searchText");
                Gson gson = new Gson();
                String screenParam = gson.toJson(queryMapRaw);
                boolean isEmpty = baseQuickAdapter.getData().size() == 0;

                params.put("keyWord", keyWord);
                params.put("isEmpty", isEmpty ? "1" : "0");
                params.put("screenparam", screenParam);

                MainCardInfoVo mainCardInfo = baseQuickAdapter.getData().get(position);
                // 根据位置得到实际对应的内容类型
                int contentType = mainCardInfo.contentType;

                // 加上列表位置
                params.put("listid", "" + position);
                // is_recommend comes from the flag searchPerson set on cards returned in guess
                // mode or in a plain listing.
                params.put("is_recommend", mainCardInfo.isGuessMode ? "1" : "0");

                // contentType 1 is reported with belonguid and cardattribute "2". Type 2 is
                // reported with cardattribute "1" and no uid. Type 6 is reported with its bannerId
                // under 107/207. Any other type, including the -1 and -2 dividers, sends nothing.
                switch (contentType) {
                    case 1:

                        params.put("cardtype", "1");
                        params.put("belonguid", mainCardInfo.uid);
                        params.put("cardattribute", "2");
                        ExposureTracker.INSTANCE.exposeArea(MainPagerFragment.this,
                                new AreaExposureCommonParams()
                                        .setSectionId(pageType == FindPeerPageType.RECOMMEND ? "" : "205")
                                        .setExtraCustomParams(params));
                        break;

                    case 2:

                        params.put("cardtype", "1");
                        params.put("cardattribute", "1");
                        ExposureTracker.INSTANCE.exposeArea(MainPagerFragment.this,
                                new AreaExposureCommonParams()
                                        .setSectionId(pageType == FindPeerPageType.RECOMMEND ? "" : "205")
                                        .setExtraCustomParams(params));
                        break;

                    case 6:

                        params.put("bannerId", mainCardInfo.banner.bannerId);
                        ExposureTracker.INSTANCE.exposeArea(MainPagerFragment.this,
                                new AreaExposureCommonParams()
                                        .setSectionId(pageType == FindPeerPageType.RECOMMEND ? "107" : "207")
                                        .setExtraCustomParams(params));
                        break;
                }
            }

            @Override
            public boolean onUpload(@Nullable List<Integer> positionList) {
                return false;
            }
        }, new RVItemExposureListener.HeaderCountProvider() {
            @Override
            public int getHeaderCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 6076, new Class[] {}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // Returns the adapter's header layout count, which changes as the AI result header
                // is added or removed. It returns 0 before the adapter exists.
                return baseQuickAdapter != null ? baseQuickAdapter.getHeaderLayoutCount() : 0;
            }
        });
    }

    @Override
    public void onVisibleToUser(boolean isVisibleToUser) {
        if(PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 6011, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Becoming visible sets the page type in the shared model, starts dwell timing, reports ad
        // areas and starts the banner. Becoming hidden reports the dwell and stops the banner.
        super.onVisibleToUser(isVisibleToUser);
        if (isVisibleToUser) {
            mMainViewModel.setPageType(pageType);
            startPageHolderTime();
            trackAdAreaExposure();
            startBannerPlay();
        } else {
            // 离开页面时上报停留时长
            emitLegoPageLeave();
            stopBannerPlay();
        }
    }

    private void startBannerPlay() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Banner playback is delegated to AdResViewHelper. It is also toggled by the app bar
        // offset listener.
        AdResViewHelper.INSTANCE.startBannerPlay(mBinding.includeContent.bannerAd);
    }

    private void stopBannerPlay() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6038, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AdResViewHelper.INSTANCE.stopBannerPlay(mBinding.includeContent.bannerAd);
    }

    private void startPageHolderTime() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6046, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Marks the start time and enables emitLegoPageLeave. The page tracker is told the page is
        // showing.
        pageHolderTimestamp = System.currentTimeMillis();
        canStartHolderTime = true;
        ZPMManager.Companion.getPageTracker().onPageShow(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A newly created view starts with the button in its resting position, so the animation
        // flag is reset to match.
        hasShownAnimation = false;
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unregisters after super.onDestroy. It is paired with the registration in onCreateView.
        EventBusRegistry.unregister(this);
        // Drops the pending auto refresh and any other queued messages on this handler.
        handler.removeCallbacksAndMessages(null);
    }

}
