/* Stand-in for com.networkbench.agent.impl.harvest.common.HarvestStatistics of the Tingyun APM agent: counts of the agent's own events. */
package com.networkbench.agent.impl.harvest.common;

import java.util.concurrent.ConcurrentHashMap;

public class HarvestStatistics {
    public static final String SDK_ERROR = "sdkError";
    private static final HarvestStatistics INSTANCE = new HarvestStatistics();
    private final ConcurrentHashMap<String, Long> counts = new ConcurrentHashMap<>();

    public static HarvestStatistics getInstance() {
        return INSTANCE;
    }

    /** Adds value (or one, when increment is set) to the count of key. */
    public void record(String key, long value, boolean increment) {
        counts.merge(key, increment ? 1L : value, Long::sum);
    }
}
