/*
 * Holds the metrics of one battery report and serializes each one through toJsonObject into a JSON
 * array.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.metrics;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.performance.PerformanceMetric;
import com.networkbench.com.google.gson.JsonArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MetricArray extends HarvestableArray {
    /**
     * Copy-on-write, so asJsonArray iterates a snapshot, and metrics added or cleared meanwhile
     * neither throw nor appear mid-loop.
     */
    public final List<PerformanceMetric> metrics = new CopyOnWriteArrayList<PerformanceMetric>();

    public void addMetric(PerformanceMetric metric){
        // Null metrics are ignored.
        if(metric == null){
            return;
        }
        metrics.add(metric);
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();

        for (PerformanceMetric metric : metrics) {
            array.add(metric.toJsonObject());
        }

        return array;
    }

    public int size(){
        return metrics.size();
    }
    public void clearMetrics() {
        metrics.clear();
    }
}
