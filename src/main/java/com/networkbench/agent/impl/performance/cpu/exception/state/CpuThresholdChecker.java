/*
 * Decides whether a process CPU load is too high: above the configured maximum or, when the core
 * count is known, load × 100 / cores reaching 80; for example, 3.5 on 4 cores gives 87.5.
 */
package com.networkbench.agent.impl.performance.cpu.exception.state;

import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.CpuStats;

public class CpuThresholdChecker {
    public static boolean isOverThreshold(CpuConfig cpuConfig, double d) {
        long coreCount = CpuStats.getCoreCount();
        if (coreCount <= 0) {
            return d > cpuConfig.maxProcessForeCpuSpeed;
        }
        return d > cpuConfig.maxProcessForeCpuSpeed || d * 100.0d / coreCount >= 80.0d;
    }
}
