/* Stand-in for com.networkbench.agent.impl.performance.coulometry.hook.traffic.TrafficCollector of the Tingyun APM agent: measures how long traffic has been collected. */
package com.networkbench.agent.impl.performance.coulometry.hook.traffic;

import android.content.Context;
import com.networkbench.agent.impl.performance.coulometry.tracker.TrafficEvent;

public class TrafficCollector {
    private long startTime;

    public TrafficCollector(Context context, TrafficEvent event) {
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    /** Milliseconds since start, or 0 before it. */
    public long getCollectedTime() {
        return startTime == 0 ? 0 : System.currentTimeMillis() - startTime;
    }
}
