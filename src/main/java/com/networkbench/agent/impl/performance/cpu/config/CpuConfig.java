/*
 * Holds the CPU monitoring thresholds and timing, with defaults that apply until parseJson
 * overrides two of them from a JSON string.
 */
package com.networkbench.agent.impl.performance.cpu.config;

import com.networkbench.agent.impl.harvest.config.base.HarvestConfig;
import com.networkbench.agent.impl.util.ConvertUtils;

import org.json.JSONObject;

public class CpuConfig extends HarvestConfig {
    /**
     * In seconds; getFrontCollectIntervalMillis converts it, so the default 60 becomes 60000.
     */
    public long frontCollectInterval = 60L;
    public int collectTime = 30000;
    public int stackDepth = 40;
    public double maxProcessForeCpuSpeed = 3D;
    public double maxThreadCpuRate = 0.05D;

    public final long getFrontCollectIntervalMillis() {
        return frontCollectInterval * 1000L;
    }




    @Override
    public String toString() {
        return "CpuConfig{" +
                "frontCollectInterval=" + frontCollectInterval +
                ", collectTime=" + collectTime +
                ", maxProcessForeCpuSpeed=" + maxProcessForeCpuSpeed +
                ", maxThreadCpuRate=" + maxThreadCpuRate +
                '}';
    }

    public void parseJson(String jsonString) {
        // A parse failure of the whole string is swallowed by the outer catch, leaving every field
        // as it was; an empty string returns early with the same effect.
        try {
            if (ConvertUtils.isEmpty(jsonString)) {
                return;
            }
            JSONObject configJson = new JSONObject(jsonString);
            try {
                double maxProcessForeCpuSpeed = configJson.getDouble("appCpuSpeedThreshold");
                // Values below 1 are ignored and the current value is kept, while a missing or
                // non-numeric key resets the field to 3.0 in the catch.
                if (maxProcessForeCpuSpeed >= 1) {
                    this.maxProcessForeCpuSpeed = maxProcessForeCpuSpeed;
                }
            } catch (Throwable e) {
                this.maxProcessForeCpuSpeed = 3.0D;
            }
            try {
                double maxThreadCpuRate = configJson.getDouble("threadCpuUsageThreshold");

                // Same pattern with a floor of 0.01: 0.005 is ignored, and a missing key resets
                // the field to 0.05.
                if (maxThreadCpuRate >= 0.01) {
                    this.maxThreadCpuRate = maxThreadCpuRate;
                }
            } catch (Throwable e) {
                this.maxThreadCpuRate = 0.05D;
            }

        } catch (Throwable e) {
        }
    }
}
