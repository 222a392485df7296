/*
 * Stand-in for com.networkbench.agent.impl.performance.cpu.collector.state.CpuStateMachine of the
 * Tingyun APM agent: active while enabled and an activity has started, idle otherwise.
 */
package com.networkbench.agent.impl.performance.cpu.collector.state;

import com.networkbench.agent.impl.performance.cpu.api.AssistStat;
import com.networkbench.agent.impl.performance.cpu.api.CpuState;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfigure;

public class CpuStateMachine {
    public boolean initialized;
    public CpuState activeState;
    public CpuState idleState;
    public AssistStat assistStat;
    private CpuState current;
    private boolean enabled;
    private CpuConfigure configure;

    public synchronized void setCurrentState(CpuState state) {
        if (state != null && state != current) {
            current = state;
            state.onEnter();
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            setCurrentState(idleState);
        }
    }

    public synchronized void onStart(String activityName) {
        if (enabled) {
            setCurrentState(activeState);
        }
    }

    public synchronized void updateConfig(CpuConfigure configure) {
        this.configure = configure;
    }
}
