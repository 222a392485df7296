/*
 * Defers SoftwareEncoderWrapper._lambda$stopSync$7 for one captured wrapper: create stores the
 * wrapper, and run invokes that static method between the NBS preRunMethod and sufRunMethod calls.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

@NBSInstrumented
public final class StopSyncRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final SoftwareEncoderWrapper wrapper;

    private StopSyncRunnable(SoftwareEncoderWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public static Runnable create(SoftwareEncoderWrapper wrapper) {
        return new StopSyncRunnable(wrapper);
    }

    @Override public final void run() {
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.preRunMethod(this);
        // An exception here skips sufRunMethod and propagates to the thread or executor running
        // this task.
        SoftwareEncoderWrapper._lambda$stopSync$7(wrapper);
        com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
