/*
 * Shows one paged, filterable list of peer posts, with a pull-to-refresh header, an ad banner
 * inside a collapsing app bar and a back-to-top button. Loading starts with a filter request,
 * whose rows build the filter bar. Filter changes call refreshList, which goes through
 * fetchSearchContent into PeersViewModel. The view model's list LiveData comes back to
 * handleSearchContent, which fills the adapter and closes the refresh or load-more state. pageNum,
 * isSearchMode, isGuessMode, firstSearchTime and mKeyword are shared across these steps, and a
 * main-thread handler reschedules an automatic refresh after each request. EventBus events change
 * single items, scroll to the top or reload the list.
 */
package com.ralsavex.zennolio.business.peers.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.ralsavex.zennolio.apollo.vo.AutoRefreshIntervalPage;
import com.ralsavex.zennolio.business.base.config.PeersPageType;
import com.ralsavex.zennolio.business.base.enums.MainTab;
import com.ralsavex.zennolio.business.base.viewmodel.MainViewModel;
import com.ralsavex.zennolio.common.view.DividerItemDecoration;
import com.ralsavex.zennolio.business.peers.adapter.PeersAdapter;
import com.ralsavex.zennolio.business.peers.viewmodel.PeersViewModel;
import com.ralsavex.zennolio.business.peers.vo.Advertisement;
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo;
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo;
import com.ralsavex.zennolio.common.view.RVItemExposureListener;
import com.ralsavex.zennolio.common.vo.RouteControl;
import com.ralsavex.zennolio.common.vo.SearchDataVo;
import com.ralsavex.zennolio.databinding.EmptyListActionFragBinding;
import com.ralsavex.zennolio.databinding.FragmentPeersListBinding;
import com.ralsavex.zennolio.userpermission.UserPermissionHelper;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;
import com.ralsavex.zennolio.userpermission.interfaces.UserPermissionListCallback;
import com.ralsavex.module.network.retrofitzz.ZZCallback;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout;
import com.ralsavex.zpm.ZPMManager;
import com.ralsavex.zpm.ZPMPage;
import com.ralsavex.zpm.buz.AreaExposureCommonParams;
import com.ralsavex.zzrouter.annotation.RouteParam;
import com.ralsavex.zzrouter.vo.RouteBus;

import g.u.e.e0.b.PermissionGrantedCallback;
import g.u.e.e0.e.PermissionInfo;
import g.u.e.f0.LoginUtils;
import g.u.e.f0.TypeConverter;
import g.u.e.h.PageTypeRecorder;
import g.u.e.j.AutoRefreshConfig;
import g.u.e.l.l.a.PeersMultipleItem;
import g.u.e.l.l.b.PeersTabEvent;
import g.u.e.l.l.b.PostIdEvent;
import g.u.e.l.l.b.UserRelationEvent;
import g.u.e.l.l.c.BackTopClickListener;
import g.u.e.l.l.c.CommodityRiskObserver;
import g.u.e.l.l.c.ContactMobileObserver;
import g.u.e.l.l.c.PeersClickListener;
import g.u.e.l.l.c.PeersEditCheckObserver;
import g.u.e.l.l.c.SearchPermissionCallback;
import g.u.e.l.l.d.PeersApi;
import g.u.e.l.l.e.PeersItemMapper;
import g.u.e.m.k.TrackParams;
import g.u.e.m.r.b.c.FilterActionListener;
import g.u.e.m.s.BoolFormatter;
import g.u.e.m.s.PeersTracker;
import g.u.e.m.s.SearchTracker;
import g.u.e.m.t.LoadMoreFooter;
import g.u.e.a0.PtrHelper;
import g.u.e.a0.PtrRefreshListener;
import g.u.e.a0.ScrollChecker;
import g.u.f.a.k.LoginEvent;
import g.u.f.a.l.EventBusRegistry;
import g.u.i.g.d.AppUtilsHolder;
import g.u.i.g.d.ResourceProvider;
import g.u.i.g.d.StringEmptyChecker;
import g.u.i.s.c.RetrofitProvider;
import g.u.p.i0.PeersPageContract;
import g.u.p.m.ToastHelper;
import g.u.p.m.ToastStyle;
import g.u.q.c.ScreenUtils;
import g.u.u.i0.ExposureTracker;
import g.u.x.g.Router;
import n.f.a.StickyEventHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other helpers, such as BackTopClickListener, PeersClickListener and the observers set up in
 * initData, are given this fragment as their PeersPageContract.
 */
@NBSInstrumented
@ZPMPage(id = "A2322", level = 0)
@RouteParam
public class PeersPagerFragment extends HeroBaseFragment implements PeersPageContract {
	/**
	 * Static redirect passed to every PatchProxy.proxy guard in this class and its anonymous
	 * listeners. When a guard's result reports isSupported, the guarded body is skipped and the
	 * proxy's result, if there is one, is returned in its place.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The route parameter name is the same key that newInstance writes into the arguments bundle.
	 * The value decides the tab type, the scene code, the ad request and the tracking params.
	 */
	@RouteParam(name = "Local_PageType")
	private final PeersPageType pageType = PeersPageType.RECOMMEND;
	/**
	 * Number of items asked for per page, sent as "pageSize" with every list request.
	 */
	private static final int pageSize = 20;

	/**
	 * A value of 1 marks a refresh. refreshList resets it and loadMoreList increments it before
	 * fetching. handleSearchContent and afterSearchContent read it when a result arrives, so they
	 * see the page of the latest request.
	 */
	private int pageNum = 1;

	private PeersAdapter mAdapter = null;

	/**
	 * Lets the first visible onResume return right after the single-item check, before the
	 * return-from-search check runs.
	 */
	private boolean isFirstLoad = true;

	/**
	 * Set by handleSearchContent when a search returns nothing. While it is set, later pages send
	 * the non-search params. Each page-1 fetch clears it.
	 */
	private boolean isGuessMode = false;

	/**
	 * Recomputed on every fetch from the filter bar's query map. It is true when the map holds any
	 * key other than "tabType".
	 */
	private boolean isSearchMode = false;

	private OnBackPressedDispatcher dispatcher;

	// 空列表布局
	private EmptyListActionFragBinding emptyViewBinding;

	/**
	 * Wall-clock millis recorded each time the page becomes visible. getPageHolderTime subtracts
	 * it to get the dwell time.
	 */
	private long pageHolderTimestamp = 0L;

	/**
	 * Also records whether the back-to-top button currently sits shifted left, so each direction
	 * of the animation runs once per change.
	 */
	private boolean hasShownAnimation = false; // 标志动画是否已经播放过

	/**
	 * Copied from the "searchText" query entry on each fetch, and null when that key is absent. It
	 * is shown in svKeyword, handed to the search page and passed to the ad helpers.
	 */
	private String mKeyword = "";

	/**
	 * Created last in onViewCreated, so it is still null while initView and initData run.
	 * refreshList checks it for null for that reason.
	 */
	private RVItemExposureListener rVItemExposureListener;

	/**
	 * Taken from the first value of the list pair whenever that value is above zero. It is sent
	 * back only with load-more requests, never with page 1.
	 */
	private long firstSearchTime = 0L;

	/**
	 * Pairs each startPageHolderTime with at most one leave event. emitLegoPageLeave returns early
	 * unless this is true, and clears it after sending.
	 */
	private Boolean canStartHolderTime = false;

	private FragmentPeersListBinding mBinding;
	private MainViewModel mMainViewModel;
	public PeersViewModel mPeersViewModel;
	/**
	 * 0 when the app bar is fully expanded and negative as it collapses. Pull-to-refresh is
	 * allowed only at 0.
	 */
	private int appBarVerticalOffset = 0;
	/**
	 * Last banner visibility state, so the banner is started or stopped only when the state flips.
	 */
	private boolean isBannerScrollOffScreen = false;

	/**
	 * Pending filter selection stored by setFilterSelected when the filter bar is not ready.
	 * setupFilterBar consumes and clears it once. While a key is pending, initData holds back the
	 * first list load.
	 */
	private String selectedQueryKey;
	private String selectedQueryVal;

	/**
	 * Runs runnableAutoRefresh on the main thread. onDestroy clears every callback queued on it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	private PeersMultipleItem mMultipleItem;
	/**
	 * Post id from a sticky PostIdEvent. After the next list result the view model fetches that
	 * post. The item observer inserts it and clears this field.
	 */
	private String mPostId;
	/**
	 * Callback registered through onRefresh. It runs at the start of every refresh().
	 */
	private Runnable refreshRunnable;
	/**
	 * Adapter position that the approve and cancel-approve results are applied to. It is public so
	 * the code that starts those requests can set it beforehand.
	 */
	public int mAppProvePosition;

	// 自动刷新
	private Runnable runnableAutoRefresh = new Runnable() {
		public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

		// Scheduled by sendAutoRefresh. Each request pushes this run back by a full interval.
		@Override
		public void run() {
			NBSRunnableInstrumentation.preRunMethod(this);
			// sufRunMethod is called before the early return so the instrumentation's pre and post
			// calls stay paired.
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7925,
					new Class[0], Void.TYPE).isSupported) {
				NBSRunnableInstrumentation.sufRunMethod(this);
				return;
			}
			// Jumps to the top without animation first. When visible, it shows a toast and
			// triggers the header's autoRefresh, whose onRefreshBegin calls refresh(). When
			// hidden, it calls refresh() directly with no header animation.
			attachToTop(false);
			if (isVisibleToUser()) {
				LoginUtils.showToast(getString(R.string.auto_refresh_toast));
				mBinding.ptrFrameLayout.autoRefresh();
			} else {
				refresh();
			}
			NBSRunnableInstrumentation.sufRunMethod(this);
		}
	};

	/**
	 * Puts pageType into the arguments under "Local_PageType", the key the route-param field
	 * reads.
	 */
	public static PeersPagerFragment newInstance(PeersPageType pageType) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pageType}, null, changeQuickRedirect, true, 7858,
				new Class[]{PeersPageType.class}, PeersPagerFragment.class);
		if (proxy.isSupported) {
			return (PeersPagerFragment) proxy.result;
		}
		PeersPagerFragment fragment = new PeersPagerFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("Local_PageType", pageType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7859,
				new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
		dispatcher = requireActivity().getOnBackPressedDispatcher();
		// Passing this fragment as the lifecycle owner keeps the callback active only while the
		// fragment is at least started.
		dispatcher.addCallback(this, callBack);
		EventBusRegistry.register(this);
		mPeersViewModel = new ViewModelProvider(this).get(PeersViewModel.class);
	}

	/**
	 * Enabled from construction, so it sees back presses first. It closes an open filter panel,
	 * and otherwise re-dispatches through onBackPressed so the next handler acts.
	 */
	private OnBackPressedCallback callBack = new OnBackPressedCallback(true) {

		@Override
		public void handleOnBackPressed() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7931,
					new Class[0], Void.TYPE).isSupported) {
				return;
			}
			if (mBinding.includeContent.filterBarView.isPanelShowing()) {
				mBinding.includeContent.filterBarView.hidePanel();
			} else {
				onBackPressed();
			}
		}
	};

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
			ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Begin and end calls must pair on every return path, which is why the end call also comes
		// before the proxy's early return.
		NBSFragmentSession.fragmentOnCreateViewBegin(this,container);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7860,
				new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (proxy.isSupported) {
			View result = (View) proxy.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(this);
			return result;
		}
		// Inflate the layout for this fragment
		mBinding = FragmentPeersListBinding.inflate(inflater, container, false);
		// Records this page type each time the view is inflated.
		PageTypeRecorder.INSTANCE.record(pageType);

		View view = mBinding.getRoot();
		NBSFragmentSession.fragmentOnCreateViewEnd(this);
				return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 7861,
				new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		// initView must come before initData because it creates mAdapter, which initData's
		// observers and refreshList use. Exposure tracking is set up last.
		super.onViewCreated(view, savedInstanceState);
		// 初始化自定义View
		initView();
		// 初始化viewModel 的监听
		initData();
		// 初始化曝光
		initTrackAreaExposure();
	}

	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7869,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A tap on the search box is tracked, then asks for the search permission. The granted
		// path is handled by SearchPermissionCallback, which receives this fragment.
		mBinding.svKeyword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//SA插桩埋点
				NBSActionInstrumentation.onClickEventEnter(v);
				if (PatchProxy.proxy(new Object[]{v}, PeersPagerFragment.this, changeQuickRedirect, false, 7916,
						new Class[]{View.class}, Void.TYPE).isSupported) {
					NBSActionInstrumentation.onClickEventExit();return;
				}
				AutoTrackClick.INSTANCE.autoTrackOnClick(v);
				SearchTracker.INSTANCE.trackSearchClick(PeersPagerFragment.this.pageType);
				UserPermissionHelper.INSTANCE.requestPermission(PeersPagerFragment.this, UserPermissionSceneCode.BROWSE_CIRCLES_SEARCH, new SearchPermissionCallback(PeersPagerFragment.this));
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// 最顶部阴影去除
		mBinding.includeContent.appBar.setTargetElevation(0f);
		// The offset is compared with the banner's bottom. With a bottom of 300, an offset of -301
		// counts as scrolled off and stops playback, while -300 still counts as on screen.
		// Exposure is rechecked on every offset change because collapsing the bar moves the list
		// items.
		mBinding.includeContent.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
				if (PatchProxy.proxy(new Object[]{appBarLayout,new Integer(offset)}, this, changeQuickRedirect, false, 7933,
						new Class[]{AppBarLayout.class,int.class}, Void.TYPE).isSupported) {
					return;
				}

				// 获取当前的AppBarLayout偏移量
				appBarVerticalOffset = offset;
				// 判断是否滚动占满，广告屏暂停播放
				boolean bannerScrollOutLimit = offset < -mBinding.includeContent.bannerAd.getBottom();
				if (isBannerScrollOffScreen != bannerScrollOutLimit) {
					isBannerScrollOffScreen = bannerScrollOutLimit;
					if (isBannerScrollOffScreen) {
						stopBannerPlay();
					} else {
						startBannerPlay();
					}
				}
				if (rVItemExposureListener != null) {
					rVItemExposureListener.checkExposure();
				}

			}
		});
		mBinding.includeContent.filterBarView.setOnFilterActionListener(new FilterActionListener() {
			@Override
			public void onFilterAction(String action) {
				if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 7934,
						new Class[]{String.class}, Void.TYPE).isSupported) {
					return;
				}

			// Only the "show" action has an effect: it collapses the app bar with animation. Other
			// actions are ignored.
			if(action.equals("show")) {
				mBinding.includeContent.appBar.setExpanded(false, true);
			}

			}
		});
		mBinding.includeContent.ivBackTop.setOnClickListener(new BackTopClickListener(this));
		initRefreshView();
		initQuickList();
	}

	/**
	 * 初始化下拉刷新
	 */
	private void initRefreshView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7870,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// setHeaderView returns the layout itself, so the refresh listener is assigned on the same
		// object.
		mBinding.ptrFrameLayout.setHeaderView(PtrHelper.createHeader(mBinding.ptrFrameLayout))
				.ptrListener = new PtrRefreshListener() {
					@Override
					public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
						if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeQuickRedirect,
								false, 7936, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
							return;
						}

						refresh();
					}
					// 筛选面板展开时禁止下拉刷新
					@Override
					public boolean checkCanRefresh(ArrayList<View> touchEventViews, float distanceX,
												   float distanceY, float downX, float downY) {
						Object[] args = new Object[]{touchEventViews, new Float(distanceX), new Float(distanceY),
								new Float(downX), new Float(downY)};
						ChangeQuickRedirect localRedirect = changeQuickRedirect;
						Class[] clsArr = new Class[]{ArrayList.class,
								Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE};
						PatchProxyResult result = PatchProxy
								.proxy(args, this, localRedirect, false, 7935, clsArr, Boolean.TYPE);
						if (result.isSupported) {
							return (Boolean) result.result;
						}
						// While the filter panel is open, pulls are refused. Otherwise a pull is
						// allowed only if the list is at its top and the app bar offset is exactly
						// 0. For example, -10 refuses the pull.
						if (mBinding.includeContent.filterBarView.isPanelShowing()) {
							return false;
						}
						return ScrollChecker.isTop(mBinding.includeContent.rvContent) &&
								appBarVerticalOffset == 0;
					}
				};
	}

	/**
	 * 初始化列表
	 */
	private void initQuickList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7871,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}


		mBinding.includeContent.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
		mBinding.includeContent.rvContent.addItemDecoration(
				new DividerItemDecoration(requireContext(),
						R.color.RGB_F7F6F6,
						AppUtilsHolder.dimenUtil.toPx(8),
						AppUtilsHolder.dimenUtil.toPx(0)));

		// 监听列表滚动，控制回到顶部按钮的显示
		mBinding.includeContent.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				Object[] args = new Object[]{recyclerView, new Integer(dx), new Integer(dy)};
				ChangeQuickRedirect localRedirect = changeQuickRedirect;
				Class[] clsArr = new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE};
				if (PatchProxy.proxy(args, this, localRedirect, false, 7937, clsArr, Void.TYPE).isSupported) {
					return;
				}

				super.onScrolled(recyclerView, dx, dy);
				LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
				if (layoutManager == null) {
					return;
				}
				int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
				showTopSearchLayoutAnimation(firstVisibleItemPosition > 0);
			}
		});

		mAdapter = new PeersAdapter(pageType, this);
		// The position is captured here. When the call permission is granted, the item at that
		// index is read again to get the uid.
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

			@Override
			public void onItemChildClick(BaseQuickAdapter chatItemAdapter, View view, int i) {
				if (PatchProxy.proxy(new Object[]{chatItemAdapter, view, new Integer(i)}, this, changeQuickRedirect,
						false, 7938, new Class[]{BaseQuickAdapter.class, View.class,
								Integer.TYPE}, Void.TYPE).isSupported) {
					return;
				}

				final int position = i;
			switch (view.getId()) {
				case R.id.tv_call:
					// Click tracking is sent before the permission request, so it is recorded
					// whether or not permission is later granted.
					mAdapter.uploadLegoClickDetail(mAdapter.getData().get(position).data, position, 6, "打电话", null);
					// 打电话
					UserPermissionHelper.INSTANCE.requestPermission(PeersPagerFragment.this,
							UserPermissionSceneCode.BROWSE_CIRCLES_CLICK_CALL_PHONE,
							new PermissionGrantedCallback() {
								@Override
								public void onGranted(@NonNull PermissionInfo permissionInfo) {
									if (PatchProxy.proxy(new Object[]{permissionInfo}, this, changeQuickRedirect,
													false, 7939, new Class[]{PermissionInfo.class},
											Void.TYPE).isSupported) {
										return;
									}
									super.onGranted(permissionInfo);
									// The contact number result is delivered through
									// getGetUserContactMobile to ContactMobileObserver.
									mPeersViewModel.getUserContactMobile(PeersPagerFragment.this,
											mAdapter.getData().get(position).data.getUid());
								}
							});
					break;
				// Items with no data or an empty content id are ignored. Otherwise the view model
				// runs the edit check, and its result goes to PeersEditCheckObserver.
				case R.id.tv_re_edit:
					if (mAdapter.getData().get(position).data != null) {
						if (((StringEmptyChecker) AppUtilsHolder.stringUtil).isEmpty(mAdapter.getData().get(position).data.getContentId(), true)) {
							return;
						}
						mPeersViewModel.isEditCheck(PeersPagerFragment.this,
								mAdapter.getData().get(position).data.getContentId().toString());
						break;
					}
					break;
				}
			}

		});
		mAdapter.setLoadMoreView(new LoadMoreFooter());
		mAdapter.setOnPeersClickListener(new PeersClickListener(this));
		// loadMoreList runs when the adapter reaches the footer of rvContent.
		mAdapter.setOnLoadMoreListener(PeersPagerFragment.this::loadMoreList, mBinding.includeContent.rvContent);
		mBinding.includeContent.rvContent.setAdapter(mAdapter);
	}

	/**
	 * True only on the FOLLOW page while no search filter is active. This picks the empty view and
	 * the "configtext" tracking value.
	 */
	private boolean isEmptyViewAction() {
		return pageType == PeersPageType.FOLLOW && !isSearchMode;
	}


	/**
	 * Called after every page-1 result because search mode, and with it the empty view choice, can
	 * change between requests. The action layout is inflated once and reused.
	 */
	private void setEmptyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7872,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}


		// 设置空布局
		if (isEmptyViewAction()) {
			if (emptyViewBinding == null) {
				emptyViewBinding = EmptyListActionFragBinding.inflate(getLayoutInflater(),
						mBinding.includeContent.rvContent, false);
				emptyViewBinding.tvDesc.setText(R.string.attention_empty_list_content);

				emptyViewBinding.layoutAction.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//SA插桩埋点
						NBSActionInstrumentation.onClickEventEnter(v);
						if (PatchProxy.proxy(new Object[]{v}, PeersPagerFragment.this, changeQuickRedirect, false, 7913,
								new Class[]{View.class}, Void.TYPE).isSupported) {
							NBSActionInstrumentation.onClickEventExit();return;
						}
						AutoTrackClick.INSTANCE.autoTrackOnClick(v);
						// The click is tracked before navigating.
						trackEmptyActionClick();
						Router.parse("zzheroclub://jump/core/findPeer/jump")
								.navigateFrom(PeersPagerFragment.this);
						NBSActionInstrumentation.onClickEventExit();
					}
				});
			}
			mAdapter.setEmptyView(emptyViewBinding.getRoot());
		} else {
			mAdapter.setEmptyView(R.layout.empty_trade_frag_load_end, mBinding.includeContent.rvContent);
		}
	}


	/**
	 * The filter request is asynchronous. Without a pending selection the list loads at once. With
	 * one, loading waits until setupFilterBar applies it or the filter request fails.
	 */
	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7873,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}


		// 初始化获取筛选数据
		refreshFilter();
		if (TextUtils.isEmpty(selectedQueryKey)) {
			// 有selected值 则最后刷新数据
			refreshList();
		}
		getAdData();
		// A null or empty second value becomes an empty list, so handleSearchContent always gets a
		// list. A pending post id then triggers a single-post fetch after each result.
		mPeersViewModel.getPeersList().observe(getViewLifecycleOwner(), pair -> {
			if (PatchProxy.proxy(new Object[]{pair}, this, changeQuickRedirect, false, 7912,
					new Class[]{Pair.class}, Void.TYPE).isSupported) {
				return;
			}

				if (pair.getFirst() > 0) {
					firstSearchTime = pair.getFirst();
				}
				if (AppUtilsHolder.listUtil.isEmpty(pair.getSecond())) {
					handleSearchContent(new ArrayList<>());
				} else {
					handleSearchContent(pair.getSecond());
				}
			if (!((StringEmptyChecker) AppUtilsHolder.stringUtil).isEmpty(mPostId, true)) {
				mPeersViewModel.getPeersItem(this, mPostId);
			}
			});
		mPeersViewModel.isEditCheck().observe(getViewLifecycleOwner(), new PeersEditCheckObserver(this));
		mPeersViewModel.getPeersItem().observe(getViewLifecycleOwner(), peersData -> {
			if (PatchProxy.proxy(new Object[]{peersData}, this, changeQuickRedirect, false, 7910,
					new Class[]{PeersDataVo.class}, Void.TYPE).isSupported) {
				return;
			}

			// The id is cleared first so later list results do not fetch the same post again. The
			// post is inserted at index 0 with item type 4 and the list jumps to it.
			mPostId = "";
			mAdapter.getData().add(0, new PeersMultipleItem(4, peersData));
			mAdapter.notifyDataSetChanged();
			mBinding.includeContent.rvContent.scrollToPosition(0);
		});
		mPeersViewModel.getGetUserContactMobile().observe(
				getViewLifecycleOwner(), ContactMobileObserver.INSTANCE);
		mPeersViewModel.getCommoditySearchRisk().observe(getViewLifecycleOwner(),
				new CommodityRiskObserver(this));
		mPeersViewModel.getGetSingleContent().observe(
				getViewLifecycleOwner(),
				peersDataVo -> updateItemByContent(peersDataVo));
		// Any value from the approve result calls setPostApprove(false) at mAppProvePosition. The
		// cancel result calls setPostApprove(true) only on true, and on false shows an error
		// toast.
		mPeersViewModel.getPostApprove().observe(getViewLifecycleOwner(), aBoolean -> {
			if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 7906,
					new Class[]{Boolean.class}, Void.TYPE).isSupported) {
				return;
			}

			mAdapter.setPostApprove(false, mAppProvePosition);
		});
		mPeersViewModel.getCancelPostApprove().observe(getViewLifecycleOwner(), aBoolean -> {
			if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 7905,
					new Class[]{Boolean.class}, Void.TYPE).isSupported) {
				return;
			}

			if (aBoolean) {
				mAdapter.setPostApprove(true, mAppProvePosition);
			} else {
				ToastHelper.makeText("网络错误，请稍后重试", ToastStyle.ERROR_STYLE)
						.show();
			}
		});
		mPeersViewModel.getAdDataPeer().observe(getViewLifecycleOwner(), advertisementGroupVo -> {
			if (PatchProxy.proxy(new Object[]{advertisementGroupVo}, this, changeQuickRedirect, false, 7904,
					new Class[]{AdvertisementGroupVo.class}, Void.TYPE).isSupported) {
				return;
			}

			refreshAdView(advertisementGroupVo);
		});
	}

	private void getAdData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7888,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Uses the view lifecycle owner, so it can only be called while the view exists.
		mPeersViewModel.getAdDataPeer(getViewLifecycleOwner(), pageType);
	}

	private void refreshAdView(AdvertisementGroupVo adData) {
		if (PatchProxy.proxy(new Object[]{adData}, this, changeQuickRedirect, false, 7889,
				new Class[]{AdvertisementGroupVo.class}, Void.TYPE).isSupported) {
			return;
		}

		// Passes the current mKeyword, so the ad binding reflects the keyword of the latest list
		// request.
		AdResViewHelper.INSTANCE.bindAdView(
				this,
				pageType,
				adData,
				mBinding.includeContent,
				UserPermissionSceneCode.BROWSE_CIRCLES_ADVERTISEMENT_BANNER,
				"",
				"410",
				"411",
				mKeyword
		);
	}

	/**
	 * 刷新漏斗
	 */
	private void refreshFilter() {
		// Asks for the filter rows of this page's tab. On success the bar is built. On failure or
		// error, a pending selection can never be applied, so the list is loaded without it and
		// the selection stays stored.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7878, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		RetrofitProvider.INSTANCE.getService(PeersApi.class)
				.getFilterList(pageType.getTabType().getValue())
				.enqueue(
						new ZZCallback(this) {
							@Override
							public void onSuccess(@Nullable Object object) {
								if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 7927,
										new Class[]{Object.class}, Void.TYPE).isSupported) {
									return;
								}

								FilterDataVo filterData = (FilterDataVo) object;
								if (PatchProxy.proxy(new Object[]{filterData}, this, changeQuickRedirect, false, 7926,
										new Class[]{FilterDataVo.class}, Void.TYPE).isSupported) {
									return;
								}

								// A null response leaves the filter bar unchanged.
								if (filterData != null) {
									initFilterBarView(filterData.filterList);
								}
							}

							@Override
							public void onFail(int code, @Nullable String msg) {
								if (!TextUtils.isEmpty(selectedQueryKey)) {
									refreshList();
								}
							}

							@Override
							public void onError(@NonNull Throwable throwable) {
								if (!TextUtils.isEmpty(selectedQueryKey)) {
									refreshList();
								}
							}
						});

	}

	private void initFilterBarView(List<FilterDataVo.FilterRow> filterList) {
		if (PatchProxy.proxy(new Object[]{filterList}, this, changeQuickRedirect, false, 7879,
				new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}


		// Posted to the filter bar's queue, so setup runs on a later main-loop turn.
		// setupFilterBar checks isAdded again because the fragment may have been detached by then.
		mBinding.includeContent.filterBarView.post(() -> {
			setupFilterBar(filterList);
		});
	}

	public void setupFilterBar(List filterList) {
		if (PatchProxy.proxy(new Object[]{filterList}, this, changeQuickRedirect, false, 7902,
				new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!isAdded()) {
			return;
		}

		// From here on, every query change in the bar reloads page 1.
		mBinding.includeContent.filterBarView.setData(UserPermissionSceneCode.BROWSE_CIRCLES_SEARCH, filterList, pageType, this);
		mBinding.includeContent.filterBarView.onQueryChanged = () -> {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7903,
					new Class[0], Void.TYPE).isSupported) {
				return;
			}
			refreshList();
		};
		// 筛选栏创建后再应用之前设置的选中项
		if (!TextUtils.isEmpty(selectedQueryKey)) {
			// The pending pair is copied and cleared before it is applied, so it is consumed only
			// once. If selectQuery returns false, refreshList runs directly so that the first list
			// load initData held back still happens.
			String queryKey = selectedQueryKey;
			String queryVal = selectedQueryVal;
			selectedQueryKey = null;
			selectedQueryVal = null;
			if (!mBinding.includeContent.filterBarView.selectQuery(queryKey, queryVal)) {
				refreshList();
			}
		}
	}

	/**
	 * 刷新列表数据
	 */
	private void refreshList() {
		// Exposure state is reset so items seen again after the reload are counted again.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7880, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}


		if (rVItemExposureListener != null) {
			rVItemExposureListener.reset();
		}
		pageNum = 1;
		fetchSearchContent(pageNum, pageSize);
	}

	/**
	 * pageNum is incremented before the request. If the load-more permission is denied, the higher
	 * page number is kept.
	 */
	private void loadMoreList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7881, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}


		pageNum++;
		fetchSearchContent(pageNum, pageSize);
	}

	/**
	 * 拉取筛选后的列表数据
	 */
	private void fetchSearchContent(final int page, final int size) {
    
		// Example: query map {tabType} gives isSearchMode false, {tabType, searchText} gives true,
		// {} gives false and {searchText} gives true. Outside search, or in guess mode, the map
		// carries refresh, tabType and sceneCode. In search it carries the whole query map. A
		// page-1 call with no filters sends refresh, tabType, sceneCode, isSearchMode false,
		// isGuessMode false, pageNum 1 and pageSize 20.
		Object[] args = new Object[]{new Integer(page), new Integer(size)};
		ChangeQuickRedirect localRedirect = changeQuickRedirect;
		Class[] clsArr = new Class[]{Integer.TYPE, Integer.TYPE};
		if (PatchProxy.proxy(args, this, localRedirect, false, 7882, clsArr, Void.TYPE).isSupported) {
			return;
		}


		boolean refresh = page == 1;
		if (refresh) {
			isGuessMode = false;
		}
		// On page 1, when the bar's last query key is "searchText", clearLastQuery runs before the
		// query map is read.
		if (refresh && ((StringEmptyChecker) AppUtilsHolder.stringUtil).isEqual(mBinding.includeContent.filterBarView.getLastQueryKey(), "searchText")) {
			mBinding.includeContent.filterBarView.clearLastQuery();
		}
		Map<String, Object> map = new HashMap<>();
		Map<String, Object> queryMap = mBinding.includeContent.filterBarView.getQueryMap();
		if (queryMap.containsKey("tabType")) {
			isSearchMode = queryMap.size() > 1;
		} else {
			isSearchMode = !queryMap.isEmpty();
		}

		// 筛选项中带的tabType
		Integer tabType=TypeConverter.toInteger(queryMap.get("tabType"),-1);
		PeersPageType peersPageType = PeersPageType.Companion.findEnumFromPeersPageType(tabType);
		if (peersPageType==null){
			peersPageType = pageType;
		}

		if (!isSearchMode || isGuessMode) {

			map.put("refresh", refresh);
			map.put("tabType", peersPageType.getTabType().getValue());
			map.put("sceneCode",peersPageType.getSceneCode());
		} else {
			map.putAll(queryMap);
		}

		// tabType is written again after the branch, so the search branch sends the resolved value
		// and not the raw one from the query map.
		map.put("tabType", peersPageType.getTabType().getValue());
		map.put("isSearchMode", isSearchMode);
		map.put("isGuessMode", isGuessMode);
		map.put("pageNum", page);
		map.put("pageSize", size);
		if (firstSearchTime > 0L && !refresh) {
			map.put("firstSearchTime", firstSearchTime);
		}

		mKeyword = (String) queryMap.get("searchText");
		mBinding.svKeyword.setText(mKeyword);
		String params = (new Gson()).toJson(map);

		// True on the RECOMMEND page outside search, or in guess mode on any page.
		boolean isRecommend = (peersPageType == PeersPageType.RECOMMEND &&
				!isSearchMode) || isGuessMode;

		// Page-1 requests go straight to the view model. The busy state is shown only when the
		// page is visible and the pull header is not already spinning. Later pages first need the
		// browse permission, and a denial ends loading through afterSearchContent(false).
		if (refresh) {
			if (isVisibleToUser() && !mBinding.ptrFrameLayout.isRefreshing()) {
				setOnBusy(true);
			}
			mPeersViewModel.personalCenterSearchContent(this, params,
					!isSearchMode || isGuessMode, refresh, isRecommend);
			sendAutoRefresh();
		} else {
			UserPermissionHelper.INSTANCE.requestPermission(this,
					UserPermissionSceneCode.BROWSE_CIRCLES, new UserPermissionListCallback(mAdapter) {
						@Override
						public void onPermissionGranted() {
							if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7928,
									new Class[0], Void.TYPE).isSupported) {
								return ;
							}

							mPeersViewModel.personalCenterSearchContent(
									PeersPagerFragment.this, params,
									!isSearchMode || isGuessMode, refresh,
									isRecommend);
							sendAutoRefresh();
						}

						@Override
						public void onPermissionDenied() {
							if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7929,
									new Class[0], Void.TYPE).isSupported) {
								return;
							}

							afterSearchContent(false);
						}
					});
		}
	}

	/**
	 * 重新计时自动刷新
	 */
	private void sendAutoRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7885,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Removing first keeps at most one pending run. With an interval of N ms, the refresh
		// fires N ms after the latest request, not the first.
		handler.removeCallbacks(runnableAutoRefresh);
		long duration = AutoRefreshConfig.INSTANCE.getInterval(AutoRefreshIntervalPage.PEERS);
		handler.postDelayed(runnableAutoRefresh, duration);
	}

	/**
	 * 处理搜索后，结果数据得到后的Adapter数据
	 */
	private void handleSearchContent(List<PeersDataVo> data) {
		// Example: a search page 1 with no results sets empty data and the empty view. It then
		// turns on guess mode, appends a divider with -2 because the adapter is empty, and reports
		// success, so loading goes on with non-search params. An empty later page in guess mode
		// ends loading.
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7883,
				new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}

		PeersItemMapper mapper = new PeersItemMapper();
		boolean isRefresh = pageNum == 1;
		boolean success = !data.isEmpty();
		if (isRefresh) {
			mAdapter.setNewData(mapper.convert(data));
			// Exposure readiness and the page-show event are sent only when page 1 replaces the
			// list.
			rVItemExposureListener.setReady(true);
			emitLegoPageShow();
			setEmptyView();
		}

		// 如果查询到数据了
		if (success) {
			if (!isRefresh) {
				mAdapter.addData(mapper.convert(data));
			}
			afterSearchContent(true);
		} else {
			if (isSearchMode && !isGuessMode) {
				isGuessMode = true;
				appendEmptyDivider();
				afterSearchContent(true);
			} else {
				afterSearchContent(false);
			}
		}
	}

	/**
	 * Page 1 stops the pull header, resets the load-more footer and jumps to the top. Later pages
	 * either allow another load or mark the end, depending on success.
	 */
	private void afterSearchContent(boolean success) {
		if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7884,
				new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		if (isVisibleToUser()) {
			setOnBusy(false);
		}
		if (pageNum == 1) {
			mBinding.ptrFrameLayout.refreshComplete();
			mAdapter.loadMoreComplete();
			attachToTop(false);
		} else {
			if (success) {
				mAdapter.loadMoreComplete();
			} else {
				mAdapter.loadMoreEnd();
			}
		}
	}

	/**
	 * The divider data is -1 when the adapter already has items and -2 when it is empty. It goes
	 * through the same mapper as real results.
	 */
	private void appendEmptyDivider() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7887, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		boolean canShowActualMode = mAdapter.getData().size() > 0;
		List<PeersDataVo> data = new ArrayList<>();
		PeersDataVo divider = canShowActualMode ? new PeersDataVo(-1) : new PeersDataVo(-2);
		data.add(divider);
		PeersItemMapper mapper = new PeersItemMapper();
		mAdapter.addData(mapper.convert(data));
	}

	/**
	 * Moves the back-to-top button 57 units, converted by toPx, to the left over 500 ms, and back
	 * on hide. The flag stops the animation from restarting on each scroll event.
	 */
	private void showTopSearchLayoutAnimation(boolean show) {
		if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7876,
				new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		if (show) {
			if (!hasShownAnimation) {
				hasShownAnimation = true;
				ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX",
						0.0F, -ScreenUtils.dimen().toPx(57.0F)).setDuration(500L).start();
			}
		} else if (hasShownAnimation) {
			hasShownAnimation = false;
			ObjectAnimator.ofFloat(mBinding.includeContent.ivBackTop, "translationX",
					-ScreenUtils.dimen().toPx(57.0F), 0.0F).setDuration(500L).start();
		}
	}

	/**
	 * The smooth flag controls both the list scroll and the app bar expansion.
	 */
	public void attachToTop(boolean smooth) {
		if (PatchProxy.proxy(new Object[]{new Byte(smooth ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7886,
				new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		if (smooth) {
			mBinding.includeContent.rvContent.smoothScrollToPosition(0);
		} else {
			mBinding.includeContent.rvContent.scrollToPosition(0);
		}
		mBinding.includeContent.appBar.setExpanded(true, smooth);
	}

	@Override
	public void onRetry(@NonNull IPlaceHolderLayout.State state) {

	}

	/**
	 * Only runs while visible. It fetches one item again when the adapter reports one needing an
	 * update, and updateItemByContent applies the result. After the first resume, the list reloads
	 * only on return from the search page with a changed keyword.
	 */
	@Override
	public void onResume() {
		NBSFragmentSession.fragmentResumeBegin(this);
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7862,
				new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentResumeEnd(this);return;
		}
		super.onResume();

		if (!isVisibleToUser()) {
			NBSFragmentSession.fragmentResumeEnd(this);
			return;
		}

		if (!((StringEmptyChecker) AppUtilsHolder.stringUtil).isEmpty(mAdapter.needNotifyItem(), true)) {
			mPeersViewModel.getSingleContent(this, mAdapter.needNotifyItem(), pageType);
		}
		if (isFirstLoad) {
			isFirstLoad = false;
			NBSFragmentSession.fragmentResumeEnd(this);return;
		}

		// 从搜索页返回且关键词变化时刷新列表
		RouteControl.RouteInfo routeInfo = RouteControl.getInstance().getRouteInfo();
		String fromPage = routeInfo.getFromPage();
		if (!((StringEmptyChecker) AppUtilsHolder.stringUtil).isEqual(fromPage, "commonSearch")) {
			NBSFragmentSession.fragmentResumeEnd(this);
			return;
		}

		boolean keywordChange = (boolean) routeInfo.getExtraData(
				RouteControl.ExtraDataKey.KEYWORD_CHANGE);
		if (!keywordChange) {
			NBSFragmentSession.fragmentResumeEnd(this);
			return;
		}
		String keyword = SearchDataVo.getInstance().getKeyword(pageType);
		// The new keyword is written into the bar's "searchText" query before refreshList, so the
		// page-1 request already carries it.
		mBinding.includeContent.filterBarView.updateQuery("searchText", "6", keyword, false);
		refreshList();
		// 初始化获取筛选数据
		refreshFilter();
		// 初始化获取广告banner位数据
		getAdData();
		NBSFragmentSession.fragmentResumeEnd(this);
	}

	/**
	 * Showing sets the shared page type, starts the dwell timer, tracks ad exposure and plays the
	 * banner. Hiding sends the leave event.
	 */
	@Override
	public void onVisibleToUser(boolean visible) {
		if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7864,
				new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		super.onVisibleToUser(visible);
		if (visible) {
			mMainViewModel.setPageType(pageType);
			startPageHolderTime();
			trackAdAreaExposure();
			startBannerPlay();
		} else {
			emitLegoPageLeave();
			stopBannerPlay(); // 不可见不需要滚动
		}
	}

	private void startBannerPlay() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7890, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		AdResViewHelper.INSTANCE.startBanner(mBinding.includeContent.bannerAd);
	}

	private void stopBannerPlay() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7891, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		AdResViewHelper.INSTANCE.stopBanner(mBinding.includeContent.bannerAd);
	}

	/**
	 * Starts a dwell period and binds the page to the ZPM page manager.
	 */
	private void startPageHolderTime() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7896, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		pageHolderTimestamp = System.currentTimeMillis();
		canStartHolderTime = true;
		ZPMManager.INSTANCE.getPageManager().bindPage(getActivity(), this);
	}

	/**
	 * Does nothing unless a dwell period is open. Then it sends the rounded seconds since the page
	 * became visible and closes the period.
	 */
	private void emitLegoPageLeave() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7897, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		if (!canStartHolderTime) {
			return;
		}
		Map<String, String> params = getLegoParams();

		// 页面可见到离开的停留时长（秒）
		params.put("eventduration", String.valueOf(Math.round(getPageHolderTime())));
		ExposureTracker
				.INSTANCE
				.trackEvent("A2322", "400", 0, params);
		canStartHolderTime = false;
	}

	private void emitLegoPageShow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7899, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		ExposureTracker.INSTANCE.trackArea(this,
				new AreaExposureCommonParams()
						.setSectionId("400")
						.setExtraCustomParams(getLegoParams()));
	}

	/**
	 * Runs the callback registered through onRefresh, if there is one.
	 */
	private void emitRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7877, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		if (refreshRunnable == null) {
			return;
		}
		refreshRunnable.run();
	}

	private long getPageHolderTime() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7898, new Class[0],
				Long.TYPE);
		// Elapsed visible time rounded to whole seconds: shown at 1000 ms and left at 4999 ms gives 4.
		return proxy.isSupported ? ((Long) proxy.result).longValue() :
				Math.round((System.currentTimeMillis() - pageHolderTimestamp) / 1000.0);
	}

	/**
	 * 跳转到搜索页
	 */
	public final void toSearchPage() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7875,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		RouteBus routeBus = Router.build();
		routeBus.tradeLine = "core";
		routeBus.pageType = "commonSearch";
		routeBus.action = "jump";
		routeBus.putString("searchKeyword", mKeyword)
				.putSerializable("searchPageType", pageType)
				.putInt("searchTabType", pageType.getTabType().getValue())
				.navigate(((ResourceProvider) AppUtilsHolder.appUtil).getTopContext());
	}

	/**
	 * A new view starts with the button at its layout position, so the flag is reset to match.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		hasShownAnimation = false;
	}

	/**
	 * Clearing all handler callbacks keeps a pending auto refresh from running after destruction.
	 */
	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7863, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		super.onDestroy();
		EventBusRegistry.unregister(this);
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Acts only for the MAIN tab while visible. It scrolls to the top smoothly and, if asked,
	 * triggers the header refresh, which calls refresh().
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	public void onEventMainThread(PeersTabEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7866,
				new Class[]{PeersTabEvent.class}, Void.TYPE).isSupported) {
			return;
		}

		if (event == null) {
			return;
		}
		if (event.tab != MainTab.MAIN) {
			return;
		}
		if (!isVisibleToUser()) {
			return;
		}
		attachToTop(true);
		if (event.needRefresh) {
			mBinding.ptrFrameLayout.autoRefresh();
		}
	}

	/**
	 * The post id is stored, then the sticky event is removed under the hub's lock, and only when
	 * the stored event equals this one. It is consumed once, and a newer event posted meanwhile is
	 * kept.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	@Keep
	public void onEventMainThread(PostIdEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7867,
				new Class[]{PostIdEvent.class}, Void.TYPE).isSupported) {
			return;
		}

		mPostId = event.postId;
		StickyEventHub eventHub = EventBusRegistry.getStickyHub();
		synchronized (eventHub.stickyEvents) {
			Class<?> eventType = event.getClass();
			if (event.equals(eventHub.stickyEvents.get(eventType))) {
				eventHub.stickyEvents.remove(eventType);
			}
		}
	}

	/**
	 * Only a successful login reloads filters, list and ads.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	public void onEventMainThread(LoginEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7865,
				new Class[]{LoginEvent.class}, Void.TYPE).isSupported) {
			return;
		}

		if (event == null) {
			return;
		}
		if (event.loginInfo == null) {
			return;
		}
		if (event.loginInfo.isLoginSuccess()) {
			refresh();
		}
	}

	/**
	 * Sets the new relationship on every item whose uid matches and on every matching ad entry
	 * inside items. One full notify follows, and only if anything changed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Keep
	public void onEventMainThread(UserRelationEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 7868,
				new Class[]{UserRelationEvent.class}, Void.TYPE).isSupported) {
			return;
		}

		if (event == null) {
			return;
		}
		BaseQuickAdapter mAdapter = this.mAdapter;
		if (mAdapter == null) {
			return;
		}

		final String uid = event.uid;
		final int relationship = event.relationship;

		boolean needNotify = false;
		for (PeersMultipleItem item : (List<PeersMultipleItem>) mAdapter.getData()) {
			if (item == null) {
				continue;
			}
			PeersDataVo dataVo = item.data;
			if (dataVo == null) {
				continue;
			}
			if (Objects.equals(uid, dataVo.getUid())) {
				dataVo.setRelationship(relationship);
				needNotify = true;
			}
			List<Advertisement> advertisementList = dataVo.getAdvertisementList();
			if (advertisementList == null) {
				continue;
			}
			for (Advertisement advertisement : advertisementList) {
				if (Objects.equals(uid, advertisement.getUid())) {
					advertisement.setRelationship(relationship);
					needNotify = true;
				}
			}
		}
		if (needNotify) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * onUpload returning false leaves upload handling to the listener. onExposure drops positions
	 * that are out of range, null or have an item type of 0 or below.
	 */
	private void initTrackAreaExposure() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7895,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		rVItemExposureListener = new RVItemExposureListener(
				mBinding.includeContent.rvContent, new RVItemExposureListener.ExposureCallback() {
			@Override
			public boolean onUpload(@Nullable List<Integer> data) {
				return false;
			}

			@Override
			public void onExposure(int position) {
				if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
						false, 7930, new Class[]{Integer.TYPE}, Void.TYPE)
						.isSupported) {
					return;
				}

				if (mAdapter.getData().isEmpty() ||
						position >= mAdapter.getData().size() || mAdapter.getData().get(position) == null || mAdapter.getData().get(position).itemType <= 0) {
					rVItemExposureListener.removeExposure(position);
					return;
				}
				Map<String, String> params = getLegoParams();
				boolean isEmpty = mAdapter.getData().size() == 0;
				Map<String, Object> queryMap = new HashMap<>();
				if (mBinding.includeContent.filterBarView != null) {
					queryMap = mBinding.includeContent.filterBarView.getQueryMap();
				}
				String keyword = (String) queryMap.get("searchText");
				String screenParam = (new Gson()).toJson(queryMap);
				params.put("keyWord", keyword);
				params.put("isEmpty", isEmpty ? "1" : "0");
				params.put("screenparam", screenParam);
				PeersMultipleItem item = mAdapter.getData().get(position);
				// Items in guess mode are reported as "1", all others as "0".
				params.put("is_recommend", !item.data.isGuessMode() ? "0" : "1");
				mAdapter.getLegoParams(params, item.data, position);

				// The section id depends on item type: 3 uses "403", 6 uses "407", and every other
				// type uses "402".
				switch (item.itemType) {
					case 3:
						ExposureTracker.INSTANCE.trackArea(PeersPagerFragment.this,
								new AreaExposureCommonParams()
										.setSectionId("403")
										.setExtraCustomParams(params));
						break;
					case 6:
						ExposureTracker.INSTANCE.trackArea(PeersPagerFragment.this,
								new AreaExposureCommonParams()
										.setSectionId("407")
										.setExtraCustomParams(params));
						break;
					default:
						ExposureTracker.INSTANCE.trackArea(PeersPagerFragment.this,
								new AreaExposureCommonParams()
										.setSectionId("402")
										.setExtraCustomParams(params));
						break;

				}
			}
		});
	}

	/**
	 * Uses the latest ad value held by the LiveData, which is still unset until the first ad
	 * result arrives.
	 */
	private void trackAdAreaExposure() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7900, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		AdResViewHelper.INSTANCE.trackAdExposure(this, pageType, mPeersViewModel.getAdDataPeer().getValue(), mBinding.includeContent,
				"", "410", "411", mKeyword);
	}


	@Override
	public void onStart() {
		NBSFragmentSession.fragmentStartBegin(this);
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(this);
	}

	/**
	 * Sends the empty-view action click under section "420" with the current page params.
	 */
	private void trackEmptyActionClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7901, new Class[0],
				Void.TYPE).isSupported) {
			return;
		}

		PeersTracker peersTracker = PeersTracker.INSTANCE;
		TrackParams trackParams = TrackParams.INSTANCE;
		String sectionId = "420";
		peersTracker.trackClick("A2322", sectionId, TrackParams.EVENT_TYPE, getLegoParams());
	}

	/**
	 * Returns a new map on each call, so callers such as onExposure and emitLegoPageLeave can add
	 * keys to it. "configtext" is true only when the list is empty and the action empty view
	 * applies.
	 */
	public Map<String, String> getLegoParams() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7894, new Class[0], Map.class);
		if (proxy.isSupported) {
			return (Map) proxy.result;
		}
		boolean isEmpty = mAdapter.getData().isEmpty();
		Map<String, Object> queryMap = mBinding.includeContent.filterBarView.getQueryMap();
		String keyword = (String) queryMap.get("searchText");
		String screenParam = (new Gson()).toJson(queryMap);
		Map<String, String> params = new HashMap<>();
		params.put("keyWord", keyword);
		params.put("screenparam", screenParam);
		params.put("isEmpty", BoolFormatter.INSTANCE.format(isEmpty));
		params.put("configtext", BoolFormatter.INSTANCE.format(isEmpty && isEmptyViewAction()));
		PeersTracker.INSTANCE.appendPageParams(params, pageType);

		return params;
	}

	/**
	 * Every item with a matching content id is replaced, keeping its item type, and each index is
	 * notified separately. Content without an id, or a missing adapter, changes nothing.
	 */
	public void updateItemByContent(PeersDataVo peersDataVo) {
		if (PatchProxy.proxy(new Object[]{peersDataVo}, this, changeQuickRedirect, false, 7907,
				new Class[]{PeersDataVo.class}, Void.TYPE).isSupported) {
			return;
		}

		if (peersDataVo == null || mAdapter == null) {
			return;
		}
		final String id = peersDataVo.getContentId();
		if (TextUtils.isEmpty(id)) {
			// 没有帖子ID，不用检查
			return;
		}
		final List<PeersMultipleItem> items = (List<PeersMultipleItem>) mAdapter.getData();

		for (int index = 0; index < items.size(); index++) {
			PeersMultipleItem multipleItem = items.get(index);
			if (multipleItem == null) {
				continue;
			}
			PeersDataVo dataVo = multipleItem.data;
			if (dataVo == null) {
				continue;
			}
			if (!Objects.equals(dataVo.getContentId(), id)) {
				continue;
			}
			// 就更新他吧
			items.set(index, new PeersMultipleItem(multipleItem.itemType, peersDataVo));
			mAdapter.notifyItemChanged(index);
		}
	}

	/**
	 * The query is reset before refreshList, so the reload goes out without filters or keyword.
	 * The external callback runs before the filter, list and ad requests.
	 */
	public void refresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7892,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		if(mBinding != null) {
			mBinding.includeContent.filterBarView.resetQuery();
		}
		rVItemExposureListener.reset();
		emitRefresh();
		refreshFilter();
		refreshList();
		getAdData();
	}

	/**
	 * 设置引导选中项 = 引导 -- 跳转 -- setFilterSelected
	 */
	public void setFilterSelected(@Nullable String queryKey, @Nullable String val) {
		if (PatchProxy.proxy(new Object[]{queryKey, val}, this, changeQuickRedirect, false, 7893,
				new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}

		// An empty key is ignored. Before the binding exists, or while the bar has no filters, the
		// pair is stored for setupFilterBar. Otherwise the query is reset and the pair is selected
		// at once.
		if (TextUtils.isEmpty(queryKey)) {
			return;
		}

		if (mBinding == null || mBinding.includeContent.filterBarView.isFilterEmpty()) {
			selectedQueryKey = queryKey;
			selectedQueryVal = val;
			return;
		}

		mBinding.includeContent.filterBarView.resetQuery();
		mBinding.includeContent.filterBarView.selectQuery(queryKey, val);
	}


	/**
	 * A later call replaces the previously stored callback.
	 */
	public void onRefresh(Runnable refreshRunnable) {
		this.refreshRunnable = refreshRunnable;
	}

	/**
	 * The callback is disabled so the dispatcher passes this press on to the next handler. It is
	 * then enabled again so the next press checks the filter panel first.
	 */
	private void onBackPressed() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7874,
				new Class[0], Void.TYPE).isSupported) {
			return;
		}

		callBack.setEnabled(false);
		dispatcher.onBackPressed();
		callBack.setEnabled(true);
	}
}
