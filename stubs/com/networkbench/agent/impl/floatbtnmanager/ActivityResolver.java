/* Stand-in for com.networkbench.agent.impl.floatbtnmanager.ActivityResolver of the Tingyun APM agent: one window root view. */
package com.networkbench.agent.impl.floatbtnmanager;

import android.view.View;

public class ActivityResolver {
    private final View view;

    public ActivityResolver(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
