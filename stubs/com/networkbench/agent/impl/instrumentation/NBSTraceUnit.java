/* Stand-in for com.networkbench.agent.impl.instrumentation.NBSTraceUnit of the Tingyun APM agent: a trace unit with its thread and kind. */
package com.networkbench.agent.impl.instrumentation;

import android.os.Looper;

public class NBSTraceUnit extends NBSUnit {
    public int segmentType;
    public int callType;
    public int nodeType;
    public long threadId;
    public String threadName;

    public NBSTraceUnit(long entryTimestamp) {
        this.entryTimestamp = entryTimestamp;
    }

    public void setUnitThreadWithUIThread() {
        Thread main = Looper.getMainLooper().getThread();
        threadId = main.getId();
        threadName = main.getName();
    }
}
