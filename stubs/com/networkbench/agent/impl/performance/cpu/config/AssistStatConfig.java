/* Stand-in for com.networkbench.agent.impl.performance.cpu.config.AssistStatConfig of the Tingyun APM agent. */
package com.networkbench.agent.impl.performance.cpu.config;

public class AssistStatConfig {
    /** CPU speed (cores busy) from which the process counts as abnormal. */
    public static final AssistStatConfig DEFAULT = new AssistStatConfig(3f);
    public final float cpuThreshold;

    public AssistStatConfig(float cpuThreshold) {
        this.cpuThreshold = cpuThreshold;
    }
}
