/*
 * Tracks named user actions in a shared static map so each action's trace collects the HTTP
 * measurements recorded while it is in the map. startAction opens an action and pushes it on
 * TraceDataStack, getAction ends it and removes it from that stack, and harvestActions moves
 * short, idle actions into the harvest data. Every method synchronizes on the class; the three
 * action methods swallow any Throwable.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.logging.AgentLoggerFactory;
import com.networkbench.agent.impl.logging.ConfigSection;
import com.networkbench.agent.impl.measurement.network.HttpActionMeasurement;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.trace2.TraceDataStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {

    private static final ConfigSection log = AgentLoggerFactory.getLogger();

    /**
     * Holds both open actions and ended ones not yet harvested; entries leave only through
     * harvestActions or by being overwritten in startAction.
     */
    public static ConcurrentHashMap<String, UserAction> actions = new ConcurrentHashMap<String, UserAction>();

    public static synchronized void recordThreadInfo(HttpActionMeasurement httpActionMeasurement) {

        httpActionMeasurement.timestamp = Thread.currentThread().getId();
        httpActionMeasurement.httpMethod = Thread.currentThread().getName();

        Iterator iterator = actions.values().iterator();
        while (iterator.hasNext()) {
            ((UserAction) iterator.next()).actionTrace.addMeasurement(httpActionMeasurement);
        }
    }

    public static synchronized UserAction getAction(String eventName) {
        try {
            if (!TextUtils.isEmpty(eventName)) {
                // Names without a category prefix are stored as custom actions
                if (!eventName.contains("#")) {
                    eventName = "custom#" + eventName;
                }
                // Ending an action leaves it in the map so harvestActions can still collect it;
                // unknown names, empty names and any thrown error all yield null.
                UserAction userAction = actions.get(eventName);
                if (userAction != null) {
                    userAction.setEndTime(System.currentTimeMillis());
                    TraceDataStack.remove(userAction);

                    return userAction;
                }
            }
        } catch (Throwable e) {
        }

        return null;
    }

    public static synchronized void startAction(String eventName) {

        try {
            if (TextUtils.isEmpty(eventName)) {
                return;
            }

            // For example "login" becomes "custom#login", while "page#login" is kept as is.
            if (!eventName.contains("#")) {
                eventName = "custom#" + eventName;
            }
            // An action that is still open under the same name is ended before a new one starts
            UserAction userAction = actions.get(eventName);
            if (userAction != null) {
                getAction(eventName);
            }

            // The cap also counts ended actions still awaiting harvest, so a full map refuses new
            // names until harvestActions clears entries.
            if (actions.size() >= Harvest.getInstance().getConfiguration().getUserActions()) {
                log.error("eventActions size is too large, please check the code");
                return;
            }

            UserAction action = new UserAction(System.currentTimeMillis(), -1, eventName);
            TraceDataStack.push(action);
            // Replaces any earlier action under this name, so an ended but unharvested one is
            // dropped.
            actions.put(eventName, action);
        } catch (Throwable e) {
        }

    }


    public static synchronized void harvestActions() {

        try {
            ArrayList<String> removeKeys = new ArrayList<String>();

            for (String key : actions.keySet()) {
                UserAction action = (UserAction) actions.get(key);
                // Actions with a duration over 18000 are never harvested and stay in the map;
                // qualifying ones also need their trace idle for at least 5 ms.
                if (action != null && (action.getDuration() <= 18000L)) {
                    log.debug("action add to nbs event actions");
                    if (System.currentTimeMillis() - action.actionTrace.getLastUpdateTime() >= 5) {
                        Harvest.getInstance().getHarvestData().getNbsEventActions().addAction(action);
                        removeKeys.add(key);
                    }
                }
            }

            // Remove the harvested actions
            for (String key : removeKeys) {
                actions.remove(key);
            }
        } catch (Throwable e) {
        }


    }
}
