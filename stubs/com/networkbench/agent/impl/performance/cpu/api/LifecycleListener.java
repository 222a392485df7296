/* Stand-in for com.networkbench.agent.impl.performance.cpu.api.LifecycleListener of the Tingyun APM agent: told when an activity starts. */
package com.networkbench.agent.impl.performance.cpu.api;

public abstract class LifecycleListener {
    public abstract void onStart(String activityName);
}
