/*
 * One hooked system-service request: start and end times in milliseconds, alarm type, repeat
 * interval, first trigger time and an optional captured stack. Events sort by start time.
 */
package com.networkbench.agent.impl.performance.coulometry.hooks;

import com.networkbench.agent.impl.performance.coulometry.monitor.HookRecord;

public class HookEvent implements Comparable {
    public long startTime;

    public long endTime;

    public int type;

    public long interval;

    public long triggerTime;

    public StackTraceElement[] stackTrace;

    public boolean sampled = false;

    public boolean finished = false;

    public HookEvent() {
    }

    public HookEvent(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * The result is negative while endTime is still -1, which is how location requests mark an
     * active request.
     */
    public long getDuration() {
        return this.endTime - this.startTime;
    }

    public HookRecord toRecord() {
        return new HookRecord(startTime, endTime, stackTrace);
    }

    /**
     * Orders events by ascending start time; a non-HookEvent argument throws ClassCastException
     * from the cast.
     */
    @Override
    public int compareTo(Object o) {
        return compareStartTime((HookEvent) o);
    }

    @Override
    public String toString()
    {
        return "EventItem{" +
                "startTime=" + startTime +
                ", endTime=" + endTime +
                ", type=" + type +
                ", interval=" + interval +
                '}' +
                "\nduration:" + (endTime - startTime) + "\n";
    }

    public int compareStartTime(HookEvent o) {
        return Long.compare(startTime, o.startTime);
    }
}
