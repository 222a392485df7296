/* Stand-in for com.networkbench.agent.impl.performance.cpu.sampling.CpuSampler of the Tingyun APM agent: CPU error events of one harvest interval. */
package com.networkbench.agent.impl.performance.cpu.sampling;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public class CpuSampler {
    private final int interval;
    private final List<CpuErrorEvent> events = new ArrayList<>();
    private final List<CpuErrorEvent> reported = new ArrayList<>();

    public CpuSampler(int interval) {
        this.interval = interval;
    }

    public synchronized void addEvent(CpuErrorEvent event) {
        events.add(event);
    }

    /** "cpuError" and the events as JSON, or "" when there are none. */
    public synchronized String formatInfo() {
        if (events.isEmpty()) {
            return "";
        }
        JsonArray array = new JsonArray();
        for (CpuErrorEvent event : events) {
            array.add(event.asJsonObject());
        }
        JsonObject object = new JsonObject();
        object.addProperty("interval", interval);
        object.add("events", array);
        reported.addAll(events);
        return "cpuError" + object + "\n";
    }

    /** Drops the events that formatInfo reported. */
    public synchronized void reset() {
        events.removeAll(reported);
    }

    public synchronized void flush() {
        reported.clear();
    }
}
