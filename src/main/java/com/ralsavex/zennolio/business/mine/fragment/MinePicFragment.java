/*
 * Shows a two-column grid of store photos for the user named by the targetUid route parameter.
 * onCreateView inflates the binding and gets a MineViewModel scoped to this fragment; initView
 * builds the grid, starts a store query and observes the view model's store data with initData,
 * which fills the adapter or shows an empty layout. The query runs again when the fragment is
 * shown after being hidden, and on resume while isNeedRefresh is set; callers can set that flag
 * through isNeedRefresh(boolean).
 */
package com.ralsavex.zennolio.business.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.business.mine.MineViewModel;
import com.ralsavex.zennolio.business.mine.adapter.MinePicAdapter;
import com.ralsavex.zennolio.business.mine.vo.UserStoreVO;
import com.ralsavex.zennolio.common.view.DividerGridItemDecoration;
import com.ralsavex.zennolio.databinding.FragmentMinePicBinding;
import com.ralsavex.zzrouter.annotation.RouteParam;

import app.base.util.ServiceRegistry;

/**
 * 我的 - 示意图
 */
@NBSInstrumented
@RouteParam
public class MinePicFragment extends HeroBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FragmentMinePicBinding mBinding = null;

    /**
     * Filled from the "targetUid" route parameter; it defaults to an empty string and is passed
     * unchanged to every queryUserStore call.
     */
    @RouteParam(name = "targetUid")
    private String mTargetUid = "";
    private MinePicAdapter minePeersAdapter;
    /**
     * True after onCreate, so the first resume queries; onResume then clears it until resetData or
     * isNeedRefresh(true) sets it again.
     */
    private boolean isNeedRefresh = true;

    private MineViewModel mMineViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7751, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        resetData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 7752, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return patchedView;
        }
        mBinding = FragmentMinePicBinding.inflate(inflater, container, false);
        // A provider given this fragment scopes the view model to the fragment, not to the
        // activity.
        mMineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        initView();
        initListener();
        ConstraintLayout root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return root;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.rvContent.setHasFixedSize(true);
        // The 8 dp gap is converted to pixels once and used for both the horizontal and the
        // vertical spacing.
        int spacing = ServiceRegistry.dimenUtil.dpToPx(8.0F);
        mBinding.rvContent.addItemDecoration(DividerGridItemDecoration.Companion.create(spacing, spacing));
        minePeersAdapter = new MinePicAdapter();
        mBinding.rvContent.setAdapter(minePeersAdapter);

        // The query starts before the observer is attached; the observer is tied to the view
        // lifecycle, so updates stop reaching initData once the view is destroyed.
        mMineViewModel.queryUserStore(this, mTargetUid);
        mMineViewModel.getUserStoreVo().observe(getViewLifecycleOwner(), this::initData);
    }

    private void initListener() {
    }

    private void initData(UserStoreVO userStoreVO) {
        if (PatchProxy.proxy(new Object[]{userStoreVO}, this, changeQuickRedirect, false, 7754, new Class[]{UserStoreVO.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result and an empty photo list are handled alike: the adapter is cleared and the
        // empty layout is shown inside the grid; otherwise the photo list replaces the adapter's
        // data.
        if (userStoreVO == null || ServiceRegistry.listUtil.isListEmpty(userStoreVO.getStorePhotos())) {
            minePeersAdapter.setNewData(null);
            minePeersAdapter.setEmptyView(R.layout.layout_empty_list, mBinding.rvContent);
        } else {
            minePeersAdapter.setNewData(userStoreVO.getStorePhotos());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7755, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // Only becoming visible queries again; hiding the fragment does nothing here.
        if (!hidden) {
            mMineViewModel.queryUserStore(this, mTargetUid);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7757, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        // On the first resume after onCreate this issues a query in addition to the one from
        // initView; clearing the flag stops later resumes from querying.
        if (isNeedRefresh) {
            mMineViewModel.queryUserStore(this, mTargetUid);
            isNeedRefresh = false;
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    private void resetData() {
        // Sets only the refresh flag, so the next resume queries again.
        isNeedRefresh = true;
    }

    public void isNeedRefresh(boolean need) {
        // Lets a caller decide whether the next resume runs the store query.
        isNeedRefresh = need;
    }

    public static MinePicFragment newInstance(String uid, String expNumber, int level) {
        // This is a static method, so the patch proxy gets null as its target.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uid, expNumber, new Integer(level)}, null, changeQuickRedirect, true, 7750, new Class[]{String.class, String.class, Integer.TYPE}, MinePicFragment.class);
        if (result.isSupported) {
            return (MinePicFragment) result.result;
        }
        Bundle args = new Bundle();
        // The uid goes under the same "targetUid" key the route parameter reads; expNumber and
        // level are stored under their own keys.
        args.putString("targetUid", uid);
        args.putString("arg_status", expNumber);
        args.putInt("member_level", level);
        MinePicFragment mineStoreFragment = new MinePicFragment();
        mineStoreFragment.setArguments(args);
        return mineStoreFragment;
    }

}
