/*
 * Tracks location update requests by the hash code of a listener argument. requestLocationUpdates
 * starts or restarts a HookEvent with endTime -1 and reports it to the LocationEvent bridge.
 * removeUpdates closes the matching event, reports its duration and drops it. The four static
 * accessors all return the one shared events map.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks.location;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.tracker.LocationEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.HookEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHook;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHookTable;
import com.networkbench.agent.impl.util.AgentConfig;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public class LocationHookTable extends MethodHookTable {

    public LocationEvent bridge;

    public LocationHookTable(CoulometryEvent bridge) {
        this.bridge = (LocationEvent) bridge;
    }

    @Override
    public void install() {
        handlers.put("requestLocationUpdates", new LocationRequestHandler());
        handlers.put("removeUpdates", new LocationRemoveHandler());
    }

    public class LocationRequestHandler extends MethodHook {
        @Override
        public boolean shouldIntercept(Object proxy, Method method, Object[] args) throws Throwable {
            AgentLog.log("LocationManager method : requestLocationUpdates");
            // A request needs non-null first and second arguments; the second one's hash keys the
            // event.
            if (args[0] == null || (args[1] == null)) {
                return super.shouldIntercept(proxy, method, args);
            }
            int listener = args[1].hashCode();
            HookEvent event = (HookEvent) (getRequestEvents(LocationHookTable.this).get(listener));
            // A repeated request with the same listener reuses the stored event, so its start time
            // is reset and no second entry is added.
            if (event == null) {
                event = new HookEvent();
                getUpdateEvents(LocationHookTable.this).put(listener, event);
                event.endTime = -1;
            }
            event.startTime = System.currentTimeMillis();
            event.triggerTime = event.startTime;
            // -1 marks the request as still active until removeUpdates sets a real end time.
            event.endTime = -1;
            if (AgentConfig.getInstance().getCoulometryConfig().isStackTraceEnabled()) {
                event.stackTrace = Thread.currentThread().getStackTrace();
            }
            // The event goes to recordQuery first; recordLocation is then called with no
            // arguments.
            bridge.recordQuery(event);

            bridge.recordLocation();
            return super.shouldIntercept(proxy, method, args);
        }
    }

    public class LocationRemoveHandler extends MethodHook {
        @Override
        public boolean shouldIntercept(Object proxy, Method method, Object[] args) throws Throwable {
            AgentLog.log("LocationManager method : removeUpdates");
            if (args[0] == null) {
                return super.shouldIntercept(proxy, method, args);
            }
            // Here the key comes from the first argument, so a removal pairs with a request only
            // when this hash matches the request's second argument.
            int listener = args[0].hashCode();
            HookEvent counter = (HookEvent) (getRemoveLookup(LocationHookTable.this).get(listener));
            if (counter == null) {
                // A removal with no stored request changes nothing.
                return super.shouldIntercept(proxy, method, args);
            }
            // Example: a request started at 1,000 ms and removed at 4,500 ms gets endTime 4,500
            // and recordDuration(4500, 1000, event).
            long stop = System.currentTimeMillis();
            counter.endTime = stop;
            bridge.recordDuration(stop, counter.startTime, counter);
            getRemoveEvents(LocationHookTable.this).remove(listener);
            return super.shouldIntercept(proxy, method, args);
        }
    }

    public static ConcurrentHashMap getRequestEvents(LocationHookTable locationHookTable) {
        return locationHookTable.getEvents();
    }

    public static ConcurrentHashMap getUpdateEvents(LocationHookTable locationHookTable) {
        return locationHookTable.getEvents();
    }

    public static ConcurrentHashMap getRemoveLookup(LocationHookTable locationHookTable) {
        return locationHookTable.getEvents();
    }

    public static ConcurrentHashMap getRemoveEvents(LocationHookTable locationHookTable) {
        return locationHookTable.getEvents();
    }
}
