/*
 * Mutable time span with an optional stack trace, used as the unit of measured work by
 * DurationWindow and UsageTimeCounter. Its natural order compares start only, while both of those
 * classes sort with their own comparators.
 */
package com.networkbench.agent.impl.performance.coulometry.tracker;

public class TimeTask implements Comparable{
    public long startTime;  // 开始时间
    public long endTime;    // 结束时间
    public StackTraceElement[] stackTrace;//trace

    public TimeTask(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public TimeTask(long startTime, long endTime, StackTraceElement[] stackTrace) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.stackTrace = stackTrace;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }

    @Override
    public int compareTo(Object o) {
        // The cast throws ClassCastException when o is not a TimeTask.
        return compareStart((TimeTask)o);
    }

    @Override
    public String toString() {
        return "TimeTask{startTime=" + startTime + ", endTime=" + endTime + '}';
    }

    public void setStartTime(long startTime) {
        // Changing the start of a task already inside a DurationWindow's TreeSet would leave the
        // set out of order; DurationWindow changes it only before insertion.
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * 自定义比较逻辑
     */
    public int compareStart(TimeTask o2) {
        return Long.compare(this.startTime, o2.startTime);
    }
}
