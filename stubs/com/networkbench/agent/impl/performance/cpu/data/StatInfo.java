/* Stand-in for com.networkbench.agent.impl.performance.cpu.data.StatInfo of the Tingyun APM agent: a CPU statistics record, stamped when made. */
package com.networkbench.agent.impl.performance.cpu.data;

public class StatInfo {
    public final long time = System.currentTimeMillis();
}
