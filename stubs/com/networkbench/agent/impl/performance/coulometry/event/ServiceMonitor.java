/*
 * Stand-in for com.networkbench.agent.impl.performance.coulometry.event.ServiceMonitor of the Tingyun
 * APM agent: a battery monitor that hooks a system service. A monitor reports 0 for what it does not
 * watch.
 */
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;

public interface ServiceMonitor {
    ServiceHook getHook();

    long getAlarmCount();

    default long getLocationDuration() {
        return 0;
    }

    default long getWakeLockDuration() {
        return 0;
    }
}
