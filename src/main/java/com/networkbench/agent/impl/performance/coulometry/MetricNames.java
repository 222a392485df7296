/*
 * Names shared by the coulometry code: keys for event lookups and metric holders, and the exported
 * metric names.
 */
package com.networkbench.agent.impl.performance.coulometry;

public interface MetricNames
{
    String LOCATION_EVENT = "Location";
    String ALARM_EVENT = "Alarm";
    String WAKE_LOCK_EVENT = "WakeLock";
    String BATTERY_METRICS = "batteryMetrics";
    String BATTERY_ABNORMAL = "batteryAbnormal";

    String TEMPERATURE_METRIC = "battery.temperature";
    String ELECTRIC_METRIC = "battery.electric";
    /**
     * Serves both as the traffic tracker's key in the event manager and as its exported metric
     * name.
     */
    String TRAFFIC_EVENT = "network.traffic";
    String WAKE_LOCK_DURATION = "wake_lock.duration";
    String GPS_DURATION = "gps.use_duration";
    String ALARM_COUNT = "alarm_manager.count";
}
