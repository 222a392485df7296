/*
 * Static registry that drives action traces from start to harvest. startTrace creates an
 * ActionTrace keyed by its name and pushes it onto TraceDataStack. applyHttpMeasurement adds each
 * HTTP measurement to the timing of every active trace. endTrace stamps the end time, tag and
 * attributes, moves the trace to completedTraces and marks it finished. harvestCompleted passes
 * completed traces to harvest data and drops finished entries from activeTraces. The public
 * methods synchronize on the class, but both collections are public and concurrent.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.ScreenNameManager;
import com.networkbench.agent.impl.logging.AgentLoggerFactory;
import com.networkbench.agent.impl.logging.ConfigSection;
import com.networkbench.agent.impl.measurement.network.HttpActionMeasurement;
import com.networkbench.agent.impl.trace2.TraceDataStack;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActionTraceManager {

    private final static ConfigSection LOG = AgentLoggerFactory.getLogger();
    public static ConcurrentHashMap<String, ActionTrace> activeTraces = new ConcurrentHashMap();
    public static List<ActionTrace> completedTraces = new CopyOnWriteArrayList();

    public static synchronized void applyHttpMeasurement(HttpActionMeasurement measurement) {

        // When user actions are disabled, no trace receives HTTP data.
        if (!AgentConfig.getInstance().isUserActionEnabled())
            return;

        if (activeTraces.isEmpty()) {
            return;
        }

        // A single request is counted in every trace that is open at that moment, so overlapping
        // traces share it.
        for (ActionTrace trace : activeTraces.values()) {
            trace.timing.addHttpMeasurement(measurement);
        }
    }

    public static synchronized void startTrace(String key) {
        // An unfinished trace with the same key blocks a restart, so a second startTrace("pay")
        // before endTrace is ignored; a finished one is replaced.
        if (activeTraces.get(key) != null) {
            ActionTrace last = activeTraces.get(key);
            if (last.finished == false) {
                return;
            } else {
                activeTraces.remove(key);
            }
        }

        // The configured limit also counts finished traces that have not been harvested yet,
        // because they stay in activeTraces until harvestCompleted.
        if (activeTraces.size() >= Harvest.getInstance().getConfiguration().getUserActions()) {
            LOG.warning("eventActions size is too large, please check the code");
            return;
        }

        // The key becomes the action name, and the current screen name is used as the screen alias
        // in the action key.
        ActionTrace trace = new ActionTrace(key, ScreenNameManager.getCurrentScreenName());
        TraceDataStack.push(trace);
        activeTraces.put(key, trace);
    }

    /**
     * An unknown key is ignored. A completed trace stays in activeTraces, marked finished, until
     * harvestCompleted removes it.
     */
    public static synchronized void endTrace(String key, String tag, java.util.Map<String, Object> customVals) {
        ActionTrace trace = activeTraces.get(key);
        if (trace != null) {

            // A trace older than 60 seconds is removed from TraceDataStack and dropped without
            // being completed.
            if (System.currentTimeMillis() - trace.getStartTime() > 60000) {// 超时60秒,直接清除
                LOG.warning("trace 超时60秒, 数据清除...");
                TraceDataStack.remove(trace);
                activeTraces.remove(key);
                return;
            }

            TraceDataStack.remove(trace);

            // The finished flag prevents a second endTrace for the same trace from adding it to
            // completedTraces twice.
            if (!trace.finished) {
                trace.timing.setEndTime(System.currentTimeMillis());
                trace.setCustomAttributes(customVals); //把自定义属性赋值给trace
                trace.setTag(tag);
                completedTraces.add(trace);
                trace.finished = true;
            }
        }
    }

    /**
     * Only traces that ended at least 5 ms ago are handed over; a trace ended at t=1000 and
     * harvested at t=1003 waits for the next call.
     */
    public static synchronized void harvestCompleted() {
        List delete = new ArrayList();
        for (ActionTrace trace : completedTraces) {
            if (System.currentTimeMillis() - trace.timing.getEndTime() >= 5) {
                Harvest.getInstance().getHarvestData().getNbsEventActions().add(trace);
                delete.add(trace);
            }
        }
        // Finished traces leave activeTraces here even if they stay in completedTraces for the 5
        // ms rule; that frees their key and their slot under the limit.
        removeFinishedTraces(activeTraces);
        // Removal is done after the loop from the collected list, so the traces handed to harvest
        // are the exact ones removed.
        completedTraces.removeAll(delete);
    }

    private static void removeFinishedTraces(ConcurrentHashMap<String, ActionTrace> map) {
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ActionTrace> entry = (Map.Entry<String, ActionTrace>) iterator.next();
            ActionTrace trace = entry.getValue();
            if (trace.finished) {
                // Removing through the entry-set iterator removes the entry from the map itself.
                iterator.remove();
            }
        }
    }
}
