/* Stand-in for com.networkbench.agent.impl.harvest.HarvestConfiguration of the Tingyun APM agent: harvest limits (defaults; no server sends others here). */
package com.networkbench.agent.impl.harvest;

public class HarvestConfiguration {
    /** Most user actions kept between two harvests. */
    public int getUserActions() {
        return 100;
    }

    /** Seconds between harvests. */
    public long getInterval() {
        return 60;
    }

    /** Comma-separated view classes that count as content; none are configured. */
    public String getViewClassWhitelist() {
        return "";
    }
}
