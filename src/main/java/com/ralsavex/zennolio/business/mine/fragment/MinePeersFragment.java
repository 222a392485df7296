/*
 * Shows a user's post list with level-label filtering, paging, pinning, deleting and likes. The
 * fragment reads state, uid, expire code and member level from its arguments. initStatus then
 * decides whether to load: when the state is "0" and the expire code is 2, 3 or 4, it shows a
 * notice view instead. getListData asks MineViewModel for one page using mPageNum, PAGE_SIZE and
 * mPostChannel, and LiveData observers registered in initView feed the results into
 * MinePeersAdapter, advance the page, or reload after pin, delete and like actions. A horizontal
 * label list sets mPostChannel and restarts at page 1, while item exposures and clicks are
 * reported with page and section parameters.
 */
package com.ralsavex.zennolio.business.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.business.mine.MineViewModel;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersAdapter;
import com.ralsavex.zennolio.business.mine.adapter.MinePeersQuickAdapter;
import com.ralsavex.zennolio.common.view.DividerItemDecoration;
import com.ralsavex.zennolio.business.mine.vo.LevelLabelVO;
import com.ralsavex.zennolio.business.mine.vo.MinePersonalCenterVo;
import com.ralsavex.zennolio.business.mine.vo.PersonalCenterVo;
import com.ralsavex.zennolio.common.view.RVItemExposureListener;
import com.ralsavex.zennolio.databinding.FragmentMinePeersBinding;
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode;
import com.ralsavex.uilib.zzplaceholder.IPlaceHolderLayout;
import com.ralsavex.uilib.zzplaceholder.LottiePlaceHolderLayout;
import com.ralsavex.zpm.ZPMPage;
import com.ralsavex.zpm.buz.AreaExposureCommonParams;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.base.util.ServiceRegistry;
import app.base.util.StringUtils;
import app.mine.listener2.MinePeersApproveGranted;
import app.mine.listener2.MinePeersClickListener;
import app.mine.listener2.MinePeersDeleteAction;
import app.mine.listener2.MinePeersEditObserver;
import app.mine.listener2.MinePeersItemChildClickListener;
import app.peers.misc.EditCheckManager;
import app.permission.PermissionChecker;
import app.ptr.PtrPatchHolder;
import app.resources2.PlaceHolderRetryCallback;
import app.toast.ToastStyle;
import app.toast.ToastUtils;
import app.zpm.track.ZpmEventReporter;
import app.exposure.ZpmEventTracker;
import app.analytics.AppUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

/**
 * my->peers (同行人)
 */
@ZPMPage(id = "Q4866", level = 0)
@NBSInstrumented
public class MinePeersFragment extends HeroBaseFragment implements PlaceHolderRetryCallback {

    /**
     * Static handle passed to every PatchProxy.proxy call in this class; whenever the proxy result
     * reports isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of posts requested per call; together with mPageNum it selects which slice of the
     * list a request returns.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Created in onCreateView only if still null, from a provider scoped to this fragment, so
     * rebuilding the view reuses the same model and its LiveData.
     */
    public MineViewModel mMineViewModel;
    /**
     * Binding over the inflated layout; it keeps pointing at the real content even though the
     * returned root is the placeholder wrapper.
     */
    private FragmentMinePeersBinding mBinding;
    /**
     * The inflated layout, kept before it is wrapped in mPlaceHolderLayout.
     */
    private View view;

    /**
     * 1-based page for the next request; reset to 1 on every fresh load and raised by
     * checkCanLoadMore after a page arrives, so the load-more callback fetches the following page.
     */
    private int mPageNum = 1;

    /**
     * State argument; only the value "0" makes initStatus look at the expire code, and it is also
     * reported as the ismy tracking parameter.
     */
    private String mArgState;
    /**
     * Uid whose posts are listed; sent with every list request and reported as belonguid.
     */
    private String mAuthUid;
    /**
     * 会员等级
     */
    private int mMemberLevel;

    /**
     * Label code of the selected filter; the empty string means no filter and is what every reset
     * writes.
     */
    private String mPostChannel = "";

    /**
     * Set true by resetData in onCreate and by setNeedRefresh; onResume reloads from page 1 only
     * while it is true and then clears it, and initVipStatus clears it after its own first fetch
     * so the first resume does not request the same page again.
     */
    private boolean isNeedRefresh = true;

    /**
     * 2 不是会员    3 已经退出    4 被清退
     */
    private int mArgExpire;
    /**
     * Post list adapter; its data list is indexed without the header, so RecyclerView positions
     * are shifted by the header before use.
     */
    private MinePeersAdapter minePeersAdapter;

    /**
     * Tracks which rows become visible; reset whenever the list is replaced rather than appended.
     */
    private RVItemExposureListener rvItemExposureListener;
    /**
     * Adapter for the horizontal level-label filter; its highlight is cleared to -1 on each resume
     * refresh.
     */
    private MinePeersQuickAdapter mQuickAdapter;
    /**
     * Root view returned from onCreateView; it wraps the inflated content view.
     */
    private LottiePlaceHolderLayout mPlaceHolderLayout;
    /**
     * Data index of the post whose like was last tapped; the approve and cancel-approve observers
     * update that row.
     */
    private int mAppProvePosition;
    /**
     * 当前操作的列表数据
     */
    public MinePersonalCenterVo mPersonalCenterPostVO;

    /**
     * Route values, empty by default; newInstance copies its two route arguments into the bundle
     * under these names, and initView passes these fields to MinePeersAdapter.
     */
    @RouteParam(name = "higerfrompagetype")
    private String higerfrompagetype = "";

    @RouteParam(name = "higerfromrubikid")
    private String higerfromrubikid = "";


    /**
     * Builds a new fragment, not this instance, whose arguments carry all six values;
     * onViewCreated reads back the state, uid, expire code and member level.
     */
    public MinePeersFragment newInstance(String state, String uid, int expire, int memberLevel, String higerfrompagetype, String higerfromrubikid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{state, uid, expire, memberLevel, higerfrompagetype, higerfromrubikid}, this, MinePeersFragment.changeQuickRedirect, false, 7711, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, MinePeersFragment.class);
        if (proxyResult.isSupported) {
            return (MinePeersFragment) proxyResult.result;
        }
        MinePeersFragment fragment = new MinePeersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_state", state);
        bundle.putString("arg_uid", uid);
        bundle.putInt("arg_expire", expire);
        bundle.putInt("arg_member_level", memberLevel);
        bundle.putString("higerfrompagetype", higerfrompagetype);
        bundle.putString("higerfromrubikid", higerfromrubikid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Brackets super.onStart between the NBSFragmentSession begin and end markers, so the recorded
     * timing covers it.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    /**
     * resetData runs before the view exists, so the first resume after creation sees page 1, no
     * filter and a pending refresh.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, MinePeersFragment.changeQuickRedirect, false, 7706, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        resetData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, MinePeersFragment.changeQuickRedirect, false, 7707, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        // Inflated without attaching to container; the placeholder layout returned below becomes
        // the fragment's root and holds this view as its content.
        view = inflater.inflate(R.layout.fragment_mine_peers, container, false);
        mBinding = FragmentMinePeersBinding.bind(view);
        if (mMineViewModel == null) {
            mMineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        //添加LottiePlaceHolderLayout
        mPlaceHolderLayout = new LottiePlaceHolderLayout(inflater.getContext());
        LottiePlaceHolderLayout placeHolderLayout = mPlaceHolderLayout;
        Object target = view;
        // Two PatchProxy checks guard the inline placeholder wiring; if either reports
        // isSupported, the wiring is skipped and the bare placeholder is still returned.
        if (!PatchProxy.proxy(new Object[]{view, placeHolderLayout, this}, null, PtrPatchHolder.changeQuickRedirect, true, 17340, new Class[]{View.class, IPlaceHolderLayout.class, PlaceHolderRetryCallback.class}, Void.TYPE).isSupported
                && !PatchProxy.proxy(new Object[]{placeHolderLayout, this, target}, null, PtrPatchHolder.changeQuickRedirect, true, 17341, new Class[]{IPlaceHolderLayout.class, PlaceHolderRetryCallback.class, Object.class}, Void.TYPE).isSupported) {
            // 用占位布局替换内容视图在父布局中的位置
            View contentView;
            ViewGroup parent;
            int index = 0;
            // target is the view just inflated, so the View branch is the one taken here; the
            // other branches cover an Activity or any other object.
            if (target instanceof Activity) {
                parent = (ViewGroup) ((Activity) target).findViewById(android.R.id.content);
                contentView = parent.getChildAt(0);
            } else if (target instanceof View) {
                contentView = (View) target;
                parent = (ViewGroup) contentView.getParent();
                // A view inflated with attachToRoot false has no parent, so parent is normally
                // null here and index stays 0.
                if (parent != null) {
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        if (parent.getChildAt(i) == contentView) {
                            index = i;
                            break;
                        }
                    }
                }
            } else {
                View view2 = mPlaceHolderLayout;
                NBSFragmentSession.fragmentOnCreateViewEnd(this);
                return view2;
            }
            ViewGroup.LayoutParams params = null;
            // Only a view that already sits in a parent is swapped out, keeping its index and
            // layout params; with no parent nothing is removed or added.
            if (parent != null) {
                params = contentView.getLayoutParams();
                parent.removeViewAt(index);
                parent.addView(placeHolderLayout, index, params);
            }
            // The placeholder is given the parent, index and params (null, 0 and null when
            // unattached), this fragment as its retry callback, and the content view.
            placeHolderLayout.setAttachInfo(parent, index, params);
            placeHolderLayout.setPlaceHolderCallback(this);
            placeHolderLayout.setContentView(contentView);
        }
        View view2 = mPlaceHolderLayout;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, MinePeersFragment.changeQuickRedirect, false, 7708, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here rather than in onCreate; when they are missing the fields keep
        // their defaults, and an expire code of 0 is not one of the blocking codes.
        if (getArguments() != null) {
            mArgState = getArguments().getString("arg_state");
            mAuthUid = getArguments().getString("arg_uid");
            mArgExpire = getArguments().getInt("arg_expire");
            mMemberLevel = getArguments().getInt("arg_member_level");
        }
        // initView must run first: it creates the adapters and registers the observers that handle
        // the fetch initStatus may start and the empty view it may set.
        initView();

        //初始化状态 ： 是否已过期

        initStatus();

    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        // When the proxy handles resume, the end marker is still recorded before returning so the
        // session stays balanced.
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7710, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        // Example: after setNeedRefresh(true), a resume goes back to page 1, clears the filter and
        // its highlight, and fetches unless the expire code is 2, 3 or 4; the flag is cleared
        // either way.
        if (isNeedRefresh) {
            mPageNum = 1;
            mQuickAdapter.setSelectedPos(-1);
            mPostChannel = "";
            if (mArgExpire != 2 && mArgExpire != 3 && mArgExpire != 4) {
                getListData();
            }
            isNeedRefresh = false;
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHidden ? (byte) 1 : (byte) 0)}, this, MinePeersFragment.changeQuickRedirect, false, 7709, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(isHidden);
        // Showing the fragment again reloads page 1 while keeping the current filter, unless the
        // expire code blocks loading; hiding it does nothing.
        if (!isHidden && mArgExpire != 2 && mArgExpire != 3 && mArgExpire != 4) {
            mPageNum = 1;
            getListData();
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //关闭加载更多
        mBinding.ptrFrameLayout.pullToRefreshEnabled = false;
        // With pull-to-refresh off, new pages come only from the adapter's load-more callback
        // below.
        mBinding.rvMinePeers.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row divider 8 dp high in the given colour, with 0 dp passed as the second size.
        mBinding.rvMinePeers.addItemDecoration(new DividerItemDecoration(requireContext(),
                R.color.RGB_F7F6F6, ServiceRegistry.platformHelper.dp2px(8.0f), ServiceRegistry.platformHelper.dp2px(0.0f)));
        mBinding.rvMinePeers.setHasFixedSize(true);
        // The adapter gets the state, member level, uid and route values as they are now; later
        // reassignment of these fields does not reach it.
        minePeersAdapter = new MinePeersAdapter(mArgState, mMemberLevel, mAuthUid, higerfrompagetype, higerfromrubikid);
        minePeersAdapter.setHeaderAndEmpty(true);
        // Child-view clicks go to MinePeersItemChildClickListener, which is given this fragment.
        minePeersAdapter.setOnItemChildClickListener(new MinePeersItemChildClickListener(this));
        minePeersAdapter.setOnItemClick(new MinePeersAdapter.OnItemClickListener2() {
            @Override
            public void onItemToggleTop(int Toptype, long id) {
                // The post's current top state decides between pin and unpin; the result reloads
                // the list through the topOrCancelTop observer.
                mMineViewModel.topOrCancelTop(MinePeersFragment.this, id, Toptype);
            }

            @Override
            public void onItemDeletePeers(long id) {
                // The deleteInfo observer reloads the list or shows the failure toast.
                new MinePeersDeleteAction(MinePeersFragment.this, id).invoke();
            }

            @Override
            public void onItemEditPeers(int Toptype, String id) {
                // The edit check answers through EditCheckManager.checkResultEvent, which
                // MinePeersEditObserver turns into the jump to the editor.
                EditCheckManager.INSTANCE.requestEditCheck(MinePeersFragment.this, id);
            }
        });

        mBinding.rvMinePeers.setAdapter(minePeersAdapter);

        rvItemExposureListener = new RVItemExposureListener(mBinding.rvMinePeers, new RVItemExposureListener.ExposureCallback() {
            public boolean onUpload(@Nullable List<Integer> list) {
                return false;
            }

            public void onExposure(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7743, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Position 0 is skipped and later positions are shifted down by one to index the
                // data list; example: visible position 3 reports the item at data index 2, while a
                // position past the data size is ignored.
                if (!minePeersAdapter.getData().isEmpty() && position - 1 < minePeersAdapter.getData().size() && position > 0) {
                    if (minePeersAdapter.getData().get(position - 1) != null && minePeersAdapter.getData().get(position - 1) instanceof MinePersonalCenterVo) {
                        uploadLegoAreaexposure(minePeersAdapter.getData().get(position - 1), position - 1);
                    }
                }
            }
        });
        minePeersAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7730, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Fetches mPageNum, which checkCanLoadMore already moved to the next page after the
            // previous response.
            getListData();
        });

        // Observers are bound to the view lifecycle, so they stop with the view and are registered
        // again the next time initView runs.
        mMineViewModel.getPeersList().observe(getViewLifecycleOwner(), (PersonalCenterVo personalCenterVo) -> {
            if (PatchProxy.proxy(new Object[]{personalCenterVo}, this, MinePeersFragment.changeQuickRedirect, false, 7729, new Class[]{PersonalCenterVo.class}, Void.TYPE).isSupported) {
                return;
            }
            if (personalCenterVo != null) {
                // initBtnData only reads the data field; initListData updates the list.
                initBtnData(personalCenterVo);
                initListData(personalCenterVo);
            } else {
                // A null result on a later page marks the load-more as failed before the empty
                // view is set; on page 1 only the empty view is set, and tapping it goes to
                // MinePeersClickListener.
                if (mPageNum > 1) {
                    minePeersAdapter.loadMoreFail();
                }
                minePeersAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvMinePeers);
                minePeersAdapter.getEmptyView().setOnClickListener(new  MinePeersClickListener(this));
            }
        });

        EditCheckManager editCheckManager = EditCheckManager.INSTANCE;
        EditCheckManager.INSTANCE.getCheckResultEvent().observe(getViewLifecycleOwner(), new MinePeersEditObserver(this));
        mMineViewModel.getTopOrCancelTop().observe(getViewLifecycleOwner(), (Boolean value) -> {
            if (PatchProxy.proxy(new Object[]{value}, this, MinePeersFragment.changeQuickRedirect, false, 7727, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // A successful pin or unpin reloads from page 1 with the current filter; a failure
            // only shows a toast.
            if (value) {

                ToastUtils.makeAppText("操作成功", ToastStyle.tertiaryStyle).show();
                mPageNum = 1;
                getListData();

            } else {
                ToastUtils.makeAppText("操作失败，请重试", ToastStyle.tertiaryStyle).show();
            }
        });
        mMineViewModel.getDeleteInfo().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (PatchProxy.proxy(new Object[]{aBoolean}, this, MinePeersFragment.changeQuickRedirect, false, 7745, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A successful delete reloads from page 1 with the current filter; a failure shows
                // a toast and leaves the list as it is.
                if (aBoolean) {
                    mPageNum = 1;
                    getListData();
                } else {
                    ToastUtils.makeAppText("删除失败，请重试", ToastStyle.tertiaryStyle).show();
                }
            }
        });

        mMineViewModel.getPostApprove().observe(getViewLifecycleOwner(), (Boolean isApproval) -> {
            if (PatchProxy.proxy(new Object[]{isApproval}, this, MinePeersFragment.changeQuickRedirect, false, 7726, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isApproval) {
                // The count comes from mPersonalCenterPostVO, set by onLikeClick, with null read
                // as 0; example: a count of 4 becomes 5, and the row at data index plus header
                // count is refreshed with the item as payload.
                int praiseCount = mPersonalCenterPostVO.getApproveCount() != null ? mPersonalCenterPostVO.getApproveCount() : 0;
                MinePersonalCenterVo minePersonalCenterVo = minePeersAdapter.getData().get(mAppProvePosition);
                minePersonalCenterVo.setApprove(true);
                minePersonalCenterVo.setApproveCount(praiseCount + 1);

                minePeersAdapter.notifyItemChanged(mAppProvePosition + minePeersAdapter.getHeaderLayoutCount(), minePersonalCenterVo);
            } else {
                ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.tertiaryStyle).show();
            }
        });

        mMineViewModel.getPutCancelApprove().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean putCancelApprove) {
                if (PatchProxy.proxy(new Object[]{putCancelApprove}, this, MinePeersFragment.changeQuickRedirect, false, 7747, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (putCancelApprove) {
                    // Mirrors the approve case: the row is marked not approved and its count
                    // lowered by one, e.g. 5 becomes 4, then refreshed at data index plus header
                    // count.
                    int praiseCount = mPersonalCenterPostVO.getApproveCount() != null ? mPersonalCenterPostVO.getApproveCount() : 0;
                    MinePersonalCenterVo minePersonalCenterVo = minePeersAdapter.getData().get(mAppProvePosition);
                    minePersonalCenterVo.setApprove(false);
                    minePersonalCenterVo.setApproveCount(praiseCount - 1);

                    minePeersAdapter.notifyItemChanged(mAppProvePosition + minePeersAdapter.getHeaderLayoutCount(), minePersonalCenterVo);
                } else {
                    ToastUtils.makeAppText("网络错误，请稍后重试", ToastStyle.tertiaryStyle).show();
                }
            }
        });
        //等级标签
        mMineViewModel.getLevelLabel().observe(getViewLifecycleOwner(), (List<LevelLabelVO> list) -> {
            // Label results go to initQuickData, which also hides the filter bar when there are
            // none.
            initQuickData(list);
        });

        mQuickAdapter = new MinePeersQuickAdapter();
        mQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 7749, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!ServiceRegistry.displayUtils.isListEmpty(adapter.getData())) {
                    // Reported with no item, index -1 and sort id 0, so uploadLegoClick leaves out
                    // moduleid and listid.
                    uploadLegoClick(null, -1, 0, "筛选");
                    LevelLabelVO levelLabelVO = (LevelLabelVO) adapter.getData().get(position);
                    mQuickAdapter.setSelectedPos(position);
                    // Tapping the label that is already the filter clears it; example: with
                    // mPostChannel "A", the label coded "A" sets "" and the label coded "B" sets
                    // "B". In both cases the highlight moves to the tapped position and page 1 is
                    // fetched.
                    if (((StringUtils) ServiceRegistry.stringUtils).isEqual(mPostChannel, levelLabelVO.getLabelCode())) {
                        mPostChannel = "";
                    } else {
                        mPostChannel = levelLabelVO.getLabelCode();
                    }
                    mPageNum = 1;
                    getListData();

                }
            }
        });
        // Labels scroll horizontally in their own RecyclerView.
        mBinding.rvFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvFilter.setAdapter(mQuickAdapter);
    }

    private void initBtnData(PersonalCenterVo personalCenterVo) {
        if (PatchProxy.proxy(new Object[]{personalCenterVo}, this, MinePeersFragment.changeQuickRedirect, false, 7715, new Class[]{PersonalCenterVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (personalCenterVo != null) {
            // Only reads the response's data field; no view changes here.
            personalCenterVo.getData();
        }
    }

    private void initQuickData(List<LevelLabelVO> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, MinePeersFragment.changeQuickRedirect, false, 7716, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter receives the list even when it is empty, and the filter bar is shown only
        // when there are labels.
        mQuickAdapter.setNewData(list);
        if (ServiceRegistry.displayUtils.isListEmpty(list)) {
            mBinding.layoutFilter.setVisibility(View.GONE);
        } else {
            mBinding.layoutFilter.setVisibility(View.VISIBLE);
        }
    }

    private void initListData(PersonalCenterVo personalCenterVo) {
        if (PatchProxy.proxy(new Object[]{personalCenterVo}, this, MinePeersFragment.changeQuickRedirect, false, 7717, new Class[]{PersonalCenterVo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (personalCenterVo != null && !ServiceRegistry.displayUtils.isListEmpty(personalCenterVo.getData())) {
            // While a load-more is running the page is appended; otherwise the list is replaced
            // and exposure tracking restarts. Paging then follows the response's totalPage.
            if (minePeersAdapter.isLoading()) {
                minePeersAdapter.addData(personalCenterVo.getData());
            } else {
                if (rvItemExposureListener != null) {
                    rvItemExposureListener.reset();
                }
                minePeersAdapter.setNewData(personalCenterVo.getData());
            }
            checkCanLoadMore(personalCenterVo.getTotalPage(), personalCenterVo.getPageNum());
        } else {
            // A null response or an empty page clears the list and shows the profile empty layout.
            minePeersAdapter.setNewData(null);
            minePeersAdapter.setEmptyView(R.layout.layout_empty_list_profile, mBinding.rvMinePeers);
        }
    }

    /**
     * 检查是否能继续加载更多
     */
    private void checkCanLoadMore(int totalPage, int currentPage) {
        if (PatchProxy.proxy(new Object[]{new Integer(totalPage), new Integer(currentPage)}, this, MinePeersFragment.changeQuickRedirect, false, 7718, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with mPageNum 1 and totalPage 3, the counter becomes 2 and load-more stays
        // open; once mPageNum reaches 3 the adapter is told no more pages remain.
        if (mPageNum < totalPage) {
            mPageNum = mPageNum + 1;
            minePeersAdapter.loadMoreComplete();
        } else {
            minePeersAdapter.loadMoreEnd();
        }
    }

    public final void getListData() {
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7719, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends uid, page size, current page and filter; the result comes back through the
        // peersList LiveData observed in initView, not as a return value.
        mMineViewModel.personalCenterGetPostListInfo(this, mAuthUid, PAGE_SIZE, mPageNum, mPostChannel);
    }

    public final void getQuickData() {
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Label results arrive through the getLevelLabel LiveData and reach initQuickData.
        mMineViewModel.queryBrandModelLabels(this);
    }

    public void resetData() {
        // Returns to a first-page, unfiltered, refresh-pending state; onCreate calls it before any
        // view exists.
        mPageNum = 1;
        mPostChannel = "";
        isNeedRefresh = true;
    }

    public void initStatus() {
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only state "0" consults the expire code; any other state, and any expire code other than
        // 2, 3 and 4, counts as valid and loads normally.
        if (((StringUtils) ServiceRegistry.stringUtils).isEqual(mArgState, "0")) {
            boolean isValid = true;
            String title = "";
            switch (mArgExpire) {
                case 2:
                    title = "该用户会员未续费";
                    isValid = false;
                    break;
                case 3:
                    title = "该用户已退出侠客汇";
                    isValid = false;
                    break;
                case 4:
                    title = "该用户已被清退";
                    isValid = false;
                    break;
            }
            initVipStatus(isValid, title);
            if (!isValid) {
                // For a blocked user the notice layout is inflated without a parent and set as the
                // adapter's empty view, and neither the list nor the labels are requested.
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.trade_expire_view, null);
                TextView tv = layout.findViewById(R.id.tv_expire_title);
                tv.setText(title);
                minePeersAdapter.setEmptyView(layout);
            }
        } else {
            initVipStatus(true, "");
        }
    }

    private void initVipStatus(boolean isValid, String title) {
        if (PatchProxy.proxy(new Object[]{new Byte(isValid ? (byte) 1 : (byte) 0), title}, this, MinePeersFragment.changeQuickRedirect, false, 7721, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A valid status fetches the first page and the labels, and clears isNeedRefresh so the
        // following onResume does not repeat the fetch.
        if (isValid) {
            getListData();
            isNeedRefresh = false;
            getQuickData();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onRetry(IPlaceHolderLayout.State state) {
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, MinePeersFragment.changeQuickRedirect, false, 7725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * 曝光
     */
    private void uploadLegoAreaexposure(MinePersonalCenterVo minePersonalCenterVo, int i) {
        if (PatchProxy.proxy(new Object[]{minePersonalCenterVo, new Integer(i)}, this, MinePeersFragment.changeQuickRedirect, false, 7714, new Class[]{MinePersonalCenterVo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Parameters shared with the click report; moduleid and listid are added only for a real
        // item, and listid is the data index rather than the adapter position.
        HashMap<String, String> params = new HashMap<>();
        params.put("belonguid", mAuthUid);
        params.put("ismy", mArgState);
        params.put("membertype", String.valueOf(mMemberLevel));
        if(minePersonalCenterVo!= null && i != -1) {
            params.put("moduleid", String.valueOf(minePersonalCenterVo.getPostId()));
            params.put("listid", String.valueOf(i));
        }

        // Sent as an area exposure for section "301" of this page with the custom parameters
        // above.
        ZpmEventTracker.INSTANCE.reportAreaExposure(this, new AreaExposureCommonParams()
                .setSectionId("301")
                .setExtraCustomParams(params));
    }

    /**
     * 点击
     */
    private void uploadLegoClick(MinePersonalCenterVo minePersonalCenterVo, int i, int sortId, String sortName) {
        if (PatchProxy.proxy(new Object[]{minePersonalCenterVo, new Integer(i), new Integer(sortId), sortName}, this, MinePeersFragment.changeQuickRedirect, false, 7713, new Class[]{MinePersonalCenterVo.class, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("belonguid", mAuthUid);
        params.put("ismy", mArgState);
        params.put("membertype", String.valueOf(mMemberLevel));
        if(minePersonalCenterVo!= null && i != -1) {
            params.put("moduleid", String.valueOf(minePersonalCenterVo.getPostId()));
            params.put("listid", String.valueOf(i));
        }
        // metric starts with the page and section ids; AppUtils then receives it together with the
        // sort id, sort name and params before it is sent as a zpmclick event.
        LinkedHashMap<String, String> metric = AppUtils.newLinkedMapWithCheck("Q4866", "pageId", "301", "sectionId",
                "sectionId", "301");

        AppUtils.putIntAndStringsAll(sortId, metric,"sortId", "sortName", sortName, params);

        ZpmEventReporter.INSTANCE.trackWithParams("zpmclick", "Q4866", metric);
    }

    /**
     * 点赞
     */
    public Unit onLikeClick(int i, View view) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{i, view}, this, MinePeersFragment.changeQuickRedirect, false, 7732, new Class[]{Integer.TYPE, View.class}, Unit.class);
        if (res.isSupported) {
            return (Unit) res.result;
        }
        // i is a data index; the item and the index are kept so the later approve or
        // cancel-approve result updates this same row.
        mPersonalCenterPostVO = minePeersAdapter.getData().get(i);
        mAppProvePosition = i;
        uploadLegoClick(mPersonalCenterPostVO, i, 4, "点赞");

        // The permission check for the like scene is given a MinePeersApproveGranted built with
        // this fragment.
        PermissionChecker.Companion.check(view).withSceneCode(UserPermissionSceneCode.BROWSE_CIRCLES_LIKE).check(new MinePeersApproveGranted(this));
        return Unit.INSTANCE;
    }
    public void setNeedRefresh(boolean needRefresh) {
        // Lets other code ask for the next onResume to reload from page 1.
        isNeedRefresh = needRefresh;
    }


}
