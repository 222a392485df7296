/* Stand-in for com.networkbench.agent.impl.performance.cpu.data.CpuUsageSink of the Tingyun APM agent: takes collected CPU data. */
package com.networkbench.agent.impl.performance.cpu.data;

public interface CpuUsageSink {
    void accept(Object data);
}
