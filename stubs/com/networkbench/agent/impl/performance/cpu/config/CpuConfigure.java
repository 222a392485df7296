/* Stand-in for com.networkbench.agent.impl.performance.cpu.config.CpuConfigure of the Tingyun APM agent: settings of CPU collection. */
package com.networkbench.agent.impl.performance.cpu.config;

import com.networkbench.agent.impl.harvest.model.config.ModuleConfig;

public class CpuConfigure extends ModuleConfig {
    /** Shortest time between two collections, in milliseconds. */
    public long getCpuInterval() {
        return 60000L;
    }

    @Override
    public String toString() {
        return "CpuConfigure{cpuInterval=" + getCpuInterval() + "}";
    }
}
