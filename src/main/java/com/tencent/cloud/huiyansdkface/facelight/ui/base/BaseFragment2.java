/*
 * Serves as an abstract base for platform fragments that build each subclass screen inside a
 * shared wrapper layout. onCreateView inflates the base layout, stores its inner LinearLayout and
 * the inflater, then calls the subclass's initViews, where inflateView and findViewById are meant
 * to be used, since both read those stored fields. The resource helpers log an error and return 0
 * or an empty string when the fragment is detached. Lifecycle overrides wrap the superclass calls
 * with performance-tracking session and track-helper calls.
 */
package com.tencent.cloud.huiyansdkface.facelight.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.cloud.huiyansdkface.facelivesdk.R;
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

@NBSInstrumented
public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Assigned only in onCreateView, so findViewById and inflateView throw NullPointerException if
     * called before it.
     */
    private LinearLayout rootLayout;
    private LayoutInflater inflater;

    @SuppressWarnings("unchecked")
    public <T> T findViewById(int id) {
        // The unchecked cast lets callers assign straight to any view type, and a wrong type fails
        // with ClassCastException at the caller's assignment.
        return (T) rootLayout.findViewById(id);
    }

    /**
     * Called from onCreateView once rootLayout and inflater are set, and before the view is
     * returned.
     */
    public abstract void initViews();

    public int getColorById(int id) {
        int color = 0;

        // Reading resources needs an attached host, so a detached fragment gets 0 instead, which
        // callers cannot tell apart from a real color value of 0.
        if (isAdded()) {
            color = getResources().getColor(id);
        } else {
            WLogger.e("BaseFragment", "the faceRecordFragment is not attached to Activity");
        }

        return color;
    }

    public String getStringById(int id) {
        String str = "";

        if (isAdded()) {
            str = getString(id);
        } else {
            WLogger.e("BaseFragment", "the faceRecordFragment is not attached to Activity");
        }

        return str;
    }

    // Adds the inflated layout to the container and returns the container
    public View inflateView(int id) {
        // With a null parent the inflated view gets no layout params from its root, so
        // MATCH_PARENT (-1) width and height are set explicitly before adding it.
        View ret = inflater.inflate(id, null);
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        ret.setLayoutParams(params);
        rootLayout.addView(ret);
        return rootLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        this.inflater = inflater;
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
        rootLayout = (LinearLayout) view.findViewById(R.id.wbcf_contain);
        // This runs between the begin and end markers, so the subclass's view setup is counted in
        // the create-view timing.
        initViews();
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onStart() {
        // The begin and end markers bracket the superclass call so that only its work is timed.
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }
}
