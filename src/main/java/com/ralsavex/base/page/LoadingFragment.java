/*
 * Fragment that shows a Lottie loading animation, playing it on resume and pausing it on stop. It
 * also keeps a flag that a caller can raise before adding it: commitingAddEvent sets the flag and
 * onAttach clears it. onCreateView caches the animation view that onResume and onStop later use.
 * Networkbench session calls bracket view creation, start and resume on every return path.
 */
package com.ralsavex.base.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.lib.Layouts;
import app.color.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LoadingFragment extends Fragment {

    /**
     * True from commitingAddEvent() until the next onAttach; starts false.
     */
    private boolean mIsCommitingAddEvent = false;

    /**
     * Set only by the unredirected onCreateView. It stays null when a redirected result supplies
     * the view, hence the null checks in onResume and onStop.
     */
    private LottieAnimationView mLottieAnimationView;

    public void commitingAddEvent() {
        mIsCommitingAddEvent = true;
    }

    public boolean isCommitingAddEvent() {
        return mIsCommitingAddEvent;
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 723, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Reset after super.onAttach, so a flag raised before the add transaction no longer reads
        // true once the fragment is attached.
        mIsCommitingAddEvent = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 724, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        // The redirected branch still ends the networkbench session before returning, so begin and
        // end stay paired.
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this);
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(Layouts.fragment_loading, container, false);
        mLottieAnimationView = view.findViewById(ViewIds.loading_image_view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        // Same pairing rule as in onCreateView: the early return closes the resume session too.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 725, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return;
        }
        super.onResume();
        if (mLottieAnimationView != null) {
            // The animation runs from resume until onStop pauses it.
            mLottieAnimationView.playAnimation();
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        if (mLottieAnimationView != null) {
            mLottieAnimationView.pauseAnimation();
        }
    }

    /**
     * The hidden-state, pause, view-created and user-visible-hint callbacks forward to super and
     * then report to the networkbench fragment tracker.
     */
    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
    /**
     * Redirect slot read by the proxied lifecycle methods above.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
}
