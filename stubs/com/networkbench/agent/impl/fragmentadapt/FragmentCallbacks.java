/* Stand-in for com.networkbench.agent.impl.fragmentadapt.FragmentCallbacks of the Tingyun APM agent: fragment lifecycle callbacks (fragments of either library, hence Object). */
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.view.View;

public interface FragmentCallbacks {
    void onViewCreated(Object fragment, View view, Bundle savedInstanceState);

    void onFragmentStarted(Object fragment);

    void onResume(Object fragment);

    void onPause(Object fragment);

    void onFragmentStopped(Object fragment);

    void onFragmentDestroyed(Object fragment);

    void setUserVisibleHint(Object fragment, boolean isVisibleToUser);

    void onHiddenChanged(Object fragment, boolean hidden);
}
