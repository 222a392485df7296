/* Stand-in for com.networkbench.agent.impl.performance.cpu.collector.CpuCollectorState of the Tingyun APM agent: the state of the periodic CPU collection. */
package com.networkbench.agent.impl.performance.cpu.collector;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfigure;
import com.networkbench.agent.impl.performance.cpu.data.CpuInfo;
import com.networkbench.agent.impl.performance.cpu.data.ThreadExceptionItem;
import com.networkbench.agent.impl.performance.cpu.monitor.AssistStatImpl;
import com.networkbench.agent.impl.performance.cpu.task.CpuTask;
import java.util.HashMap;
import java.util.Map;

public class CpuCollectorState {
    public CpuConfigure config;
    public CpuTask task;
    public long lastCollectTime;
    private final AssistStatImpl assistStat;

    public CpuCollectorState(AssistStatImpl assistStat) {
        this.assistStat = assistStat;
    }

    /**
     * Logs the threads that used CPU between the two snapshots when the
     * process counts as abnormal. ticks is the clock ticks of the measured span.
     */
    public void handleCpuData(float ticks, HashMap<Integer, ThreadExceptionItem> before, HashMap<Integer, ThreadExceptionItem> after, CpuInfo info) {
        if (assistStat == null || ticks <= 0 || !assistStat.isAbnormalProcess((float) info.cpuRate)) {
            return;
        }
        for (Map.Entry<Integer, ThreadExceptionItem> entry : after.entrySet()) {
            ThreadExceptionItem old = before.get(entry.getKey());
            if (old != null && entry.getValue().cpuTime > old.cpuTime) {
                AgentLog.debug("busy thread " + entry.getValue().name + ": " + (entry.getValue().cpuTime - old.cpuTime) / ticks);
            }
        }
    }
}
