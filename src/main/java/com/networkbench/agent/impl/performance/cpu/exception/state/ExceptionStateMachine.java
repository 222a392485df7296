/*
 * Switches CPU exception detection between a thread-detect state and an idle state, both assigned
 * through the public fields. A switch takes effect only after start or updateConfig has marked the
 * machine started and enabled has been set to true. It then records the state as current and calls
 * the state's start with the last config from updateConfig and the tag from start.
 */
package com.networkbench.agent.impl.performance.cpu.exception.state;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.core.ExceptionState;
import com.networkbench.agent.impl.performance.cpu.core.ExceptionStateContext;

public class ExceptionStateMachine {
    public ExceptionStateContext context;
    public ExceptionState threadDetectState;
    public ExceptionState idleState;

    public void setCurrentState(ExceptionState exceptionState) {
        this.currentState = exceptionState;
    }

    private ExceptionState currentState;
    private CpuConfig config;
    private String startTag;
    private boolean started = false;
    public boolean enabled = false;

    public void start(String str) {
        this.startTag = str;
        AgentLog.log("CpuExceptionStateMachineonStart" + str);
        this.started = true;
        switchToThreadDetect();
    }

    public final synchronized void switchToThreadDetect() {
        switchState(this.threadDetectState);
    }

    /**
     * Without both flags the request is dropped silently and currentState stays unchanged.
     */
    private void switchState(ExceptionState exceptionState) {
        if (this.started && this.enabled) {
            this.currentState = exceptionState;
            exceptionState.start(this.config, this.startTag);
        }
    }

    /**
     * Needs a current state already, set by an earlier switch or by setCurrentState, and restarts
     * it with the new config. ThreadDetectState returns early from start while running, so a
     * running detector keeps its old config.
     */
    public final synchronized void updateConfig(CpuConfig cpuConfig) {
        ExceptionState exceptionState = this.currentState;
        if (exceptionState == null) {
            AgentLog.log("CpuExceptionStateMachine updateConfig + this.currentState == null");
            return;
        }
        this.started = true;
        this.config = cpuConfig;
        switchState(exceptionState);
        AgentLog.log("CpuExceptionStateMachine updateConfig");
    }

    public final synchronized void stop(boolean z) {
        if (!this.started) {
            return;
        }
        // Passing false leaves both states running and the machine started.
        if (z) {
            this.threadDetectState.stop();
            this.idleState.stop();
            this.started = false;
        }
    }

    public final synchronized void switchToIdle() {
        switchState(this.idleState);
    }
}
