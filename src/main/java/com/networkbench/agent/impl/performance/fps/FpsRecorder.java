/*
 * Builds an FpsData from one activity's histogram, computes its values and files it in
 * MetricsInfo; the shared instance lock keeps draining and writing apart.
 */
package com.networkbench.agent.impl.performance.fps;

import java.util.HashMap;

public class FpsRecorder {
    private MetricsInfo metrics = new MetricsInfo();

    public synchronized void record(String name, HashMap<Integer, Integer> frameCounts, long timestamp) {
        FpsData   data =new FpsData(name,frameCounts,timestamp);
        data.computeFps();
        data.computeDropFrame();
        metrics.addFpsData(name, data);
    }

    public synchronized String format() {
        return metrics.formatInfo();
    }
}
