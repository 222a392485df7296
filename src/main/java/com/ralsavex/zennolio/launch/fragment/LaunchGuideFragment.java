/*
 * Runs the launch guide. Five GuideFragment pages, built from drawables guide_1 to guide_5, are
 * placed in a ViewPager through GuideAdapter. Only the last page gets a visible button. Its click
 * stores IS_NEED_SHOW_GUIDE as false and then jumps to the main screen, so LaunchContainerFragment
 * skips the guide on later launches. The proxy check and the NBSFragmentSession begin/end pair
 * wrap onCreateView as in the other launch fragments.
 */
package com.ralsavex.zennolio.launch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.ralsavex.autotrack.sdk.AutoTrackClick;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment;
import com.ralsavex.zennolio.launch.fragment.adapter.GuideAdapter;

import app.base.util.ServiceRegistry;
import app.jump.MainJumper;

import java.util.ArrayList;

@NBSInstrumented
public class LaunchGuideFragment extends HeroBaseFragment {
    /**
     * Preference key shared with LaunchContainerFragment, which reads it with a default of true.
     * In this file only the last page's button writes it, and always as false.
     */
    public static final String IS_NEED_SHOW_GUIDE = "is_need_show_guide";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 16755, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) { View patchedView =  (View) proxyResult.result;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return patchedView;}
        View view = inflater.inflate(R.layout.fragment_start_guide, container, false);
        ArrayList<Fragment> guideFragments = new ArrayList<>();
        // Pages appear in list order. The one-argument factory leaves these four pages without a
        // button.
        guideFragments.add(GuideFragment.newInstance(R.drawable.guide_1));
        guideFragments.add(GuideFragment.newInstance(R.drawable.guide_2));
        guideFragments.add(GuideFragment.newInstance(R.drawable.guide_3));
        guideFragments.add(GuideFragment.newInstance(R.drawable.guide_4));
        // The last page is built with showButton true and a listener, which is the only way a page
        // gets a working start button.
        guideFragments.add(GuideFragment.newInstance(R.drawable.guide_5, true, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {NBSActionInstrumentation.onClickEventEnter(v);if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16756, new Class[]{View.class}, Void.TYPE).isSupported) {NBSActionInstrumentation.onClickEventExit(); return;}
                AutoTrackClick.INSTANCE.autoTrackOnClick(v);
                // The flag is written before the jump, so it is already stored when the main
                // screen opens.
                ServiceRegistry.falseModeSwitch.putBoolean(LaunchGuideFragment.IS_NEED_SHOW_GUIDE,false);
                MainJumper.jumpToMain(getActivity(), null);
                NBSActionInstrumentation.onClickEventExit();}}
));
        // The child fragment manager owns the pages, since they are nested inside this fragment
        // rather than directly in the activity.
        GuideAdapter guideAdapter = new GuideAdapter(getChildFragmentManager(), guideFragments);
        ViewPager viewPager = view.findViewById(R.id.start_guide_view_page);
        viewPager.setAdapter(guideAdapter);
        View createdView =  view;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return createdView;
    }

    /**
     * Redirect passed to each PatchProxy.proxy call in this class, including the one inside the
     * last page's click listener.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

}
