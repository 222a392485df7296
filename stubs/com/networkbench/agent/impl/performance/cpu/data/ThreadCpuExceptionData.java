/* Stand-in for com.networkbench.agent.impl.performance.cpu.data.ThreadCpuExceptionData of the Tingyun APM agent: a CPU exception with its busiest threads. */
package com.networkbench.agent.impl.performance.cpu.data;

import java.util.ArrayList;
import java.util.List;

public class ThreadCpuExceptionData {
    public final double averageRate;
    public final double maxRate;
    public final double averagePerCore;
    public final double maxPerCore;
    public final List<ThreadExceptionItem> threads;
    public final String activityName;

    public ThreadCpuExceptionData(double averageRate, double maxRate, double averagePerCore, double maxPerCore,
            List<ThreadExceptionItem> threads, String activityName) {
        this.averageRate = averageRate;
        this.maxRate = maxRate;
        this.averagePerCore = averagePerCore;
        this.maxPerCore = maxPerCore;
        this.threads = new ArrayList<>(threads);
        this.activityName = activityName;
    }
}
