/*
 * Tracks alarms through two handlers. The set handler records a HookEvent keyed by the
 * PendingIntent's hash code, and the remove handler looks that event up, passes it to the
 * AlarmEvent bridge and drops it. All three static accessors return the one shared events map,
 * which is how a set and a later remove of the same PendingIntent pair up.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.SystemClock;

import com.networkbench.agent.impl.log.AgentLog;
import com.networkbench.agent.impl.performance.coulometry.tracker.AlarmEvent;
import com.networkbench.agent.impl.performance.coulometry.tracker.CoulometryEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.HookEvent;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHook;
import com.networkbench.agent.impl.performance.coulometry.hooks.MethodHookTable;
import com.networkbench.agent.impl.util.AgentConfig;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public class AlarmHookTable extends MethodHookTable {
    public AlarmEvent bridge;

    public AlarmHookTable(CoulometryEvent bridge) {
        this.bridge = (AlarmEvent) bridge;
    }

    @Override
    public void install() {
        // Keys are binder method names; both handlers are inner classes that reach this table's
        // map and bridge.
        handlers.put("set", new AlarmSetHandler());
        handlers.put("remove", new AlarmRemoveHandler());
    }

    public class AlarmSetHandler extends MethodHook {
        @Override
        public boolean shouldIntercept(Object proxy, Method method, Object[] args) throws Throwable {
            AgentLog.log("AlarmManager  method :  set() ");

            // The event goes into the map as soon as a PendingIntent argument is seen. Fields set
            // afterwards, such as triggerTime and the stack, still show there because the same
            // object is stored.
            HookEvent item = new HookEvent();

            int typeSet = 0;
            int longArgCount = 0;
            // Arguments are read by type and position: only the first Integer becomes the type,
            // the first Long is the trigger time and the third Long is the repeat interval. A Long
            // seen before any Integer is judged with type 0, which is RTC_WAKEUP, so it is not
            // converted.
            for (Object arg : args) {
                if (arg instanceof Integer && typeSet == 0) {
                    item.type = (int) arg;
                    typeSet = 1;
                } else if (arg instanceof Long) {
                    if (longArgCount == 0) {
                        item.startTime = (long) arg;
                        // elapsed-realtime alarm types are converted to wall-clock time
                        if (item.type != AlarmManager.RTC_WAKEUP && item.type != AlarmManager.RTC) {
                            // Example: an elapsed trigger of 10,000 ms with wall clock 1,000,000
                            // ms and elapsedRealtime 5,000 ms gives 10,000 + 1,000,000 - 5,000 =
                            // 1,005,000 ms.
                            item.startTime = item.startTime + System.currentTimeMillis() -SystemClock.elapsedRealtime();
                        }

                    } else if (longArgCount == 2) {
                        item.interval = (long) arg;
                    }
                    longArgCount++;
                } else if (arg instanceof PendingIntent) {
                    int hashCode = ((PendingIntent) arg).hashCode();
                    // A later set with a PendingIntent of the same hash code replaces the earlier
                    // event.
                    getSetEvents(AlarmHookTable.this).put(hashCode, item);
                    AgentLog.log("AlarmManager  method :  set()  pendingIntent : " + hashCode);
                }
            }
            item.triggerTime = item.startTime;
            if (AgentConfig.getInstance().getCoulometryConfig().isStackTraceEnabled()) {
                item.stackTrace = Thread.currentThread().getStackTrace();
            }
            return super.shouldIntercept(proxy, method, args);
        }
    }

    public class AlarmRemoveHandler extends MethodHook {
        @Override
        public boolean shouldIntercept(Object proxy, Method method, Object[] args) throws Throwable {
            AgentLog.log("AlarmManager  method :  remove() ");
            // A first argument that is not a PendingIntent passes through without touching the
            // map.
            if (args[0] == null || !(args[0] instanceof PendingIntent)) {
                return super.shouldIntercept(proxy, method, args);
            }
            PendingIntent pendingIntent = (PendingIntent) args[0];
            int hashCode = pendingIntent.hashCode();
            AgentLog.log("AlarmManager  method :  remove()  pendingIntent : " + hashCode);
            HookEvent counter = (HookEvent) (getRemoveLookup(AlarmHookTable.this).get(hashCode));
            if (counter != null) {
                bridge.recordEvent(counter);
            }
            // Removal runs whether or not an event was found; removing an absent key does nothing.
            getCancelEvents(AlarmHookTable.this).remove(hashCode);

            return super.shouldIntercept(proxy, method, args);
        }
    }

    public static ConcurrentHashMap getSetEvents(AlarmHookTable alarmHookTable) {
        return alarmHookTable.getEvents();
    }

    public static ConcurrentHashMap getRemoveLookup(AlarmHookTable alarmHookTable) {
        return alarmHookTable.getEvents();
    }

    public static ConcurrentHashMap getCancelEvents(AlarmHookTable alarmHookTable) {
        return alarmHookTable.getEvents();
    }
}
