/*
 * Stand-in for com.networkbench.agent.impl.data.action.ActionTiming of the Tingyun APM agent: times a
 * user action and counts the HTTP requests made during it. A request that arrives within one second
 * of the action's start counts as fast, a later one as slow.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.measurement.network.HttpActionMeasurement;
import com.networkbench.com.google.gson.JsonObject;

public class ActionTiming {
    public int requestCount;
    public int responseCount;
    public int slowCount;
    public int fastCount;
    private final long startTime;
    private long endTime;

    public ActionTiming(long startTime) {
        this.startTime = startTime;
        this.endTime = startTime;
    }

    public synchronized void addHttpMeasurement(HttpActionMeasurement measurement) {
        requestCount++;
        if (measurement.getStatusCode() > 0) {
            responseCount++;
        }
        if (System.currentTimeMillis() - startTime <= 1000) {
            fastCount++;
        } else {
            slowCount++;
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public synchronized JsonObject toMetricsJson() {
        JsonObject object = new JsonObject();
        object.addProperty("duration", endTime - startTime);
        object.addProperty("request", requestCount);
        object.addProperty("response", responseCount);
        object.addProperty("slow", slowCount);
        object.addProperty("fast", fastCount);
        return object;
    }
}
