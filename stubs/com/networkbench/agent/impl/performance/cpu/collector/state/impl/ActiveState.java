/* Stand-in for com.networkbench.agent.impl.performance.cpu.collector.state.impl.ActiveState of the Tingyun APM agent: CPU sampling runs. */
package com.networkbench.agent.impl.performance.cpu.collector.state.impl;

import com.networkbench.agent.impl.performance.cpu.api.CpuState;
import com.networkbench.agent.impl.performance.cpu.collector.state.CpuStateMachine;

public class ActiveState implements CpuState {
    private final CpuStateMachine machine;

    public ActiveState(CpuStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onEnter() {
        if (machine.assistStat != null) {
            machine.assistStat.start();
        }
    }
}
