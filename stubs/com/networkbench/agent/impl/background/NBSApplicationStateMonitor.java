/* Stand-in for com.networkbench.agent.impl.background.NBSApplicationStateMonitor of the Tingyun APM agent: counts started activities. */
package com.networkbench.agent.impl.background;

import java.util.concurrent.atomic.AtomicInteger;

public class NBSApplicationStateMonitor {
    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();
    private final AtomicInteger started = new AtomicInteger();

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String activityName) {
        started.incrementAndGet();
    }

    public void activityStopped(String activityName) {
        started.updateAndGet(n -> Math.max(0, n - 1));
    }

    /** True while at least one activity is started. */
    public boolean isForegrounded() {
        return started.get() > 0;
    }
}
