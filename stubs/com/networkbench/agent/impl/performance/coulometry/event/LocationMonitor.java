/* Stand-in for com.networkbench.agent.impl.performance.coulometry.event.LocationMonitor of the Tingyun APM agent: the location monitor (the agent's LocationEvent) as a ServiceMonitor. */
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.harvest.metric.manager.HarvestMetricManager;
import com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalMetrics;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.tracker.LocationEvent;

public class LocationMonitor extends LocationEvent implements ServiceMonitor {
    public LocationMonitor(AbnormalMetrics errors, HarvestMetricManager thresholds) {
        super(errors, thresholds);
    }

    @Override
    public ServiceHook getHook() {
        return getLocationCollector();
    }

    /** Milliseconds location was in use. */
    @Override
    public long getLocationDuration() {
        return getAccumulatedTime();
    }
}
