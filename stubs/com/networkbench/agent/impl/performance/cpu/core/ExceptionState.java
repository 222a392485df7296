/* Stand-in for com.networkbench.agent.impl.performance.cpu.core.ExceptionState of the Tingyun APM agent: a state of the CPU exception machine. */
package com.networkbench.agent.impl.performance.cpu.core;

import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.exception.state.ExceptionStateType;

public interface ExceptionState {
    void start(CpuConfig config, String tag);

    void stop();

    ExceptionStateType getType();
}
