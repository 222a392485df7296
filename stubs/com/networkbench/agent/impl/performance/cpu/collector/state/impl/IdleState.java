/* Stand-in for com.networkbench.agent.impl.performance.cpu.collector.state.impl.IdleState of the Tingyun APM agent: CPU sampling rests. */
package com.networkbench.agent.impl.performance.cpu.collector.state.impl;

import com.networkbench.agent.impl.performance.cpu.api.CpuState;
import com.networkbench.agent.impl.performance.cpu.collector.state.CpuStateMachine;

public class IdleState implements CpuState {
    private final CpuStateMachine machine;

    public IdleState(CpuStateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onEnter() {
        if (machine.assistStat != null) {
            machine.assistStat.stop();
        }
    }
}
