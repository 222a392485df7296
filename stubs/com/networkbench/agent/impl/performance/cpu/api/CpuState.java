/* Stand-in for com.networkbench.agent.impl.performance.cpu.api.CpuState of the Tingyun APM agent: a state of the CPU state machine. */
package com.networkbench.agent.impl.performance.cpu.api;

public interface CpuState {
    /** Called when the machine switches to this state. */
    void onEnter();
}
