/*
 * Stand-in for com.networkbench.agent.impl.performance.coulometry.hook.wakelock.WakeLockHook of the
 * Tingyun APM agent: hooks the power service and reports each wake lock's acquire and release to its
 * WakeLockEvent.
 */
package com.networkbench.agent.impl.performance.coulometry.hook.wakelock;

import android.content.Context;
import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.coulometry.hooks.HookEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHook;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHookTable;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.tracker.WakeLockEvent;
import com.networkbench.agent.impl.util.AgentConfig;
import java.lang.reflect.Method;

public class WakeLockHook extends ServiceHook {
    public WakeLockHook(Context context, WakeLockEvent event) {
        super(context, event);
    }

    @Override
    public MethodHookTable createHook(CoulometryEvent event) {
        return new WakeLockTable((WakeLockEvent) event);
    }

    @Override
    public void install() {
        AgentLog.log("WakeLockHook onInstall");
    }

    @Override
    public String getServiceName() {
        return Context.POWER_SERVICE;
    }

    @Override
    public String getInterfaceDescriptor() {
        return "android.os.IPowerManager";
    }

    /** Wake locks are told apart by their binder token, the first argument of both calls. */
    static class WakeLockTable extends MethodHookTable {
        private final WakeLockEvent bridge;

        WakeLockTable(WakeLockEvent bridge) {
            this.bridge = bridge;
        }

        @Override
        public void install() {
            handlers.put("acquireWakeLock", new MethodHook() {
                @Override
                public boolean shouldIntercept(Object proxy, Method method, Object[] args) {
                    if (args != null && args.length > 0 && args[0] != null) {
                        HookEvent event = new HookEvent();
                        event.startTime = System.currentTimeMillis();
                        event.triggerTime = event.startTime;
                        if (AgentConfig.getInstance().getCoulometryConfig().isStackTraceEnabled()) {
                            event.stackTrace = Thread.currentThread().getStackTrace();
                        }
                        getEvents().put(args[0].hashCode(), event);
                        bridge.recordWakeLockEvent(event);
                        bridge.recordWakeLock();
                    }
                    return false;
                }
            });
            handlers.put("releaseWakeLock", new MethodHook() {
                @Override
                public boolean shouldIntercept(Object proxy, Method method, Object[] args) {
                    HookEvent event = args != null && args.length > 0 && args[0] != null ? getEvents().remove(args[0].hashCode()) : null;
                    if (event != null) {
                        event.endTime = System.currentTimeMillis();
                        bridge.recordWakeLockDuration(event.endTime, event.startTime, event);
                    }
                    return false;
                }
            });
        }
    }
}
