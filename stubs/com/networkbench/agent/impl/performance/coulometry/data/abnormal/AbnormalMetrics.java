/* Stand-in for com.networkbench.agent.impl.performance.coulometry.data.abnormal.AbnormalMetrics of the Tingyun APM agent: the battery errors of one harvest. */
package com.networkbench.agent.impl.performance.coulometry.data.abnormal;

import com.networkbench.agent.impl.performance.coulometry.battery.errors.BatteryErrorCollector;

public class AbnormalMetrics extends BatteryErrorCollector {
    public AbnormalMetrics(String type, int interval) {
        super(type, interval);
    }

    /** After a harvest: the errors that came in while it was formatted wait for the next one. */
    public void clear() {
        flushPending();
    }
}
