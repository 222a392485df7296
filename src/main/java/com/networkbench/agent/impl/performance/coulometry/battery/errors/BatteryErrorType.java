/*
 * Battery error kinds; BatteryErrorCollector stores each kind's ordinal as the entry type, so
 * reordering or inserting constants changes the reported codes.
 */
package com.networkbench.agent.impl.performance.coulometry.battery.errors;

public enum BatteryErrorType {
    UNKNOWN,
    SINGLE_LOCATION_DURATION_EXCEEDED,
    LOCATION_QUERIES_IN_10_MINUTES_EXCEEDED,
    LOCATION_DURATION_IN_10_MINUTES_EXCEEDED,
    SINGLE_WAKE_LOCK_DURATION_EXCEEDED,
    WAKE_LOCKS_IN_10_MINUTES_EXCEEDED,
    WAKE_LOCK_DURATION_IN_10_MINUTES_EXCEEDED,
    WAKE_UP_ALARMS_IN_10_MINUTES_EXCEEDED,
    ALARMS_IN_10_MINUTES_EXCEEDED
}
