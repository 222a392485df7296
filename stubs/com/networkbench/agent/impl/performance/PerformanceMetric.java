/* Stand-in for com.networkbench.agent.impl.performance.PerformanceMetric of the Tingyun APM agent: one metric of a metric array. */
package com.networkbench.agent.impl.performance;

import com.networkbench.com.google.gson.JsonObject;

public interface PerformanceMetric {
    JsonObject toJsonObject();
}
