/*
 * Hosts a three-page pager with a row of tab labels above it. onCreateView builds the binding,
 * installs the adapter, wires tab clicks and a shared tab LiveData, then selects the first page.
 * Tab changes made through selectTab and selectTabWithArgs move the pager and restyle the labels.
 * They can also pass scene arguments or a refresh to the page fragment held by the adapter. The
 * tab view model comes from the activity scope in onCreate, so it exists before initAction
 * observes it. Most methods first ask the patch proxy whether to replace their body, and return
 * early if it does.
 */
package com.ralsavex.zennolio.business.main;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.base.fragment.MainTabViewModel;
import com.ralsavex.zennolio.business.im.ChatGroupFragment;
import com.ralsavex.zennolio.business.main.adapter.MainViewPagerAdapter;
import com.ralsavex.zennolio.business.main.fragment.MainPagerFragment;
import com.ralsavex.zennolio.business.peers.fragment.PeersPagerFragment;
import com.ralsavex.zennolio.databinding.FragmentMainBinding;
import com.ralsavex.zpm.ZPMManager;

import shared.lib.app.main.listener.TabClickListener;
import shared.lib.app.main.listener.TabLiveDataObserver;
import shared.lib.app.main.listener.DoubleClickHandler;
import shared.lib.app.util.ImageConfig;
import shared.lib.base.ui.bar.StatusBarConfig;
import shared.lib.base.ui.bar.BarStyleHolder;

@NBSInstrumented
public class MainFragment extends HeroBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FragmentMainBinding binding;
    public MainViewPagerAdapter viewPagerAdapter;
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its tabData.
     */
    public MainTabViewModel tabViewModel;

    /**
     * Page indexes: each value is both the pager position and the child index of that page's label
     * in layoutTab, which updateTabStyles relies on.
     */
    public enum EnumHeadTab {
        PERSON(0),
        CHAT_GROUP(1),
        PEERS(2);

        public static ChangeQuickRedirect changeQuickRedirect;

        public final int value;
        EnumHeadTab(int value) {
            this.value = value;
        }
    }

    /**
     * Binds this fragment as the current page of its activity for page tracking. It runs once when
     * the view is created and again each time the fragment becomes visible to the user.
     */
    public final void trackPageView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ZPMManager.Companion.getInstance().bindPage(getActivity(), this);
    }

    /**
     * Switches tab with no refresh and empty scene arguments, so only the pager and the tab styles
     * change.
     */
    public final void selectTab(int tabIndex) {
        if (PatchProxy.proxy(new Object[]{tabIndex}, this, changeQuickRedirect, false, 2984, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        selectTabWithArgs(tabIndex, false, "", "");
    }

    /**
     * Each known index sets the pager item and restyles the labels; an index outside 0 to 2 does
     * nothing. A non-empty sceneCode is passed to the page instead of a refresh, so ifRefresh has
     * no effect then, and the chat tab takes no scene arguments. Refresh runs only once the page
     * fragment is added, since the adapter builds the fragments before the pager attaches them.
     * Example: selectTabWithArgs(2, true, "", "") shows the peers page and refreshes it if it is
     * added.
     */
    public final void selectTabWithArgs(int tabIndex, boolean ifRefresh, String sceneCode, String pageType) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabIndex), new Byte(ifRefresh ? (byte) 1 : (byte) 0), sceneCode, pageType}, this, changeQuickRedirect, false, 2985, new Class[]{Integer.TYPE, Boolean.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (tabIndex == EnumHeadTab.PERSON.value) {
            binding.vpContent.setCurrentItem(tabIndex);
            updateTabStyles(tabIndex);

            MainPagerFragment fragment = viewPagerAdapter.mainPagerFragment;
            // TextUtils.isEmpty treats null and an empty string alike, so the arguments passed by
            // selectTab never reach updateSceneArgs.
            if (!TextUtils.isEmpty(sceneCode)) {
                fragment.updateSceneArgs(sceneCode, pageType);
            } else if (ifRefresh && fragment.isAdded()) {
                fragment.refresh();
            }
        } else if (tabIndex == EnumHeadTab.CHAT_GROUP.value) {
            binding.vpContent.setCurrentItem(tabIndex);
            updateTabStyles(tabIndex);

            ChatGroupFragment fragment = viewPagerAdapter.chatGroupFragment;
            if (ifRefresh && fragment.isAdded()) {
                fragment.refresh();
            }
        } else if (tabIndex == EnumHeadTab.PEERS.value) {
            binding.vpContent.setCurrentItem(tabIndex);
            updateTabStyles(tabIndex);

            PeersPagerFragment fragment = viewPagerAdapter.peersPagerFragment;
            if (!TextUtils.isEmpty(sceneCode)) {
                fragment.updateSceneArgs(sceneCode, pageType);
            } else if (ifRefresh && fragment.isAdded()) {
                fragment.refresh();
            }
        }
    }

    /**
     * The label whose child index equals index gets a bold medium font and the highlight
     * background; every other label goes back to the default typeface with no background. Children
     * that are not TextViews are skipped but still take up an index.
     */
    public final void updateTabStyles(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 2986, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < binding.layoutTab.getChildCount(); i++) {
            View child = binding.layoutTab.getChildAt(i);
            if (!(child instanceof TextView)) {
                continue;
            }
            TextView textView = (TextView) child;
            if (index == i) {
                textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
                textView.setBackgroundResource(R.drawable.bg_half_light);
            } else {
                textView.setTypeface(Typeface.DEFAULT);
                textView.setBackground(null);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2977, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must be set here, before onCreateView, because initAction observes its tabData while the
        // view is built.
        tabViewModel = new ViewModelProvider(requireActivity()).get(MainTabViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These begin and end calls bracket view creation. The end call is repeated on the patched
        // early-return path, so every begin call has a matching end.
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2978, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =  FragmentMainBinding.inflate(inflater, container, false);
        // Order matters: initLayout creates the adapter that selectTab in initData reads, and
        // initAction needs the binding's tab children.
        initLayout();
        initAction();
        initData();
        trackPageView();
        View root = binding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return root;
    }

    private void initLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Push the content below the status bar
        binding.layoutRoot.setPadding(0, ((StatusBarConfig) BarStyleHolder.instance).getStatusBarHeight(), 0, 0);

        // Passing this fragment makes the pages child fragments tied to this fragment's lifecycle.
        viewPagerAdapter = new MainViewPagerAdapter(this);
        binding.vpContent.setAdapter(viewPagerAdapter);
    }

    private void initAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2982, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.layoutTitle.setOnDoubleClickListener(DoubleClickHandler.INSTANCE);
        // Each label's listener carries its child index, the same number used as the pager
        // position.
        for (int i = 0; i < binding.layoutTab.getChildCount(); i++) {
            binding.layoutTab.getChildAt(i).setOnClickListener(new TabClickListener(this, i));
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers a fresh one without duplicates.
        tabViewModel.tabData.observe(getViewLifecycleOwner(), new TabLiveDataObserver(this));
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.imgLogo.bind(getViewLifecycleOwner(), ImageConfig.MAIN_LOGO);
        binding.imgLogo.setShow(true);
        binding.imgLogo.setPlaceholderImageResource(R.drawable.ico_tab_main_logo);
        // Starting on the person page also applies the first label styling through
        // updateTabStyles.
        selectTab(EnumHeadTab.PERSON.value);
    }

    @Override
    public void onResume() {
        // Same bracketing as in onCreateView: the end call runs on both the patched path and the
        // normal path.
        NBSFragmentSession.fragmentResumeBegin(this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2979, new Class[0], Void.TYPE);
        if(proxyResult.isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2980, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The base fragment is told of the visibility change before tracking runs, and a page view
        // is recorded only when the fragment becomes visible.
        onUserVisibleChanged(isVisibleToUser);
        if (isVisibleToUser) {
            trackPageView();
        }
    }

    @Override
    public void onStart() {
        // Unlike the other overrides, onStart has no patch check and only brackets the base call.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }
}
