/*
 * Binds the location service and its ILocationManager binder interface to a LocationHookTable,
 * which tracks update requests and their removal; install here only logs.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks.location;

import android.content.Context;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHookTable;
import com.networkbench.agent.impl.performance.coulometry.hooks.ServiceHook;

public class LocationHook extends ServiceHook {
    public LocationHook(Context context, CoulometryEvent event) {
        super(context, event);
    }

    /**
     * Runs from the base constructor; the event must be a LocationEvent, or the table's cast
     * throws.
     */
    @Override
    public MethodHookTable createHook(CoulometryEvent bridge) {
        return new LocationHookTable(bridge);
    }

    @Override
    public void install() {
        AgentLog.log("LocationHook onInstall ");
    }

    @Override
    public String getInterfaceDescriptor() {
        return "android.location.ILocationManager";
    }

    @Override
    public String getServiceName() {
        return Context.LOCATION_SERVICE;
    }
}
