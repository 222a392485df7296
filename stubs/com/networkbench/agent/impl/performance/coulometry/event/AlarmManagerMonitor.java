/* Stand-in for com.networkbench.agent.impl.performance.coulometry.event.AlarmManagerMonitor of the Tingyun APM agent: the alarm monitor (the agent's AlarmEvent) as a ServiceMonitor. */
package com.networkbench.agent.impl.performance.coulometry.event;

import com.networkbench.agent.impl.harvest.metric.manager.HarvestMetricManager;
import com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalMetrics;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.tracker.AlarmEvent;

public class AlarmManagerMonitor extends AlarmEvent implements ServiceMonitor {
    public AlarmManagerMonitor(AbnormalMetrics errors, HarvestMetricManager thresholds) {
        super(errors, thresholds);
    }

    @Override
    public ServiceHook getHook() {
        return getCollector();
    }
}
