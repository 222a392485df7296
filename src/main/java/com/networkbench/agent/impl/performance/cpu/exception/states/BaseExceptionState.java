/*
 * Shared base for the exception states: it keeps the owning machine and a started flag that
 * subclasses use to ignore repeated start calls. The start, stop and onEvent bodies here do
 * nothing, and getType is left to subclasses.
 */
package com.networkbench.agent.impl.performance.cpu.exception.states;

import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.core.ExceptionState;
import com.networkbench.agent.impl.performance.cpu.exception.state.ExceptionStateMachine;

public abstract class BaseExceptionState implements ExceptionState {
    public ExceptionStateMachine machine;
    public boolean started = false;

    public BaseExceptionState(ExceptionStateMachine exceptionStateMachine) {
        this.machine = exceptionStateMachine;
    }

    public final void onEvent(String str) {
    }

    @Override
    public void stop() {
    }

    @Override
    public void start(CpuConfig cpuConfig, String str) {
    }
}
