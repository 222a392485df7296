/* Stand-in for com.networkbench.agent.impl.data.ActionTraceData of the Tingyun APM agent: the trace context of a user action. */
package com.networkbench.agent.impl.data;

import com.networkbench.agent.impl.trace2.SeriesData;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;

public class ActionTraceData {
    private final AgentConfig config;
    private final SeriesData series;
    private final long startTime;

    public ActionTraceData(AgentConfig config, SeriesData series, long startTime) {
        this.config = config;
        this.series = series;
        this.startTime = startTime;
    }

    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("sid", series.sessionId);
        object.addProperty("aid", series.actionId);
        object.addProperty("an", series.actionName);
        object.addProperty("vid", series.viewId);
        object.addProperty("vn", series.viewName);
        object.addProperty("st", config.toServerTime(startTime));
        return object;
    }
}
