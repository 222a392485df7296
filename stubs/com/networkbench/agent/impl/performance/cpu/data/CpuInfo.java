/* Stand-in for com.networkbench.agent.impl.performance.cpu.data.CpuInfo of the Tingyun APM agent: one CPU reading of the process. */
package com.networkbench.agent.impl.performance.cpu.data;

public class CpuInfo {
    public final String activityName;
    /** Share of all cores used, 0..1. */
    public final float usage;
    /** Cores kept busy. */
    public final double cpuRate;

    public CpuInfo(String activityName, float usage, double cpuRate) {
        this.activityName = activityName;
        this.usage = usage;
        this.cpuRate = cpuRate;
    }

    @Override
    public String toString() {
        return "CpuInfo{" + activityName + ", usage=" + usage + ", rate=" + cpuRate + "}";
    }
}
