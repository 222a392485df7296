/*
 * Idle state that waits before handing control back to thread detection. start schedules a CpuTask
 * built with 120000 ms for both arguments, and each run asks the machine to switch to the
 * thread-detect state. Only stop cancels that task and clears started, so a later start schedules
 * a fresh one.
 */
package com.networkbench.agent.impl.performance.cpu.exception.states;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;
import com.networkbench.agent.impl.performance.cpu.exception.state.ExceptionStateMachine;
import com.networkbench.agent.impl.performance.cpu.exception.state.ExceptionStateType;
import com.networkbench.agent.impl.performance.cpu.task.CpuTask;
import com.networkbench.agent.impl.performance.cpu.task.CpuTaskManager;

import app.analytics.AppUtils;

public class IdleState extends BaseExceptionState {
    private CpuTask cpuTask;

    public static CpuTask getCpuTask(IdleState idleState) {
        return idleState.cpuTask;
    }

    public IdleState(ExceptionStateMachine exceptionStateMachine) {
        super(exceptionStateMachine);
    }

    @Override
    public final ExceptionStateType getType() {
        return ExceptionStateType.IDLE;
    }

    public final long getIdlePeriod() {
        return 120000L;
    }

    @Override
    public final void start(CpuConfig cpuConfig, String str) {
        super.start(cpuConfig, str);
        AgentLog.log("NormalIdleState startexceptionstate");
        // A repeated start while running returns here, so at most one idle task is scheduled per
        // start/stop cycle.
        if (this.started) {
            return;
        }
        this.started = true;
        CpuTaskManager cpuTaskManager = CpuTaskManager.getInstance();
        CpuTask cpuTask = new CpuTask(getIdlePeriod(), getIdlePeriod()) {
            @Override
            public void run() {
                // Errors are caught and logged so that a failing switch does not propagate out of
                // the scheduled run.
                try {
                    AgentLog.log("cpuTask--->NormalIdleState run---->" + getCpuTask(IdleState.this).toString());
                    IdleState.this.machine.switchToThreadDetect();
                } catch (Throwable th) {
                    AgentLog.log(AppUtils.newStringBuilder("NormalIdleState run error:").append(th.getMessage()).toString());
                }
            }
        };
        this.cpuTask = cpuTask;
        cpuTaskManager.scheduleTask(cpuTask);
    }

    @Override
    public final void stop() {
        super.stop();
        CpuTaskManager.getInstance().cancelTask(this.cpuTask);
        this.started = false;
    }
}
