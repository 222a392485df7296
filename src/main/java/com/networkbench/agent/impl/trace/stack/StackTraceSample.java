/*
 * Holds one captured stack trace of a thread together with the millisecond time it was captured,
 * as produced by the periodic sampler.
 */
package com.networkbench.agent.impl.trace.stack;

public class StackTraceSample {

    public StackTraceElement[] stackTrace;

    private long timestamp;

    public StackTraceSample(long timestamp, StackTraceElement[] stackTrace) {
        this.timestamp = timestamp;
        this.stackTrace = stackTrace;
    }

    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
