/*
 * Binds the alarm service and its IAlarmManager binder interface to an AlarmHookTable, which
 * tracks set and remove calls; install here only logs.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks.alarm;

import android.content.Context;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHookTable;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;

public class AlarmHook extends ServiceHook {

    public AlarmHook(Context context, CoulometryEvent event) {
        super(context, event);
    }

    /**
     * Runs from the base constructor; the event must be an AlarmEvent, or the table's cast throws.
     */
    @Override
    public MethodHookTable createHook(CoulometryEvent event) {
        return new AlarmHookTable(event);
    }

    @Override
    public void install() {
        AgentLog.log("AlarmHook onInstall ");
    }

    @Override
    public String getInterfaceDescriptor() {
        return "android.app.IAlarmManager";
    }

    @Override
    public String getServiceName() {
        return Context.ALARM_SERVICE;
    }
}
