/* Stand-in for com.networkbench.agent.impl.performance.coulometry.data.metric.BatterySample of the Tingyun APM agent: battery readings taken on one page. */
package com.networkbench.agent.impl.performance.coulometry.data.metric;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public class BatterySample {
    public final String pageName;
    public final long startTime = System.currentTimeMillis();
    public final List<Float> temperatures = Collections.synchronizedList(new ArrayList<>());
    public final List<Float> electrics = Collections.synchronizedList(new ArrayList<>());
    private float temperature;
    private float electric;

    public BatterySample(String pageName) {
        this.pageName = pageName;
    }

    /** Averages the readings, to two decimals. */
    public void computeAverages() {
        temperature = average(temperatures);
        electric = average(electrics);
    }

    private static float average(List<Float> values) {
        synchronized (values) {
            if (values.isEmpty()) {
                return 0;
            }
            float sum = 0;
            for (Float v : values) {
                sum += v;
            }
            return Math.round(sum / values.size() * 100) / 100f;
        }
    }

    public float getTemperature() {
        return temperature;
    }

    public float getElectric() {
        return electric;
    }
}
