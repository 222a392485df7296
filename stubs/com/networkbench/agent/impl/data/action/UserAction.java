/* Stand-in for com.networkbench.agent.impl.data.action.UserAction of the Tingyun APM agent: a custom user action and the requests made while it was open. */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.measurement.network.HttpActionMeasurement;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

public class UserAction extends HarvestableActionData {
    public final Measurements actionTrace = new Measurements();

    /** endTime is -1 while the action is open. */
    public UserAction(long startTime, long endTime, String name) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(name));
        array.add(new JsonPrimitive(startTime));
        array.add(new JsonPrimitive(getDuration()));
        array.add(new JsonPrimitive(actionTrace.count));
        return array;
    }

    /** The requests seen while the action was open. */
    public static class Measurements {
        private int count;
        private long lastUpdateTime = System.currentTimeMillis();

        public synchronized void addMeasurement(HttpActionMeasurement measurement) {
            count++;
            lastUpdateTime = System.currentTimeMillis();
        }

        public synchronized long getLastUpdateTime() {
            return lastUpdateTime;
        }
    }
}
