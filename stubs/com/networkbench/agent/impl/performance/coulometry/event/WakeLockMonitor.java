/* Stand-in for com.networkbench.agent.impl.performance.coulometry.event.WakeLockMonitor of the Tingyun APM agent: the wake-lock monitor (the agent's WakeLockEvent) as a ServiceMonitor. */
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.harvest.metric.manager.HarvestMetricManager;
import com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalMetrics;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.tracker.WakeLockEvent;

public class WakeLockMonitor extends WakeLockEvent implements ServiceMonitor {
    public WakeLockMonitor(AbnormalMetrics errors, HarvestMetricManager thresholds) {
        super(errors, thresholds);
    }

    @Override
    public ServiceHook getHook() {
        return getCollector();
    }

    /** Milliseconds wake locks were held (WakeLockEvent keeps the total in its event count). */
    @Override
    public long getWakeLockDuration() {
        return getEventCount();
    }
}
