/*
 * Accumulates temperature and current readings in two synchronized lists and turns them into
 * averages with computeAverages. The getters then return each average, or null when it looks
 * unset.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.metrics;

import app.analytics.AppUtils;
import com.networkbench.agent.impl.logging.AgentLog;

import java.util.List;

public class BatterySampler {
    private float temperature;
    private float electric;

    public String label;
    public long timestamp = System.currentTimeMillis();

    public List<Float> temperatures;

    public List<Float> electrics;


    public BatterySampler(String label) {
        this.label = label;
        this.temperatures = (List) AppUtils.newSynchronizedList();
        this.electrics = (List) AppUtils.newSynchronizedList();
    }

    /**
     * Call this before the getters. With an empty list the matching average keeps its previous
     * value, which starts at 0.
     */
    public void computeAverages() {

        Float t_sum = 0.0F;
        Float e_sum = 0.0F;

        for (Float t : temperatures) {
            t_sum += t;
        }

        for (Float e : electrics) {
            e_sum += e;
        }

        // Averages are truncated to two decimal places.
        if (temperatures.size() != 0) {
            // For example, readings of 36.4, 36.5 and 36.47 average about 36.4567; times 100 that
            // is 3645.67, the cast gives 3645, and the result is 36.45.
            temperature = ((int) ((t_sum / temperatures.size()) * 100)) / 100.0F;
        }

        if (electrics.size() != 0) {
            electric = ((int) ((e_sum / electrics.size()) * 100)) / 100.0F;
        }

    }

    public Float getTemperature() {
        // Both 0 and -1 count as no reading, so an average of exactly 0 is also reported as null.
        if (temperature == 0 || temperature == -1) {
            return null;
        } else {
            AgentLog.debug(AppUtils.newBuilderFromString("processData  : temperature ").append(temperature).toString());
            return temperature;
        }
    }

    public Float getElectric() {
        if (electric == 0 || electric == -1) {
            return null;
        } else {

            AgentLog.debug(AppUtils.newBuilderFromString("processData  : electric ").append(electric).toString());
            return electric;
        }
    }
}
