/*
 * Connects a CpuStateMachine to activity lifecycle events. Field initialisers run before the
 * constructor body, so the active and idle states already wrap the machine when the constructor
 * wires them in, sets idle as current, and attaches an AssistStat. The policy then registers with
 * the dispatcher obtained from CpuModuleWrapper. start() enables the machine; onStart and
 * updateConfig forward the activity name and configuration to it.
 */
package com.networkbench.agent.impl.performance.cpu.monitor;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.cpu2.CpuModuleWrapper;
import com.networkbench.agent.impl.performance.cpu.api.CpuState;
import com.networkbench.agent.impl.performance.cpu.api.ExceptionPolicy;
import com.networkbench.agent.impl.performance.cpu.api.LifecycleDispatcher;
import com.networkbench.agent.impl.performance.cpu.api.LifecycleListener;
import com.networkbench.agent.impl.performance.cpu.collector.state.CpuStateMachine;
import com.networkbench.agent.impl.performance.cpu.collector.state.impl.ActiveState;
import com.networkbench.agent.impl.performance.cpu.collector.state.impl.IdleState;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfigure;
import com.networkbench.agent.impl.util.PreferenceStore;

public class CpuExceptionPolicy extends LifecycleListener implements ExceptionPolicy {

    private LifecycleDispatcher lifecycleDispatcher = CpuModuleWrapper.getInstance().getLifecycleDispatcher();
    private volatile CpuStateMachine state = new CpuStateMachine();

    private CpuState activeState = new ActiveState(this.state);
    private CpuState idleState = new IdleState(this.state);

    public CpuExceptionPolicy() {
        AgentLog.debug("CpuExceptionPolicy init");
        CpuStateMachine machine = this.state;
        CpuState active = this.activeState;
        CpuState idle = this.idleState;
        // The initialized flag, set last, limits this wiring to one pass per machine.
        if (!machine.initialized) {
            machine.activeState = active;
            machine.idleState = idle;
            machine.setCurrentState(idle);
            AgentLog.debug("CpuExceptionPolicy setCurrentState idleState!");
            try {
                // The factory returns null for a null context, and any Throwable here is
                // discarded, so the machine's assistStat can stay null.
                machine.assistStat = AssistStatFactory.create(PreferenceStore.getInstance().getContext());
            } catch (Throwable e) {
            }
            machine.initialized = true;
        }
        // Registration comes after the wiring, so a lifecycle callback reaching onStart finds the
        // machine already set up.
        this.lifecycleDispatcher.register(this);
    }

    @Override
    public void start() {
        this.setEnabled(true);
    }

    @Override
    public void setEnabled(boolean cfgEnable) {
        this.state.setEnabled(cfgEnable);
    }

    @Override
    public void onStart(String activityName) {
        AgentLog.debug("CpuExceptionPolicy onStart " + activityName);
        this.state.onStart(activityName);

    }

    @Override
    public final void updateConfig(CpuConfigure configure) {
        this.state.updateConfig(configure);
    }


}
