/* Stand-in for com.networkbench.agent.impl.performance.coulometry.monitor.HookRecord of the Tingyun APM agent: a finished hooked call as a time span. */
package com.networkbench.agent.impl.performance.coulometry.monitor;

import com.networkbench.agent.impl.performance.coulometry.tracker.TimeTask;

public class HookRecord extends TimeTask {
    public HookRecord(long startTime, long endTime, StackTraceElement[] stackTrace) {
        super(startTime, endTime, stackTrace);
    }
}
