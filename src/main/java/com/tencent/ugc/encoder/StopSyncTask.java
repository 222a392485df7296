/*
 * Wraps one call to HardwareVideoEncoder._lambda$stopSync$1 for a fixed encoder as a Runnable. The
 * private constructor leaves create as the only way to build one.
 */
package com.tencent.ugc.encoder;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public final class StopSyncTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final HardwareVideoEncoder encoder;

    private StopSyncTask(final HardwareVideoEncoder encoder) {
        this.encoder = encoder;
    }

    public static Runnable create(final HardwareVideoEncoder encoder) {
        return new StopSyncTask(encoder);
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // There is no try/finally here, so an exception from this call propagates and the closing
        // sufRunMethod hook is skipped.
        HardwareVideoEncoder._lambda$stopSync$1(encoder);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
