/* Stand-in for com.networkbench.agent.impl.performance.cpu.sampling.CpuErrorEvent of the Tingyun APM agent: a CPU error reading. */
package com.networkbench.agent.impl.performance.cpu.sampling;

import com.networkbench.com.google.gson.JsonObject;

public class CpuErrorEvent {
    private final String activityName;
    private final double cpuRate;
    private final long timestamp = System.currentTimeMillis();

    public CpuErrorEvent(String activityName, double cpuRate) {
        this.activityName = activityName;
        this.cpuRate = cpuRate;
    }

    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("page", activityName);
        object.addProperty("rate", cpuRate);
        object.addProperty("timestamp", timestamp);
        return object;
    }
}
