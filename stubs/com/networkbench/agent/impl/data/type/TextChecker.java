/* Stand-in for com.networkbench.agent.impl.data.type.TextChecker of the Tingyun APM agent: a listener of activity lifecycle and foreground changes. */
package com.networkbench.agent.impl.data.type;

import android.app.Activity;

public interface TextChecker {
    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityForeground(Activity activity, boolean fromNativeUpload);

    void onActivityBackground(Activity activity, boolean fromNativeUpload);

    boolean isEnabled();

    String getName();
}
