/* Stand-in for com.networkbench.agent.impl.performance.cpu.listener.ActivityCallback of the Tingyun APM agent. */
package com.networkbench.agent.impl.performance.cpu.listener;

public interface ActivityCallback {
    void onActivityName(String activityName);

    void onForegroundChanged(boolean foreground);
}
