/*
 * Stand-in for com.networkbench.agent.impl.harvest.upload.config.HarvestMetric of the Tingyun APM
 * agent: thresholds of the battery checks (counts per 10 minutes, durations in seconds). These are
 * the stand-in's defaults; a server would send others.
 */
package com.networkbench.agent.impl.harvest.upload.config;

public class HarvestMetric {
    public int getAlarmThreshold() {
        return 10;
    }

    public int getWakeUpAlarmThreshold() {
        return 10;
    }

    public int getLocationQueryThreshold() {
        return 10;
    }

    public int getLocationDurationSeconds() {
        return 300;
    }

    public int getSingleLocationDurationSeconds() {
        return 120;
    }

    public int getWakeLockThreshold() {
        return 10;
    }

    public int getWakeLockDurationSeconds() {
        return 300;
    }

    public int getSingleWakeLockDurationSeconds() {
        return 120;
    }
}
