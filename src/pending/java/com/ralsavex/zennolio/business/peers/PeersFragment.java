/*
 * Hosts a one-page ViewPager2 under a search bar whose text shows the current search keyword.
 * onCreateView binds the views. onViewCreated then builds the adapter, wires keyword callbacks
 * from the child pages, runs setupTabs and subscribes to the activity-wide tab switch event, which
 * re-runs setupTabs with refreshOnShow set. setKeyword and setKeywordText keep the keyword field
 * and the search bar text matched, and onResume reloads the keyword from SearchDataVo after a
 * return from the common search page with a changed keyword. Every overridden lifecycle method
 * except onStart first asks PatchProxy and skips its body when the proxy reports the call as
 * supported.
 */
package com.ralsavex.zennolio.business.peers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.base.fragment.MainTabViewModel;
import com.ralsavex.zennolio.business.peers.adapter.PeersViewPagerAdapter;
import com.ralsavex.zennolio.business.peers.fragment.PeersPagerFragment;
import com.ralsavex.zennolio.business.peers.view.DoubleClickViewGroup;
import com.ralsavex.zennolio.common.vo.RouteControl;
import com.ralsavex.zennolio.common.vo.SearchDataVo;
import com.ralsavex.zpm.ZPMManager;
import com.ralsavex.zpm.ZPMPage;

import lib.util.ui.base.impl.BarStyleHolder;
import lib.util.ui.base.impl.StatusBarConfig;
import lib.util.ui.base.impl.StringHelper;

@ZPMPage(id = "V3515", level = 0)
@NBSInstrumented
public class PeersFragment extends HeroBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 3; setupTabs sets it to 5 when headTab is GOODS.
     */
    public int currentTab = 3;
    /**
     * Defaults to GOODS, whose value is 0, so setupTabs takes the goods branch unless this field
     * is changed first.
     */
    public int headTab = EnumHeadTab.GOODS.value;
    /**
     * Stays null until setupTabs reaches the goods branch and sets it to "goods"; onResume uses it
     * as the key when it reads the keyword from SearchDataVo.
     */
    public String tabKey;

    public View rootView;
    public LinearLayout mainLayout;
    public DoubleClickViewGroup titleLayout;
    public ViewPager2 viewPager;
    public PeersViewPagerAdapter pagerAdapter;
    public View searchBar;
    public AppCompatTextView keywordView;

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment in the same activity that
     * asks for MainTabViewModel gets this same instance and its tabSwitchEvent.
     */
    public MainTabViewModel tabViewModel;

    /**
     * Holds the same text as keywordView and is read by the search bar click listener at click
     * time.
     */
    public String keyword = "";

    /**
     * Makes onResume skip its first pass that has a visible parent, so keyword handling only
     * happens on later resumes.
     */
    public boolean isFirstResume = true;

    /**
     * 切换后是否需要请求数据
     */
    public boolean refreshOnShow = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When the proxy handles the call, super.onCreate is skipped too and tabViewModel stays
        // null.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4416, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // requireActivity throws if the fragment is not attached; this must run before onDestroy,
        // which uses tabViewModel.
        tabViewModel = new ViewModelProvider(requireActivity()).get(MainTabViewModel.class);
    }

    /**
     * 按当前首页签初始化页面和搜索栏
     */
    public final void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // refreshOnShow stays false until the first tab switch event, so the first setup clears
        // the keyword, as worked through below.
        setupTabs(headTab, refreshOnShow, false);
    }

    /**
     * @param refresh 是否需要在viewpager加载完成后请求数据
     */
    private void setupTabs(int headTab, boolean refresh, boolean showGuideTip) {
        if (PatchProxy.proxy(new Object[]{new Integer(headTab), new Byte(refresh ? (byte) 1 : (byte) 0), new Byte(showGuideTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4423, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only GOODS has a branch; any other headTab value just re-binds the search bar click
        // listener.
        if (headTab == EnumHeadTab.GOODS.value) {
            tabKey = "goods";
            currentTab = 5;

            // 等viewpager布局完成后再处理页面
            viewPager.post(() -> pagerAdapter.goodsFragment.setGuideAnchorView(refresh));

            // The keyword is cleared unless this is a refresh and the goods page is already added.
            // Example: the first setup has refresh false and clears it, but after a tab switch
            // with the page added, both conditions are false and the keyword is kept.
            if (!refresh || !pagerAdapter.goodsFragment.isAdded()) {
                setKeyword("");
            }
        }

        // The lambda reads this.keyword when clicked, not when set, so later setKeyword calls are
        // picked up; each setupTabs call replaces the previous listener.
        searchBar.setOnClickListener(v -> openSearch(this.keyword));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every return path below closes the session with fragmentOnCreateViewEnd, including the
        // proxy path.
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4417, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_peers, container, false);
        mainLayout = rootView.findViewById(R.id.main);
        titleLayout = rootView.findViewById(R.id.lly_title);
        viewPager = rootView.findViewById(R.id.mainViewPager2);
        searchBar = rootView.findViewById(R.id.search_bar);
        keywordView = rootView.findViewById(R.id.keyword);

        ZPMManager.Companion.getInstance().bindPage(getActivity(), this);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The tab-switch observer follows the view lifecycle; only observers owned by this fragment
        // are removed here, so other fragments keep theirs.
        tabViewModel.tabSwitchEvent.removeObservers(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4429, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();

        // 父fragment不存在或不可见时不处理
        if (getParentFragment() == null || !getParentFragment().isVisible()) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }

        // 首次resume不处理
        if (isFirstResume) {
            isFirstResume = false;
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }

        // Only a return whose route info came from "commonSearch" goes on to the keyword check.
        RouteControl control = RouteControl.getInstance();
        RouteControl.RouteInfo routeInfo = control.getRouteInfo();
        if (!((StringHelper) BarStyleHolder.stringHelper).isEqual(routeInfo.getFromPage(), "commonSearch")) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }

        // 关键字未变化时不处理
        Boolean keywordchange = (Boolean) routeInfo.getExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE);
        // Only a KEYWORD_CHANGE extra of true goes on to reload the keyword for tabKey.
        if (!keywordchange) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }

        // 处理关键字变更
        setKeywordText(SearchDataVo.getInstance().getKeyword(tabKey), true);

        // Each early return above also calls fragmentResumeEnd, so every path closes the resume
        // session.
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 4418, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // This second proxy check comes after super.onViewCreated, so the superclass setup still
        // runs when the proxy handles the rest.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Top padding equal to the status bar height keeps the content from drawing under the
        // status bar.
        mainLayout.setPadding(0, ((StatusBarConfig) BarStyleHolder.statusBarConfig).getStatusBarHeight(), 0, 0);

        // The adapter must exist before setupListeners and setupTabs, which both read its
        // fragments and goodsFragment.
        pagerAdapter = new PeersViewPagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);
        setupListeners();

        // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
        // removes the edge effect when the single page is dragged.
        View childAt = viewPager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        setupTabs();

        titleLayout.setOnDoubleClickListener(l -> {
        });

        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed.
        // Each event sets refreshOnShow to true, which nothing here resets, and then re-runs
        // setupTabs.
        tabViewModel.tabSwitchEvent.observe(getViewLifecycleOwner(), tab -> {
            refreshOnShow = true;
            setupTabs();
        });
    }

    /**
     * 切换tab状态
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4422, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // After the visibility change is passed on, a visible fragment binds itself to the ZPM
        // page again, as onCreateView does.
        super.setUserVisibleHint(isVisibleToUser);
        onVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            ZPMManager.Companion.getInstance().bindPage(getActivity(), this);
        }
    }

    @Override
    public void onStart() {
        // Unlike the other lifecycle methods, onStart has no PatchProxy check and only wraps
        // super.onStart in the start session calls.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    // 打开搜索
    private void openSearch(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4424, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
    }

    // 为各子页面设置关键字回调
    private void setupListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only pages that are PeersPagerFragment get the callback, which sends each keyword they
        // report to setKeyword.
        for (HeroBaseFragment fragment : pagerAdapter.fragments) {
            if (fragment instanceof PeersPagerFragment) {
                ((PeersPagerFragment) fragment).keywordListener = keyword -> setKeyword(keyword);
            }
        }
    }

    /**
     * 设置关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 4426, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // setKeyword always passes sync as false; onResume calls setKeywordText directly with sync
        // true.
        setKeywordText(keyword, false);
    }

    /**
     * 设置搜索栏关键字
     *
     * @param keyword
     */
    public void setKeywordText(String keyword, boolean sync) {
        if (PatchProxy.proxy(new Object[]{keyword, new Byte(sync ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4427, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The field and the view are updated together so the search bar click opens search with
        // the keyword shown.
        this.keyword = keyword;
        keywordView.setText(keyword);
    }

    /**
     * 首页签
     */
    public enum EnumHeadTab {
        /**
         * GOODS is the only constant, and its value is what headTab is compared against.
         */
        GOODS(0),

        ;
        public static ChangeQuickRedirect changeQuickRedirect;
        public final int value;

        EnumHeadTab(int value) {
            this.value = value;
        }
    }
}
