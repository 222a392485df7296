/* Stand-in for com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper of the Tingyun APM agent: fragment visibility hooks; they do nothing. */
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }
}
