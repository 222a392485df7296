/*
 * Shows one user's goods as a paged list, with a horizontal strip of status filters above it and a
 * header holding a trade score and recent messages. onCreateView reads the arguments set by
 * newInstance, then runs initView to build the adapters, initEvent to subscribe to MineViewModel
 * LiveData, and initStatus to either show an expired-member view or start loading. The filter
 * strip result selects mPostChannel and triggers the page request. Each list page goes through
 * initData, which appends or replaces rows and advances mPageNum. Row actions call the view model,
 * and their results come back through observers that patch one row or reload from page one. Every
 * method first asks PatchProxy whether a patch replaces it, and returns the patch's result if so.
 */
package com.ralsavex.zennolio.business.mine.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.business.mine.MineConnectViewModel;
import com.ralsavex.zennolio.business.mine.MineViewModel;
import com.ralsavex.zennolio.business.mine.adapter.MineGoodsAdapter;
import com.ralsavex.zennolio.business.mine.adapter.MineGoodsQuickAdapter;
import com.ralsavex.zennolio.common.view.DividerItemDecoration;
import com.ralsavex.zennolio.business.mine.vo.CommodityTradeInfoVo;
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo;
import com.ralsavex.zennolio.business.mine.vo.MineGoodsQuickVo;
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo;
import com.ralsavex.zennolio.business.mine.vo.PriceDownVo;
import com.ralsavex.zennolio.common.view.RVItemExposureListener;
import com.ralsavex.zennolio.databinding.FragmentMineGoodsBinding;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;
import com.ralsavex.zpm.buz.AreaExposureCommonParams;
import com.ralsavex.zzrouter.annotation.RouteParam;
import com.ralsavex.zzrouter.vo.RouteBus;

import app.analytics.AppUtils;
import app.mine.listener2.MineGoodsJumpGranted;
import app.mine.listener2.PriceDownObserver;
import app.callback.DataItem;
import app.callback.ItemClickListener;
import app.permission.PermissionChecker;
import app.router2.RouteDispatcher;
import app.zpm.track.ZpmEventReporter;
import app.exposure.ZpmEventTracker;
import app.dialog3.DialogCallback;
import app.dialog3.DialogLauncher;
import app.dialog.model.DialogArgs;
import app.dialog.model.DialogLayoutConfig;
import app.dialog.model2.PopupInfo;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/***
 我的商品页面

   必传
   arg_uid  用于标识页面的uid
   arg_state  是否为本人

   非必传
   arg_expire  会员状态（2-会员未续费 3-用户已退出 4-会员被清退 其他-正常状态）

   此字段存在即使用
   expire为2/3/4 出现会员已过期页面

   没有此字段，会员状态是正常状态
 */
@NBSInstrumented
@RouteParam
public class MineGoodsFragment extends HeroBaseFragment implements ItemClickListener {

    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page size sent with each list request; it pairs with mPageNum to select which slice the
     * server returns.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * One-based number of the next page to request. It is reset to 1 before any full reload, and
     * checkCanLoadMore increments it only after a page has arrived and more pages remain.
     */
    private int mPageNum = 1;
    /**
     * UID
     */
    private String mAuthUid = "";
    /**
     * 当前的状态（是否是本人）
     */
    private String mAuthStatus = "";
    /**
     * 标识滚动条的状态
     */
    private String mPostChannel = "null";
    /**
     * Bound in onCreateView; every method that touches views assumes this is already set.
     */
    private FragmentMineGoodsBinding mBinding;
    /**
     * Scoped to this fragment, so its LiveData and requests live and die with it.
     */
    private MineViewModel mMineViewModel;

    /**
     * Created in initView; initStatus, initUnVipView and every observer use it, so initView must
     * run before them.
     */
    private MineGoodsAdapter mMineGoodsAdapter;
    /**
     * Adapter for the filter strip; initScrollData replaces its data and re-registers its click
     * listener each time filter options arrive.
     */
    private MineGoodsQuickAdapter mQuickAdapter;

    /**
     * 会员状态
     */
    private int mArgExpire;

    /**
     * 会员等级
     */
    @RouteParam(name = "member_level")
    private int mMemberLevel = 0;

    /**
     * 榜单名称
     */
    private String higerfromkeyword = "";

    /**
     * 搜索ID
     */
    private String higerfromsearchId = "";

    /**
     * 搜索条件
     */
    private String screenparam = "";

    /**
     * 榜单Type
     */
    private String higerfrompagetype = "";

    /**
     * 榜单ID
     */
    public String higerfromrubikid = "";

    /** 来源 */
    public String mSourceType = "";
    /** 来源参数 */
    public String mSourceData = "";

    /**
     * Index into the filter list whose status becomes mPostChannel when a fresh filter list
     * arrives. It must stay smaller than that list's size, or results.get in initScrollData
     * throws.
     */
    private int mQuickSelectedPosition = 0;

    /**
     * Taken from the activity's ViewModelProvider, so appbar scroll values posted elsewhere in the
     * same activity reach this fragment.
     */
    private MineConnectViewModel mMineConnectViewModel;
    /**
     * Created in onCreate and emptied in onDestroyView, so delayed refreshes never outlive the
     * view.
     */
    private SafeHandler safeHandler;

    /**
     * Commodity id of the row last tapped or sent to the edit page. When set, onResume refreshes
     * only that row instead of reloading everything; it is cleared once the refreshed row has been
     * swapped in.
     */
    private String mItemClickId;
    /**
     * Set just before leaving for the publish page. onResume reads it once and then clears it, so
     * the refresh happens only on the first return.
     */
    public boolean isNeedRefresh = false;

    /**
     * 曝光管理
     */
    private RVItemExposureListener rvItemExposureListener;

    /**
     * Restores paging, filter selection and the refresh flag to their starting values; called from
     * onCreate before any view exists.
     */
    private void resetData() {
        mPageNum = 1;
        mQuickSelectedPosition = 0;
        isNeedRefresh = false;
    }

    /**
     * Main-looper handler that holds the fragment only through a WeakReference, so a pending
     * delayed task does not keep a removed fragment in memory.
     */
    @NBSInstrumented
    public static class SafeHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
        private final WeakReference<MineGoodsFragment> ref;

        public SafeHandler(MineGoodsFragment fragment) {
            super(Looper.getMainLooper());
            ref = new WeakReference<>(fragment);
        }

        /**
         * Wraps postDelayed so the runnable runs only if the fragment is still reachable and added
         * when the delay ends; otherwise it is dropped silently.
         */
        public void postDelay(long millis, Runnable runnable) {
            if (PatchProxy.proxy(new Object[]{millis, runnable}, this, changeQuickRedirect, false, 7680, new Class[]{Long.TYPE, Runnable.class}, Void.TYPE).isSupported) {
                return;
            }
            postDelayed(() -> {
                if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 7681, new Class[]{Runnable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The reference is null if the fragment was collected; isAdded additionally
                // filters out a fragment that still exists but has been detached.
                MineGoodsFragment fragment = ref.get();
                if (fragment != null && fragment.isAdded()) {
                    runnable.run();
                }
            }, millis);
        }
    }

    /**
     * @param uid 主页/其他用户的uid
     * @param authStatus 当前UID是否和登录UID相同
     * @param expire 会员状态（2-会员未续费 3-用户已退出 4-会员被清退 其他-正常状态）
     * @param memberType 会员等级
     * @param higerfromkeyword 榜单名称
     * @param higerfromsearchId 搜索ID
     * @param screenparam 搜索条件
     * @param higerfrompagetype 榜单Type
     * @param higerfromrubikId 榜单ID
     * @param sourceType 来源
     * @param sourceData 来源参数
     */
    public static MineGoodsFragment newInstance(String authStatus, String uid, int expire, int memberType, String higerfromkeyword,
                                                String higerfromsearchId, String screenparam, String higerfrompagetype,
                                                String higerfromrubikId, String sourceType, String sourceData) {
        // When a patch handles creation, its fragment is returned instead of building one here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{authStatus, uid, expire, memberType, higerfromkeyword, higerfromsearchId, screenparam, higerfrompagetype, higerfromrubikId, sourceType, sourceData}, null, changeQuickRedirect, true, 7639, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, MineGoodsFragment.class);
        if (proxyResult.isSupported) {
            return (MineGoodsFragment) proxyResult.result;
        }
        // Each key written here must match the key read in onCreateView. An int that is omitted
        // would read back as 0, and a string as its given default or null.
        MineGoodsFragment mineGoodsFragment = new MineGoodsFragment();
        Bundle args = new Bundle();
        args.putString("arg_uid", uid);
        args.putString("arg_state", authStatus);
        args.putInt("arg_expire", expire);
        args.putInt("arg_member_level", memberType);
        args.putString("higerfromkeyword", higerfromkeyword);
        args.putString("higerfromsearchId", higerfromsearchId);
        args.putString("screenparam", screenparam);
        args.putString("higerfrompagetype", higerfrompagetype);
        args.putString("higerfromrubikid", higerfromrubikId);
        args.putString("sourceType", sourceType);
        args.putString("sourceData", sourceData);
        mineGoodsFragment.setArguments(args);
        return mineGoodsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7640, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the delete observer registered later always
        // finds a handler.
        safeHandler = new SafeHandler(this);
        resetData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every return path must call fragmentOnCreateViewEnd after this begin call, which is why
        // the patched branch calls it too.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7641, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        View view2 = inflater.inflate(R.layout.fragment_mine_goods, container, false);
        mBinding = FragmentMineGoodsBinding.bind(view2);
        mMineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // Activity scope is what lets sibling screens share the appbar scroll LiveData with this
        // fragment.
        mMineConnectViewModel = new ViewModelProvider(requireActivity()).get(MineConnectViewModel.class);

        // Precondition: arguments must be present, as newInstance ensures; a null Bundle would
        // throw on the next line.
        Bundle arguments = getArguments();
        // No default is given here, so mAuthStatus and mAuthUid become null if the keys are
        // absent. mAuthStatus is read before initView because the goods adapter is built with it.
        mAuthStatus = arguments.getString("arg_state");
        mAuthUid = arguments.getString("arg_uid");
        mArgExpire = arguments.getInt("arg_expire");
        mMemberLevel = arguments.getInt("arg_member_level");
        higerfromkeyword = arguments.getString("higerfromkeyword", "");
        higerfromsearchId = arguments.getString("higerfromsearchId", "");
        screenparam = arguments.getString("screenparam", "");
        higerfrompagetype = arguments.getString("higerfrompagetype", "");
        higerfromrubikid = arguments.getString("higerfromrubikid", "");

        mSourceType = arguments.getString("sourceType", "");
        mSourceData = arguments.getString("sourceData", "");
        // The order matters. initView creates the adapters, initEvent observes LiveData that may
        // post at once into those adapters, and initStatus starts the requests whose results those
        // observers handle.
        initView();
        initEvent();
        initStatus();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view2;
    }

    private void initStatus() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7642, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Expire codes are honoured only when the status string equals "0". For example, status
        // "0" with expire 3 shows the exit message, while status "1" with expire 3 loads the list
        // normally.
        if (((StringUtils) ServiceRegistry.stringUtils).isEqual(mAuthStatus, "0")) {
            switch (mArgExpire) {
                case 2:
                    initUnVipView("该用户会员未续费");
                    return;
                case 3:
                    initUnVipView("该用户已退出星河会");
                    return;
                case 4:
                    initUnVipView("该用户已被清退");
                    return;
                default:
                    // Expire 0, which is what an absent argument reads as, and any unlisted code
                    // fall here and load normally.
                    mBinding.llyTrends.setVisibility(View.VISIBLE);
                    initGoodsData();
                    return;
            }
        }

        mBinding.llyTrends.setVisibility(View.VISIBLE);
        initGoodsData();
    }

    private void initUnVipView(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 7643, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The list area is hidden and no request is made, so the adapter stays empty and shows the
        // message view as its empty view.
        mBinding.llyTrends.setVisibility(View.GONE);
        // Inflated with a null parent; the adapter attaches it later.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.trade_expire_view, null);
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.tv_expire_title);
        tvTitle.setText(message);
        mMineGoodsAdapter.setEmptyView(emptyView);
    }

    private void initGoodsData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7644, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the filter options and the score are requested here. The list page itself is
        // requested from initScrollData once the filter options arrive, because the list request
        // needs mPostChannel.
        getQuickData();
        getScoreData();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7645, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Pull-to-refresh is turned off; reloads happen only through filter taps, resume, re-show
        // or delete.
        mBinding.ptrFrameLayout.pullToRefreshEnabled = false;

        //滚动条
        mBinding.rvFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvFilter.setHasFixedSize(true);
        mQuickAdapter = new MineGoodsQuickAdapter();
        mBinding.rvFilter.setAdapter(mQuickAdapter);

        //商品列表
        mBinding.rvMineEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvMineEvaluate.setHasFixedSize(true);
        mMineGoodsAdapter = new MineGoodsAdapter(mAuthStatus);
        mMineGoodsAdapter.setOnItemClick(this);
        // Load-more requests mPageNum, which checkCanLoadMore already advanced when the previous
        // page arrived.
        mMineGoodsAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7675, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            getData();
        });
        mBinding.rvMineEvaluate.setAdapter(mMineGoodsAdapter);
        /**
         * 初始化曝光信息回调
         * */
        rvItemExposureListener = new RVItemExposureListener(mBinding.rvMineEvaluate, new RVItemExposureListener.ExposureCallback() {
            @Override
            public void onExposure(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7677, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (mMineGoodsAdapter.getData().isEmpty() || position >= mMineGoodsAdapter.getData().size() || mMineGoodsAdapter.getData().get(position) == null) {
                    rvItemExposureListener.removeExposure(position);
                } else {
                    // The parameters come from the row's commodity and the page arguments, and
                    // section "310" matches the click events sent by trackGoodsItem.
                    Map<String, String> legoParam = getLegoParams(position);
                    ZpmEventTracker.INSTANCE.reportAreaExposure(MineGoodsFragment.this,
                            new AreaExposureCommonParams()
                                    .setSectionId("310")
                                    .setExtraCustomParams(legoParam));
                }
            }

            @Override
            public boolean onUpload(@Nullable List<Integer> exposurePositionList) {
                return false;
            }
        });
        // The divider colour and the two sizes, 8 and 0, are passed through platformHelper.toInt
        // before use.
        mBinding.rvMineEvaluate.addItemDecoration(new DividerItemDecoration(requireContext(), R.color.RGB_F7F6F6,
                ServiceRegistry.platformHelper.toInt(8.0f), ServiceRegistry.platformHelper.toInt(0.0f)));
        // Default empty view; initUnVipView later replaces it with the expire message when that
        // branch runs.
        mMineGoodsAdapter.setEmptyView(R.layout.layout_empty_list_profile, mBinding.rvMineEvaluate);
        //商品操作入口

        mMineGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 7674, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The click id is recorded before the permission check, so if the detail page is
            // opened and the fragment resumes, the id of the tapped row is already stored.
            // MineGoodsJumpGranted runs only after PermissionChecker grants the scene.
            MineGoodsItemVo data = mMineGoodsAdapter.getItem(position);
            if (data != null) {
                mItemClickId = data.getCommodityId();
                trackGoodsItem(position, 14);
                PermissionChecker.INSTANCE.check(view)
                        .withSceneCode(UserPermissionSceneCode.BROWSE_COMMODITIES_CLICK_COMMODITY_CARD)
                        .check(new MineGoodsJumpGranted(MineGoodsFragment.this, data));
            }
        });
    }

    private void initEvent() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7654, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mBinding.rvMineEvaluate.setAdapter(mMineGoodsAdapter);

        // A non-empty page goes to initData. A null or empty result, for any page number, clears
        // the whole adapter and restores the default empty view.
        mMineViewModel.getListPersonalCenterCommodity().observe(getViewLifecycleOwner(), result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7672, new Class[]{MineGoodsVo.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result != null && !ServiceRegistry.displayUtils.isCollectionEmpty(result.getData())) {
                initData(result);
                return;
            }
            mMineGoodsAdapter.setNewData(null);
            mMineGoodsAdapter.setEmptyView(R.layout.layout_empty_list_profile, mBinding.rvMineEvaluate);
        });

        // Only an explicit TRUE triggers a reload. After one second, page one and the filter
        // counts are requested again through safeHandler, and this is skipped if the fragment is
        // no longer added by then.
        mMineViewModel.getDeleteCommodityStatus().observe(getViewLifecycleOwner(), isDeleteSuccess -> {
            if (PatchProxy.proxy(new Object[]{isDeleteSuccess}, this, changeQuickRedirect, false, 7670, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!Boolean.TRUE.equals(isDeleteSuccess)) {
                return;
            }
            mPageNum = 1;
            safeHandler.postDelay(1000, () -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7671, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getData();
                mMineViewModel.getCommodityQuick(MineGoodsFragment.this, mAuthUid);
            });
        });

        mMineViewModel.getCommodityQuickInfo().observe(getViewLifecycleOwner(), this::initScrollData);

        mMineViewModel.getPersonalCommodityTradeInfo().observe(getViewLifecycleOwner(), this::initScoreData);

        // Replaces each row whose non-blank commodity id equals the returned item's id and redraws
        // only that row. Blank ids are skipped so that two blank ids never count as a match.
        mMineViewModel.getPersonalCommodityItem().observe(getViewLifecycleOwner(), itemVo -> {

            boolean superResult = PatchProxy.proxy(new Object[]{itemVo}, this, changeQuickRedirect, false, 7669, new Class[]{MineGoodsItemVo.class}, Void.TYPE).isSupported;

            if (superResult) {
                return;
            }

            for (int i = 0; i < mMineGoodsAdapter.getData().size(); i++) {

                String commodityId = mMineGoodsAdapter.getData().get(i).getCommodityId();
                StringUtils stringUtils = (StringUtils) ServiceRegistry.stringUtils;

                if (!stringUtils.isBlank(commodityId, true) && itemVo != null && stringUtils.isEqual(commodityId, itemVo.getCommodityId())) {

                    mMineGoodsAdapter.getData().set(i, itemVo);
                    mMineGoodsAdapter.notifyItemChanged(i);
                    mItemClickId = "";
                }
            }
        });

        mMineViewModel.getCommodityPriceDataVoResult().observe(getViewLifecycleOwner(), new PriceDownObserver(this));

        // When the appbar moves, rows shift on screen without the list itself scrolling, so
        // visibility is rechecked on each scroll value.
        mMineConnectViewModel.getMineAppbarScroll().observe(getViewLifecycleOwner(), integer1 -> {
            if (PatchProxy.proxy(new Object[]{integer1}, this, changeQuickRedirect, false, 7665, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                return;
            }
            rvItemExposureListener.checkExposure();
        });
    }

    /**
     * The adapter's loading state decides the path. During load-more the page is appended;
     * otherwise it replaces the list, and exposure is reset first so the new rows at reused
     * positions are reported afresh.
     */
    private void initData(MineGoodsVo result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7650, new Class[]{MineGoodsVo.class}, Void.TYPE).isSupported) {
            return;
        }

        if (result == null || ServiceRegistry.displayUtils.isCollectionEmpty(result.getData())) {
            return;
        }

        if (mMineGoodsAdapter.isLoading()) {
            mMineGoodsAdapter.addData(result.getData());
        } else {
            if (rvItemExposureListener != null) {
                rvItemExposureListener.reset();
            }
            mMineGoodsAdapter.setNewData(result.getData());
            rvItemExposureListener.setReady(true);
        }

        // totalPage from this response decides whether load-more stays enabled.
        checkCanLoadMore(result.getTotalPage());
    }

    private void getData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // mPostChannel is the string "null", not a null reference, when no filter is selected, and
        // that string is what is sent.
        mMineViewModel.getListPersonalCenterCommodity(this, mAuthUid, PAGE_SIZE, mPageNum, mPostChannel);
    }

    private void getQuickData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The response reaches initScrollData through the commodity-quick observer, which in turn
        // issues the list request.
        mMineViewModel.getCommodityQuick(this, mAuthUid);
    }

    private void getScoreData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The result is shown by initScoreData through its observer.
        mMineViewModel.getCommodityTradeInfo(this, mAuthUid);
    }

    /**
     * Shows the score only when it is non-null, then joins the recent messages with a full-width
     * comma and no trailing separator. For example, ["a","b","c"] becomes "a，b，c". The message
     * list is used without a null check.
     */
    private void initScoreData(CommodityTradeInfoVo data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7649, new Class[]{CommodityTradeInfoVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        if (data.getTradeScore() != null) {
            mBinding.tvScore.setText(data.getTradeScore());
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < data.getRecentMsgList().size(); i++) {

            SpannableString spannableString = new SpannableString(data.getRecentMsgList().get(i));
            SpannableString string = new SpannableString("，");
            builder.append(spannableString);

            if (i != data.getRecentMsgList().size() - 1) {
                builder.append(string);
            }
        }

        mBinding.tvEvaluate.setText(builder);
        mBinding.tvEvaluate.setSelected(true);
    }

    /***
     * 滚动条数值初始化过程
     * @param results
     */
    private void initScrollData(List<MineGoodsQuickVo> results) {

        if (PatchProxy.proxy(new Object[]{results}, this, changeQuickRedirect, false, 7648, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (ServiceRegistry.displayUtils.isCollectionEmpty(results)) {

            mBinding.layoutFilter.setVisibility(View.GONE);
            return;
        }
        mBinding.layoutFilter.setVisibility(View.VISIBLE);
        mQuickAdapter.setNewData(results);

        if (!ServiceRegistry.displayUtils.isCollectionEmpty(results)) {
            mPostChannel = results.get(mQuickSelectedPosition).getStatus();
            mQuickAdapter.setFirstInit(mQuickSelectedPosition);
            getData();
        }

        // Tapping the filter already active clears the filter to "null" and reloads directly.
        // Tapping another filter stores it and refetches the filter list, which re-enters this
        // method. For example, with "A" active, tapping index 2 with status "B" sets
        // mQuickSelectedPosition to 2; the new list arrives, results.get(2) sets mPostChannel, and
        // getData runs with page 1.
        mQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, position}, this, changeQuickRedirect, false, 7673, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            if (ServiceRegistry.displayUtils.isCollectionEmpty(adapter.getData())) {
                return;
            }
            if (rvItemExposureListener != null) {
                rvItemExposureListener.reset();
            }
            // The page is reset before either branch so that the next response replaces the list
            // rather than appending to it.
            mPageNum = 1;
            MineGoodsQuickVo quickVo = (MineGoodsQuickVo) adapter.getData().get(position);

            if (((StringUtils) ServiceRegistry.stringUtils).isEqual(mPostChannel, quickVo.getStatus())) {
                mPostChannel = "null";
                mQuickAdapter.setSelectedPosition(position);
                getData();
                return;
            }

            mPostChannel = quickVo.getStatus();
            mQuickSelectedPosition = position;
            mQuickAdapter.setSelectedPosition(position);
            mMineViewModel.getCommodityQuick(MineGoodsFragment.this, mAuthUid);

        });
    }


    /***
     * 检查是否能加载下一页
     * @param totalPage
     */
    private void checkCanLoadMore(int totalPage) {

        if (PatchProxy.proxy(new Object[]{totalPage}, this, changeQuickRedirect, false, 7655, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (mPageNum < totalPage) {
            mPageNum++;
            mMineGoodsAdapter.loadMoreComplete();
            return;
        }
        mMineGoodsAdapter.loadMoreEnd();
    }

    /**
     * Each time the fragment is shown again, it reloads from page one. mQuickSelectedPosition is
     * kept, so the earlier filter index is applied again when the options return.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7660, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPageNum = 1;
            initGoodsData();
        }
    }

    /**
     * Drops any pending delayed reload. The isAdded check in SafeHandler alone would not stop a
     * task that runs after the view is destroyed while the fragment is still added.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        safeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Acts only on a non-null MineGoodsItemVo with a position and an event code. Code 50002 goes
     * to handleMineGoods, 50003 re-fetches that item, 50004 opens the delete dialog, and any other
     * code is ignored. A null item status reaches the dialog as -1.
     */
    @Override
    public void onItemClick(@Nullable DataItem data, @Nullable Integer position, @Nullable Integer eventCode) {
        int status = -1;
        if (PatchProxy.proxy(new Object[]{data, position, eventCode}, this, changeQuickRedirect, false, 7661, new Class[]{DataItem.class, Integer.class, Integer.class}, Void.TYPE).isSupported || data == null || position == null || eventCode == null || !(data instanceof MineGoodsItemVo)) {
            return;
        }
        DataItem dataItem = data;
        MineGoodsItemVo mineGoodsItemVo = (MineGoodsItemVo) dataItem;
        switch (eventCode) {
            case 50002:
                handleMineGoods(mineGoodsItemVo, position);
                return;
            case 50003:
                String commodityId = ((MineGoodsItemVo) dataItem).getCommodityId();
                if (TextUtils.isEmpty(commodityId)) {
                    return;
                } else {
                    mMineViewModel.getPersonalCommodityItem(this, commodityId);
                    return;
                }
            case 50004:
                if (((MineGoodsItemVo) dataItem).getStatus() != null) {
                    status = ((MineGoodsItemVo) dataItem).getStatus().intValue();
                }
                showGoodsDeleteDialog(((MineGoodsItemVo) dataItem).getCommodityId(), status);
                return;
            default:
                return;
        }
    }

    /**
     * Branches on the item status and ignores a null status. For -10, the edit page opens with
     * editType "2" when listing is allowed, and a toast is shown otherwise. For 0, a price request
     * is made if a price exists, and the page is set busy. For 10, the edit page opens with
     * editType "1". Any other status does nothing. Before each jump, isNeedRefresh and
     * mItemClickId are set so that onResume refreshes just this row.
     */
    private void handleMineGoods(MineGoodsItemVo item, Integer position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 7664, new Class[]{MineGoodsItemVo.class, Integer.class}, Void.TYPE).isSupported || item.getStatus() == null) {
            return;
        }
        int status = item.getStatus().intValue();
        if (status == -10) {
            trackGoodsItem(position, 12);
            if (item.getCanListingCommodity() != null && item.getCanListingCommodity().booleanValue()) {
                isNeedRefresh = true;
                mItemClickId = item.getCommodityId();
                RouteBus bus = RouteDispatcher.newBus();
                bus.group = "core";
                bus.page = "publishGoods";
                bus.action = "jump";
                bus.putString("commodityId", item.getCommodityId()).putString("editType", "2").jumpFromContext(requireActivity());
            } else {
                ToastUtils.makeAppText(getString(R.string.commodity_can_not_pub), ToastStyle.tertiaryStyle).show();
            }
        } else if (status == 0) {
            trackGoodsItem(position, 10);
            if (item.getCommodityPrice() == null) {
                return;
            }
            mMineViewModel.fetchCommodityPriceItem(this, position, item.getCommodityId(), item.getCommodityPrice());
            setOnBusy(true);
        } else if (status == 10) {
            trackGoodsItem(position, 13);
            isNeedRefresh = true;
            mItemClickId = item.getCommodityId();
            RouteBus bus2 = RouteDispatcher.newBus();
            bus2.group = "core";
            bus2.page = "publishGoods";
            bus2.action = "jump";
            bus2.putString("commodityId", item.getCommodityId()).putString("editType", "1").jumpFromContext(requireActivity());
        }
    }

    /**
     * The outcome comes back through the delete-status observer registered in initEvent.
     */
    private void deleteData(@Nullable String commodityId, int status) {
        if (PatchProxy.proxy(new Object[]{commodityId, Integer.valueOf(status)}, this, changeQuickRedirect, false, 7663, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        mMineViewModel.getDeleteCommodity(this, commodityId, status);
    }

    /**
     * The id and status are captured as final values for the callback. Only a result whose code is
     * 1002 triggers deletion; a null result and any other code do nothing.
     */
    private void showGoodsDeleteDialog(@Nullable final String commodityId, final int status) {
        if (PatchProxy.proxy(new Object[]{commodityId, Integer.valueOf(status)}, this, changeQuickRedirect, false, 7662, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DialogLauncher launcher = DialogLauncher.create();
        launcher.tag = "HunterTitleContentLeftAndRightTwoBtnType";
        DialogArgs dialogArgs = new DialogArgs<>();
        dialogArgs.content = "删除的商品无法恢复，请谨慎操作";
        dialogArgs.buttons = new String[]{"取消", "确定"};
        launcher.dialogData = dialogArgs;
        DialogLayoutConfig config = new DialogLayoutConfig();
        config.gravity = 0;
        launcher.config = config;
        launcher.callback = new DialogCallback<Object>() {
            @Override
            public void onResult(PopupInfo popupInfo) {
                if (PatchProxy.proxy(new Object[]{popupInfo}, this, changeQuickRedirect, false, 7679, new Class[]{PopupInfo.class}, Void.TYPE).isSupported || popupInfo == null) {
                    return;
                }
                if (popupInfo.code == 1002) {
                    deleteData(commodityId, status);
                }
            }
        };
        launcher.show(getParentFragmentManager());
    }

    /**
     * Maps the action code to a sort name: 10 through 14 each have one, and any other code sends
     * an empty name. Code 14 also adds the source fields, which getLegoParams already adds with
     * the same values.
     */
    private void trackGoodsItem(int position, int status) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Integer.valueOf(status)}, this, changeQuickRedirect, false, 7646, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> legoParams = getLegoParams(position);
        String sortName = "";
        switch (status) {
            case 10:
                sortName = "降价";
                break;
            case 11:
                sortName = "降价确认";
                break;
            case 12:
                sortName = "重新上架";
                break;
            case 13:
                sortName = "重新发布";
                break;
            case 14:
                if (!TextUtils.isEmpty(mSourceType)) {
                    legoParams.put("sourceType", mSourceType);
                    legoParams.put("entityId", mSourceData);
                }
                sortName = "商品详情";
                break;
        }

        // The row parameters are merged after the base entries, so on a key clash the row
        // parameter wins.
        Map<String, String> map = AppUtils.newLinkedMapWithCheck("Q4866",
                "pageId", "310",
                "sectionId", "sectionId", "310");
        AppUtils.putIntAndString(status, map, "sortId", "sortName", sortName);
        if (legoParams != null) {
            map.putAll(legoParams);
        }
        ZpmEventReporter.INSTANCE.trackWithParams("zpmclick", "Q4866", map);
    }

    /**
     * Builds the row's tracking fields from the page arguments and the item at the given position,
     * which must be a valid index into the adapter data. For example, position 3 gives listid "3",
     * and a null item status gives channelname "null" through string concatenation.
     */
    public Map<String, String> getLegoParams(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7647, new Class[]{Integer.TYPE}, Map.class);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        MineGoodsItemVo itemVo = mMineGoodsAdapter.getData().get(position);
        HashMap hashMap = new HashMap();
        hashMap.put("belonguid", mAuthUid);
        hashMap.put("ismy", mAuthStatus);
        hashMap.put("membertype", String.valueOf(mMemberLevel));
        hashMap.put("higerfromkeyword", higerfromkeyword);
        hashMap.put("higerfromsearchId", higerfromsearchId);
        hashMap.put("screenparam", screenparam);
        hashMap.put("higerfrompagetype", higerfrompagetype);
        hashMap.put("higerfromrubikid", higerfromrubikid);
        hashMap.put("moduleid", itemVo.getCommodityId());
        hashMap.put("listid", position + "");
        hashMap.put("channelname", itemVo.getStatus() + "");

        if (!TextUtils.isEmpty(mSourceType)) {
            hashMap.put("sourceType", mSourceType);
            hashMap.put("entityId", mSourceData);
        }
        return hashMap;
    }

    /**
     * Re-fetches the commodity named in the price result; the updated row is applied by the
     * single-item observer.
     */
    public Unit onPriceDown(PriceDownVo vo, String pageName, String clickId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vo, pageName, clickId}, this, changeQuickRedirect, false, 7668, new Class[]{PriceDownVo.class, String.class, String.class}, Unit.class);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        mMineViewModel.getPersonalCommodityItem(this, vo.getId());
        return null;
    }

    /**
     * Looks up the row by commodity id and sends the confirm click, code 11, only when confirm is
     * true.
     */
    public Unit onPriceDownConfirm(Boolean confirm, String commodityId) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{confirm, commodityId}, this, changeQuickRedirect, false, 7667, new Class[]{Boolean.class, String.class}, Unit.class);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }

        int position = mMineGoodsAdapter.findItemPosition(commodityId);
        if (confirm) {
            trackGoodsItem(position, 11);
        }
        return null;
    }

    @Override
    public void onPause() {
        // Adds nothing beyond the patch check before calling super.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Adds nothing beyond the patch check before calling super.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    /**
     * Public setter for callers outside this class; the flag is read and cleared on the next
     * onResume.
     */
    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
    }

    /**
     * Runs a pending refresh once. With no stored click id, everything is reset to unfiltered page
     * one: the strip selection is cleared to -1 and filters and score are reloaded. With a stored
     * id, only that row is re-fetched. The flag is then cleared so later resumes do nothing.
     */
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7656, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        if (isNeedRefresh) {
            if (((StringUtils) ServiceRegistry.stringUtils).isBlank(mItemClickId, true)) {
                mQuickAdapter.setSelectedPosition(-1);
                mQuickSelectedPosition = 0;
                mPostChannel = "null";
                mPageNum = 1;
                initGoodsData();
            } else {
                mMineViewModel.getPersonalCommodityItem(this, mItemClickId);
            }
            isNeedRefresh = false;
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    /**
     * Brackets super.onStart with the start begin and end hooks.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
